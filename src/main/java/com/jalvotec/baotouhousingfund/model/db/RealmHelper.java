/*
 * Opens a Realm database named by DB_NAME as soon as the helper is built, and offers only a
 * closed-state check and a close call on that one instance, which the caller owns and must close.
 */
package com.jalvotec.baotouhousingfund.model.db;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * realm
 */
public class RealmHelper {

    private static final String DB_NAME = "BaoTouHousingFund.realm";

    private Realm mRealm;

    public RealmHelper(Context mContext) {
        // 初始化Realm
        Realm.init(mContext);
        // Realm.init must run before getInstance. Any schema change that would need a migration
        // deletes the stored file and starts empty.
        mRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteIfMigrationNeeded().name(DB_NAME).build());

    }

    public boolean isCloseRealm() {
        return mRealm.isClosed();
    }

    /**
     * 数据库的关闭
     */
    public void closeRealm() {
        mRealm.close();
    }

}
