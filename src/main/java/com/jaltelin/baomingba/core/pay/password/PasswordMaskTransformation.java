/*
 * Password transformation that displays input through MaskedCharSequence, so each character
 * appears as the first character of the stored password string.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {

    String password;

    public PasswordMaskTransformation(String password) {
        this.password = password;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(this, source);
    }
}
