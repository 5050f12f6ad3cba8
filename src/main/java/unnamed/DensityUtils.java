/*
 * Converts dp to whole pixels using the App's display density.
 */
package unnamed;

import com.jalvotec.baotouhousingfund.app.App;

/**
 * 尺寸转换工具类
 */
public class DensityUtils {

    // dp 转 px，四舍五入
    public static int dp2px(float dp) {
        float density = App.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, then 28.
        return (int) (dp * density + 0.5f);
    }
}
