/*
 * Callbacks through which WxEntryPresenter and its result handlers report bind, login and
 * person-info results back to the WeChat entry activity.
 */
package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface WXEntryView extends BaseView {

    void onBindSuccess();

    void onLoginSuccess(PersonInfo personInfo);

    void onLoginError(NetworkResponse error);

    void onBindFailed(String message);

    void onPhoneChecked(boolean needBindPhone);

    void onLoginRejected(String message);

}
