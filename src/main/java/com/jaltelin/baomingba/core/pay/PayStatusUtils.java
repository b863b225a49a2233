/*
 * Sorts integer pay status codes: 0, 1 and 2 are pending, 3, 4 and 5 are closed, and any other
 * code is neither.
 */
package com.jaltelin.baomingba.core.pay;

public class PayStatusUtils {

    public static boolean isPendingStatus(int status) {
        return status == 0 || status == 2 || status == 1;
    }

    public static boolean isClosedStatus(int status) {
        return status == 3 ||
                status == 4 ||
                status == 5;
    }

}
