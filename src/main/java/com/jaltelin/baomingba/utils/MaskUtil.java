/*
 * Masks the middle digits of a valid mobile number, e.g. 13812345678 becomes 138****5678. Any
 * other input, null included, is returned unchanged.
 */
package com.jaltelin.baomingba.utils;

public class MaskUtil {

    public static String maskMiddle(String phone) {
        if (ValidateUtil.isPhone(phone)) {
            StringBuilder sb = new StringBuilder(phone);
            sb.replace(3, 7, "****");
            return sb.toString();
        } else {
            return phone;
        }
    }
}
