/*
 * Callback that receives the password string once the user has finished entering it.
 */
package com.jaltelin.baomingba.core.pay.password;

public interface PasswordEnteredCallback {

    void onPasswordEntered(String password);
}
