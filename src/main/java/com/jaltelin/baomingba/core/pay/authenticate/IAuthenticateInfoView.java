/*
 * Declares the callbacks of the authentication info screens: saving a message, fetching message
 * detail, sending a validation message and fetching the authentication-done state. Each comes in a
 * success and a failure form; failures pass a String description.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.pay.AuthenticateInfoResponse;

public interface IAuthenticateInfoView extends BaseView {
    void onSaveMessageSucc(int result);

    void onSaveMessageFail(String error);

    void onFetchMessageDetailSucc(AuthenticateInfoResponse authenticateInfoResponse);

    void onFetchMessageDetailFail(String description);

    void onValidateMsgSent();

    void onValidateMsgSentFail(String description);

    void onFetchAuthenticateDoneSucc(AuthenticateInfoResponse authenticateDoneResponse);

    void onFetchAuthenticateDoneFail(String description);
}
