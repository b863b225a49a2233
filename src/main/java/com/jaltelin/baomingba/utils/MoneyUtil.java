/*
 * Converts between yuan amounts written as text and whole cents held in a Long. Parsing strips
 * currency signs and group commas and truncates past two decimals. The two cent formatters always
 * produce exactly two decimals, and one of them adds thousands commas. formatTwoDecimals rounds a
 * double instead.
 */
package com.jaltelin.baomingba.utils;

import java.math.BigDecimal;

public class MoneyUtil {

    /**
     * 字符串转换成分,并且去掉人民币符号及千分位
     * @param amount 字符串
     */
    public static Long parseCents(String amount) {
        // Also removes '$' and commas. A null amount throws NullPointerException, and any other
        // leftover non-digit makes Long.valueOf throw NumberFormatException.
        String numberStr = amount.replaceAll("\\$|\\￥|\\,", "");  //去掉人民币符号及千分位
        int floatingPointIndex = numberStr.indexOf(".");
        int strLen = numberStr.length();
        Long fen = 0L;

        // Text is scaled to cents by appending zeros rather than multiplying. "12" gives 1200,
        // "12.5" gives 1250 and "12." gives 1200. "1234.567" is cut to "1234.56" and gives 123456,
        // so extra digits are truncated, not rounded.
        if (floatingPointIndex == -1) {
            fen = Long.valueOf(numberStr + "00");
        } else {
            if (strLen - floatingPointIndex >= 3) { //去掉小数点后的两位以后的数
                String cutStr = numberStr.substring(0, floatingPointIndex + 3);
                fen = Long.valueOf(cutStr.replace(".",""));
            } else if(strLen - floatingPointIndex == 2) {
                String cutStr = numberStr.substring(0, floatingPointIndex + 2);
                fen = Long.valueOf(cutStr.replace(".","") + "0");
            } else {
                String cutStr = numberStr.substring(0, floatingPointIndex + 1);
                fen = Long.valueOf(cutStr.replace(".","") + "00");
            }
        }
        return fen;
    }

    public static String centsToYuan(Long fen) throws Exception {

        String pattern = "\\-?[0-9]+";

        // String.valueOf on a null Long yields "null", which fails the pattern, so a null argument
        // is what throws here.
        if (!String.valueOf(fen).matches(pattern)) {
            throw new Exception("金额格式有误");
        }
        BigDecimal bigD = new BigDecimal(100);
        // The exact quotient keeps only the scale it needs: 12345 gives "123.45", 12340 gives
        // "123.4" and 12300 gives "123". The branches below pad the last two to "123.40" and
        // "123.00".
        String amount = BigDecimal.valueOf(Long.valueOf(fen)).divide(bigD).toString();
        int floatingPointIndex = amount.indexOf(".");
        int strLen = amount.length();

        if (floatingPointIndex == -1) {
            amount += ".00";
        } else {
            if(strLen - floatingPointIndex == 2) {
                amount += "0";
            }
        }

        return amount;
    }

    /**
     * 转成千分位
     */
    public static String centsToYuanGrouped(Long fen) throws Exception {
        String pattern = "\\-?[0-9]+";

        if (!fen.toString().matches(pattern)) {
            throw new Exception("金额格式有误");
        }
        boolean isNegative = false;
        String fenString = fen.toString();
        // The sign is stripped before grouping and put back at the end, so the digit logic only
        // sees the magnitude; -5 ends as "-0.05".
        if (fenString.charAt(0) == '-') {
            fenString = fenString.substring(1);
            isNegative = true;
        }
        StringBuffer sb = new StringBuffer();
        // One or two digits are pure cents: 5 gives "0.05" and 45 gives "0.45".
        if (fenString.length() == 1) {
            sb.append("0.0").append(fenString);
        } else if (fenString.length() == 2) {
            sb.append("0.").append(fenString);
        } else {
            String subStr1 = fenString.substring(0, fenString.length() - 2);
            // Walks the yuan digits from right to left, adding a comma before every fourth,
            // seventh and later digit, then reverses the result. For 123456789 the yuan digits
            // 1234567 build "765,432,1", which reverses to "1,234,567" before ".89" is appended.
            for (int i = 1; i <= subStr1.length(); i++) {
                if ((i - 1) % 3 == 0 && i != 1) {
                    sb.append(",");
                }
                sb.append(subStr1.substring(subStr1.length() - i, subStr1.length() - i + 1));
            }
            sb.reverse().append(".").append(fenString.substring(fenString.length() - 2));
        }
        if (isNegative) {
            sb = sb.insert(0, '-');
        }
        return sb.toString();
    }

    public static String formatTwoDecimals(double f) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value: 2.675
        // is stored just below itself and gives "2.67".
        BigDecimal b = new BigDecimal(f);
        return String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP));
    }
}
