package unnamed;

import android.os.SystemClock;

/**
 * 双击返回键判断
 */
public class BackPressUtil {
    private static final long INTERVAL = 2000;
    // Starts one interval before time zero, so the very first call is never a double press.
    private static long lastPressTime = -INTERVAL;

    /**
     * True when the previous call came less than two seconds ago. Every call becomes the new
     * previous call.
     */
    public static boolean isDoublePress() {
        long now = SystemClock.elapsedRealtime();
        boolean doublePress = now - lastPressTime < INTERVAL;
        lastPressTime = now;
        return doublePress;
    }
}
