// Stand-in for the push service (its SDK and servers are not rebuilt): it keeps the alias that the
// app binds, and delivers a message to the app as the broadcast that BasePushReceiver receives.
package pushservice;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public final class PushService {

    private static String alias = "";

    private PushService() {
    }

    public static void bindAlias(String newAlias) {
        alias = newAlias;
    }

    public static String getAlias() {
        return alias;
    }

    /**
     * Sends a message of a type ("message", "notification", "notification_click") or a command
     * result ("command") to the app.
     */
    public static void deliver(Context context, String type, Serializable data) {
        Intent intent = new Intent("com.jalvotec.baotouhousingfund.PUSH");
        intent.setPackage(context.getPackageName());
        intent.putExtra("PUSH_TYPE", type);
        intent.putExtra("command".equals(type) ? "PUSH_COMMAND" : "PUSH_DATA", data);
        context.sendBroadcast(intent);
    }
}
