/*
 * Host activity callback fired once the old trade password is verified.
 */
package com.jaltelin.baomingba.core.pay.password;

public interface VerifyTradePswDelegate {

    void onVerified();
}
