/*
 * Static access to one private SharedPreferences file holding session and form values. Each getter
 * and setter looks up the file again through the application instance, then reads or writes a
 * single key. Setters use apply, which updates the in-memory copy at once and writes to disk in
 * the background, so a getter called right after a setter sees the new value. Missing keys read as
 * an empty string, or as minus one for the user type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvotec.baotouhousingfund.app.App;

public class SpSettings {
    // sp文件名，集中定义Key
    private static final String SP_NAME = "baotou_housing_fund_sp";
    private static final String KEY_SPOUSE_NAME = "spouse_name";
    private static final String KEY_SPOUSE_ID_CARD = "spouse_id_card";
    private static final String KEY_USER_LOGIN_ID_CARD = "user_login_id_card";
    private static final String KEY_UNIT_ACCOUNT = "unit_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_BIZ_NO = "biz_no";

    // 获取 SharedPreferences
    public static SharedPreferences getPrefs() {
        // Relies on App.getInstance returning a non-null context; every accessor below goes
        // through here.
        Context context = App.getInstance();
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // --- 配偶姓名 ---
    public static String getSpouseName() {
        return getPrefs().getString(KEY_SPOUSE_NAME, "");
    }

    public static void setSpouseName(String spouseName) {
        getPrefs().edit().putString(KEY_SPOUSE_NAME, spouseName).apply();
    }

    // --- 配偶身份证号 ---
    public static String getSpouseIdCard() {
        return getPrefs().getString(KEY_SPOUSE_ID_CARD, "");
    }

    public static void setSpouseIdCard(String idCard) {
        getPrefs().edit().putString(KEY_SPOUSE_ID_CARD, idCard).apply();
    }

    // --- 登录身份证 ---
    public static String getUserLoginIdCard() {
        return getPrefs().getString(KEY_USER_LOGIN_ID_CARD, "");
    }

    public static void setUserLoginIdCard(String idCard) {
        getPrefs().edit().putString(KEY_USER_LOGIN_ID_CARD, idCard).apply();
    }

    // --- 单位账号 ---
    public static String getUnitAccount() {
        return getPrefs().getString(KEY_UNIT_ACCOUNT, "");
    }

    public static void setUnitAccount(String account) {
        getPrefs().edit().putString(KEY_UNIT_ACCOUNT, account).apply();
    }

    // --- Token ---
    public static String getToken() {
        return getPrefs().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        // Passing null to putString is equivalent to removing the key, so getToken then returns an
        // empty string.
        getPrefs().edit().putString(KEY_TOKEN, token).apply();
    }

    // --- 用户类型 ---
    public static int getUserType() {
        // Minus one is returned when no type was stored, so callers can tell a missing value from
        // any stored type other than minus one.
        return getPrefs().getInt(KEY_USER_TYPE, -1);
    }

    public static void setUserType(int type) {
        getPrefs().edit().putInt(KEY_USER_TYPE, type).apply();
    }

    // --- 业务流水号 ---
    public static String getBizNo() {
        return getPrefs().getString(KEY_BIZ_NO, "");
    }

    public static void setBizNo(String bizNo) {
        getPrefs().edit().putString(KEY_BIZ_NO, bizNo).apply();
    }


}
