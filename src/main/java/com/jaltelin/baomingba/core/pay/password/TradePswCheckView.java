/*
 * View callbacks for sending a code and verifying it, each reporting success or a failure message.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface TradePswCheckView extends BaseView {

    void onCodeSent();
    void onCodeSendFailed(String message);

    void onVerifySuccess();
    void onVerifyFailed(String message);
}
