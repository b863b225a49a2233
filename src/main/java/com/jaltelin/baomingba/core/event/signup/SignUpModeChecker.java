package com.jaltelin.baomingba.core.event.signup;

/**
 * Utility class: true for sign-up mode values 0 and 1.
 */
public class SignUpModeChecker {

    /**
     * True only for 0 and 1. Any other mode is false.
     */
    public static boolean isValidMode(int mode) {
        return mode == 0
                || mode == 1;
    }
}
