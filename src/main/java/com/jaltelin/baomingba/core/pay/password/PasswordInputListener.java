/*
 * Receives the entered password, both while it changes and once entry is complete.
 */
package com.jaltelin.baomingba.core.pay.password;

public interface PasswordInputListener {

    void onInputComplete(String input);
    void onInputChanged(String input);
}
