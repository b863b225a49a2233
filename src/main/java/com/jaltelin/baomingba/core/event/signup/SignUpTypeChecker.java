/*
 * Returns true for the type codes 0, 2, 3, 4, 6, 8 and 9, and false for every other int.
 */
package com.jaltelin.baomingba.core.event.signup;

public class SignUpTypeChecker {

    public static boolean isSpecialType(int type) {
        return type == 0
                || type == 2
                || type == 3
                || type == 4
                || type == 6
                || type == 8
                || type == 9;
    }

}
