/*
 * Declares the callbacks a purchase screen implements. They deliver the authentication purchase
 * detail, WxPayModel details tagged with a "from" string, and the payment result fetched from BMB.
 * Each success callback has a failure counterpart that receives the NetworkResponse.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.AuthenticateBuyResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;

public interface IAuthenticateBuyView extends BaseView {

    void fetchAuthenticateBuyDetail(AuthenticateBuyResponse authenticateBuyResponse);


    void fetchAuthenticateBuyDetailFail(NetworkResponse networkResponse);

    void fetchWxPayDetail(WxPayModel wxPayDetail,String from);

    void fetchWxPayDetailFail(NetworkResponse errorInfo);

    void fetchBMBPayResultFromBMB(BmbPayResultResponse bmbPayResultResponse);

    void fetchBMBPayResultFromBMBFail(NetworkResponse errorInfo);
}
