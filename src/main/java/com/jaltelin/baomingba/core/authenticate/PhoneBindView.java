/*
 * Methods that the phone-binding subscribers call on the view. They cover the results of the SMS,
 * reset-SMS, phone-status, bind and code requests, mostly as a success method paired with an error
 * method that receives the response message or nothing.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface PhoneBindView extends BaseView {
    void onSmsSent();

    void onSmsError(String error);

    void onPhoneStatus(int phoneStatus);

    void onResetSmsSent();

    void onResetSmsError(String error);

    void onBindStatus(int status);

    void onCheckSuccess();

    void onBindError(String error);

    void onCheckFail();

    void onBindFail(String error);

    void onCodeSuccess();

    void onCodeFail(String error);

    void onCodeRetry();

    void onSubmitFail(String error);

    void onCodeChecked();

    void onImageFail(String error);

    void onValidateCodeWrong();

    void showCaptcha();
}
