package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号码校验 (GB 11643)
 */
public class IdCardValidator {
    private static final String VALID = "有效";

    // 前 17 位的加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    // 加权和除以 11 的余数对应的校验码
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns "有效" for a valid number, otherwise the reason it is not valid. A lower-case x is
     * accepted as the check character X.
     */
    public static String validate(String idCard) throws ParseException {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应该为18位";
        }
        String number = idCard.toUpperCase();
        if (!number.matches("\\d{17}[0-9X]")) {
            return "身份证号码前17位应为数字，最后一位应为数字或X";
        }
        // 出生日期：格式化后与原文不同说明日期不存在（如 0230）
        String birthday = number.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date birthDate = format.parse(birthday);
        if (!format.format(birthDate).equals(birthday)) {
            return "身份证号码中的出生日期无效";
        }
        if (birthDate.after(new Date())) {
            return "身份证号码中的出生日期不能晚于今天";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != number.charAt(17)) {
            return "身份证号码校验位错误，不是合法的身份证号码";
        }
        return VALID;
    }
}
