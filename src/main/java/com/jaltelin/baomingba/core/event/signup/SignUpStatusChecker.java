package com.jaltelin.baomingba.core.event.signup;

/**
 * Utility class: true for sign-up status values 1 and 2.
 */
public class SignUpStatusChecker {

    /**
     * Only 1 and 2 pass. Zero, negatives and every other value return false.
     */
    public static boolean isValidStatus(int status) {
        return status == 1
                || status == 2;
    }

}
