package unnamed;

import java.util.Locale;

/**
 * 年月计算，年月为 yyyy-MM 格式的字符串，如 2020-03。
 */
public class MonthUtils {

    /**
     * -1 when first is an earlier month than second, 0 for the same month, 1 when later.
     */
    public static int compareMonth(String first, String second) {
        return Integer.compare(toIndex(first), toIndex(second));
    }

    /**
     * Months from first to second: monthsBetween("2020-03", "2020-06") is 3, negative when second
     * is earlier.
     */
    public static int monthsBetween(String first, String second) {
        return toIndex(second) - toIndex(first);
    }

    /**
     * The month after the given one ("缴至年月" gives the first month still to pay): "2020-12"
     * gives "2021-01".
     */
    public static String nextMonth(String month) {
        int next = toIndex(month) + 1;
        return String.format(Locale.US, "%04d-%02d", next / 12, next % 12 + 1);
    }

    // 年*12 + (月-1)
    private static int toIndex(String month) {
        int year = Integer.parseInt(month.substring(0, 4));
        int monthOfYear = Integer.parseInt(month.substring(5, 7));
        return year * 12 + monthOfYear - 1;
    }
}
