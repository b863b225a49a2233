/*
 * Callbacks through which the verification presenter reports saving details, sending a
 * verification code and fetching saved details, each succeeding or failing.
 */
package com.jaltelin.baomingba.core.pay.userverify;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface IUserVerifyView extends BaseView{
    void onSaveMessageSucc();
    void onSaveMessageFail(String message);
    void onValidateMsgSent();
    void onValidateMsgSentFail(String message);
    void onFetchMessageDetailSucc(UserVerifyResponse response);
    void onFetchMessageDetailFail(String message);
}
