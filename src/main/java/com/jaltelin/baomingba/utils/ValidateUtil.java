/*
 * Validates user input with regular expressions: mobile numbers, landline or extension numbers, a
 * loose e-mail shape and resident ID numbers. Every check goes through matchesRegex, which trims
 * the input and treats null or blank as a mismatch. ID numbers must also have a known two-digit
 * prefix in PROVINCE_CODES and a birthday that is a real past date. Eighteen-character IDs must
 * also pass a weighted checksum.
 */
package com.jaltelin.baomingba.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {

    /**
     * Keyed by the first two ID digits. isIdCard only tests that a key maps to a non-blank value,
     * so the names themselves are never read.
     */
    private static Map<String, String> PROVINCE_CODES = new HashMap<>();

    static {
        PROVINCE_CODES.put("11", "北京"); // 北京市
        PROVINCE_CODES.put("12", "天津"); // 天津市
        PROVINCE_CODES.put("13", "河北"); // 河北省
        PROVINCE_CODES.put("14", "山西"); // 山西省
        PROVINCE_CODES.put("15", "内蒙古"); // 内蒙古自治区
        PROVINCE_CODES.put("21", "辽宁"); // 辽宁省
        PROVINCE_CODES.put("22", "吉林"); // 吉林省
        PROVINCE_CODES.put("23", "黑龙江"); // 黑龙江省
        PROVINCE_CODES.put("31", "上海"); // 上海市
        PROVINCE_CODES.put("32", "江苏"); // 江苏省
        PROVINCE_CODES.put("33", "浙江"); // 浙江省
        PROVINCE_CODES.put("34", "安徽"); // 安徽省
        PROVINCE_CODES.put("35", "福建"); // 福建省
        PROVINCE_CODES.put("36", "江西"); // 江西省
        PROVINCE_CODES.put("37", "山东"); // 山东省
        PROVINCE_CODES.put("41", "河南"); // 河南省
        PROVINCE_CODES.put("42", "湖北"); // 湖北省
        PROVINCE_CODES.put("43", "湖南"); // 湖南省
        PROVINCE_CODES.put("44", "广东"); // 广东省
        PROVINCE_CODES.put("45", "广西"); // 广西壮族自治区
        PROVINCE_CODES.put("46", "海南"); // 海南省
        PROVINCE_CODES.put("50", "重庆"); // 重庆市
        PROVINCE_CODES.put("51", "四川"); // 四川省
        PROVINCE_CODES.put("52", "贵州"); // 贵州省
        PROVINCE_CODES.put("53", "云南"); // 云南省
        PROVINCE_CODES.put("54", "西藏"); // 西藏自治区
        PROVINCE_CODES.put("61", "陕西"); // 陕西省
        PROVINCE_CODES.put("62", "甘肃"); // 甘肃省
        PROVINCE_CODES.put("63", "青海"); // 青海省
        PROVINCE_CODES.put("64", "宁夏"); // 宁夏回族自治区
        PROVINCE_CODES.put("65", "新疆"); // 新疆维吾尔自治区
        PROVINCE_CODES.put("71", "台湾"); // 台湾省
        PROVINCE_CODES.put("81", "香港"); // 香港特别行政区
        PROVINCE_CODES.put("82", "澳门"); // 澳门特别行政区
        PROVINCE_CODES.put("91", "国外"); // 国外
    }


    public static boolean isValidPhone(String phone) {
        return isPhone(phone);
    }

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }

    public static boolean isPhone(String phone) {
        return isPhoneOrTel(phone, true);
    }

    public static boolean isPhoneOrTel(String phone, boolean phoneOnly) {
        // Eleven digits: 1, then a digit from 3 to 9, then nine more, e.g. 13812345678.
        String phoneRegex  = "^[1][3-9]\\d{9}$";
        if (phoneOnly) {
            return matchesRegex(phoneRegex, phone);
        } else {
            // A landline may have an optional 2–4 digit area code and hyphen before 7–8 digits,
            // e.g. 010-12345678. A bare 3–6 digit extension also passes.
            String telRegex = "^(\\d{2,4}(-)?)?\\d{7,8}$";
            String extensionRegex = "^\\d{3,6}$";
            return matchesRegex(phoneRegex, phone) || matchesRegex(telRegex, phone) || matchesRegex(extensionRegex, phone);
        }
    }

    public static boolean isEmail(String email) {
        // Requires only at least one char on each side of an @.
        String emailRegex = "^(.+)@(.+)$";
        return matchesRegex(emailRegex, email);
    }

    public static boolean matchesRegex(String regex, String str) {
        boolean isIt = false;
        // Null or whitespace-only input returns false before any compiling. A bad pattern's
        // exception is swallowed and also yields false. The pattern is compiled again on every
        // call.
        if (! StringUtil.isBlank(str)) {
            try {
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(str.trim());
                if (m.matches()) {
                    isIt = true;
                }
            } catch (Exception ignored) {
            }
        }
        return isIt;
    }

    /*****************   简单身份证验证    *************************/
    public static boolean isIdCard(String idCard) {
        // Matches either 18 chars or 15 digits. The 18-char form is 6 digits, a yyyyMMdd date with
        // year 1800–2099, 3 digits and a digit or X/x. The 15-digit form is 6 digits, a yyMMdd
        // date and 3 digits. Days up to 31 pass here for any month.
        String idRegex = "^\\d{6}((18|19|20)\\d{2}(0[1-9]|1[012])(0[1-9]|[12]\\d|3[01])\\d{3}(\\d|X|x)|\\d{2}(0[1-9]|1[012])(0[1-9]|[12]\\d|3[01])\\d{3})$";
        // matchesRegex runs first, so a null idCard stops there. The first two digits must then be
        // a PROVINCE_CODES key: "11" passes, "10" fails.
        if ( matchesRegex(idRegex, idCard)
                && !StringUtil.isBlank(PROVINCE_CODES.get(idCard.substring(0, 2)))){
            // Takes the birthday digits at positions 6–13 in yyyyMMdd order, e.g. "19900307". A
            // 15-character number holds yyMMdd at positions 6–11, and century 19 is assumed.
            String birthdayStr = idCard.length() == 18
                    ? idCard.substring(6, 10) + idCard.substring(10, 12) + idCard.substring(12, 14)
                    : "19" + idCard.substring(6, 12);
            Long birthdayMilis = DateTimeUtils.parseMillis(birthdayStr);
            Long now = System.currentTimeMillis();
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(birthdayMilis));
            int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Rejects a birthday later than now. It also rejects day digits (birthdayStr chars
            // 6–7) above the actual maximum day of the parsed date's month.
            if (birthdayMilis > now || Integer.parseInt(birthdayStr.substring(6, 8)) > max) {
                return false;
            }
            // Fifteen-digit numbers skip the checksum and are accepted once the birthday passes.
            if (idCard.length() == 18) {
                char[] cs = idCard.toCharArray();
                String[] ss = new String[cs.length];
                for (int i = 0; i < cs.length; i++) {
                    ss[i] = String.valueOf(cs[i]);
                }
                // The regex guarantees the first 17 chars are digits, so parseInt cannot fail.
                // Each digit is multiplied by its weight and the products summed. sum % 11 indexes
                // validate, e.g. a remainder of 2 expects X, compared case-insensitively with the
                // last char.
                String[] weight = { "7", "9", "10", "5", "8",
                        "4", "2", "1", "6", "3", "7", "9", "10", "5",
                        "8", "4", "2"};
                String[] validate = {"1", "0", "X", "9", "8",
                        "7", "6", "5", "4", "3", "2"};
                int sum = 0;
                for (int i = 0; i < 17; i++) {
                    int w = Integer.parseInt(ss[i]) * Integer.parseInt(weight[i]);
                    sum += w;
                }
                int resule = sum % 11;
                String validateStr = validate[resule];
                if (!validateStr.equalsIgnoreCase(ss[17])) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
