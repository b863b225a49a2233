/*
 * Results the validate presenter reports: success, or failure with a message.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface ValidateTradePswView extends BaseView {

    void onValidateSuccess();
    void onValidateFailed(String message);
}
