/*
 * Wraps Toast.makeText: show without a Context passes the App instance to show(Context, msg), and
 * showLong builds its long toast the same way.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.jalvotec.baotouhousingfund.app.App;

/**
 * Toast 工具类。不带 Context 的方法使用 App 的 Context，所以任何地方都可以调用（主线程）。
 */
public class ToastUtils {

    // 短提示
    public static void show(String msg) {
        show(App.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        // Each call creates a new Toast, so rapid calls are shown one after another.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // 长提示
    public static void showLong(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
