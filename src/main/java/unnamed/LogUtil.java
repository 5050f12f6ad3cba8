/*
 * Writes any object to android.util.Log at error or debug level, under a fixed tag unless the
 * caller gives one.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类，基于 android.util.Log。消息可以是任何对象，null 打印为 "null"。
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    // 错误日志
    public static void logError(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    // 调试日志
    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    // 调试日志，使用指定的 tag
    public static void log(String tag, Object msg) {
        // Same as log(Object), but the caller's tag lets these entries be filtered apart.
        Log.d(tag, String.valueOf(msg));
    }
}
