/*
 * Formats doubles for display with DecimalFormat, which rounds half-even by default. It covers
 * grouped amounts with two decimals, grouped integers and percentages computed from fractions.
 */
package com.jaltelin.baomingba.utils;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * 格式化金额 格式 “#,###.00"
     */
    public static String formatAmount(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
        String str = decimalFormat.format(value);
        // The pattern drops a zero integer part, so 0.5 formats as ".50" and -0.5 as "-.50". These
        // branches restore "0.50" and "-0.50".
        if (value >= 0) {
            if (str.indexOf(".") == 0)
                str = "0" + str;
        } else {
            if (str.indexOf(".") == 1)
                str = "-0" + str.substring(1);
        }
        return str;
    }

    /**
     * 格式化整数  格式 “#,###”
     */
    public static String formatInteger(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        String str = decimalFormat.format(value);
        return str;
    }

    /**
     *  百分比 取整数
     */
    public static int toPercentInt(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#");
        // Half-even rounding applies here too: 0.125 becomes 12.5, which formats and parses as 12.
        // A result outside the int range makes parseInt throw.
        String str = decimalFormat.format(100 * value);
        return Integer.parseInt(str);
    }

    public static String formatPercent(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String str = decimalFormat.format(100 * value);
        return str + "%";
    }
}
