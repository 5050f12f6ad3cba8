// Stand-in for the push SDK's manager (the push service is not rebuilt): bindAlias records the
// alias in the app's preferences, where the push stand-in reads it to address messages.
package com.jalvotec.baotouhousingfund.getui;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvotec.baotouhousingfund.app.App;

/**
 * 推送管理
 */
public class PushManagerTool {

    private static final String SP_NAME = "push";
    private static final String KEY_ALIAS = "alias";

    private static SharedPreferences getPrefs() {
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 绑定别名
     */
    public static void bindAlias(String alias) {
        getPrefs().edit().putString(KEY_ALIAS, alias).apply();
    }

    /**
     * 已绑定的别名，未绑定时为空字符串
     */
    public static String getAlias() {
        return getPrefs().getString(KEY_ALIAS, "");
    }
}
