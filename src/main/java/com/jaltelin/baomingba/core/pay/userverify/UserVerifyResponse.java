/*
 * Wraps the UserVerifyModel returned by the verification-detail query, read back through
 * getUserVerify.
 */
package com.jaltelin.baomingba.core.pay.userverify;

import com.jaltelin.baomingba.model.UserVerifyModel;

public class UserVerifyResponse {
    UserVerifyModel userVerify;

    public void setUserVerify(UserVerifyModel userVerify) {
        this.userVerify = userVerify;
    }

    public UserVerifyModel getUserVerify() {
        return userVerify;
    }
}
