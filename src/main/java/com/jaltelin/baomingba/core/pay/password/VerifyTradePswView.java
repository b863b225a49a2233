/*
 * Results of the old-password check: success, or failure with a message.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface VerifyTradePswView extends BaseView {

    void onVerifySuccess();
    void onVerifyFailed(String message);
}
