// Stand-in for Realm (io.realm): a store kept in one file in the app's files folder. getInstance
// opens the named file (creating it with the store's format mark) and holds it open until close.
// A file of another format is deleted and started anew when the config allows it, as Realm does
// with deleteIfMigrationNeeded; otherwise opening fails.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Realm {

    private static final String FORMAT = "RealmStore 1";

    private static File directory;

    private final RandomAccessFile file;

    public static void init(Context context) {
        directory = context.getApplicationContext().getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration config) {
        if (directory == null) {
            throw new IllegalStateException("call Realm.init(context) first");
        }
        File path = new File(directory, config.name);
        try {
            RandomAccessFile file = new RandomAccessFile(path, "rw");
            if (file.length() == 0) {
                file.writeUTF(FORMAT);
            } else if (!FORMAT.equals(readFormat(file))) {
                if (!config.deleteIfMigrationNeeded) {
                    file.close();
                    throw new IllegalStateException(path + " needs a migration");
                }
                file.setLength(0);
                file.writeUTF(FORMAT);
            }
            return new Realm(file);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open " + path, e);
        }
    }

    private static String readFormat(RandomAccessFile file) {
        try {
            file.seek(0);
            return file.readUTF();
        } catch (IOException e) {
            return null;
        }
    }

    private Realm(RandomAccessFile file) {
        this.file = file;
    }

    public boolean isClosed() {
        return !file.getChannel().isOpen();
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
