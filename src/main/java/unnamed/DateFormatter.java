/*
 * Formats dates as day or month text, using a new SimpleDateFormat per call in the default time
 * zone, so no formatter is shared between threads.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateFormatter {

    // 年月日，如 2020-03-15
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    // 年月，如 2020-03
    public static String toMonthString(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }
}
