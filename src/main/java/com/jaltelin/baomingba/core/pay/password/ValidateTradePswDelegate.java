/*
 * Host activity callbacks: password accepted, or an error message.
 */
package com.jaltelin.baomingba.core.pay.password;

public interface ValidateTradePswDelegate {

    void onPasswordVerified();
    void onPasswordError(String message);
}
