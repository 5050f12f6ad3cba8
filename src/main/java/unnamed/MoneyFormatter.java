package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化
 */
public class MoneyFormatter {

    /**
     * Rounds a number given as text (e.g. "1234.5678" or "1.2E7") half up to the given number of
     * decimals, without grouping: format("1234.5678", 2) gives "1234.57".
     */
    public static String format(String amount, int scale) {
        return new BigDecimal(amount).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
