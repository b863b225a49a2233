/*
 * Sends a WeChat payment request built from a server-supplied payment model. pay stores the
 * context, then hands the model's fields to sendRequest, which fills a PayReq and sends it through
 * a WeChat API instance created for the model's app id.
 */
package com.jaltelin.baomingba.core.pay.wxpay;

import android.content.Context;

import com.jaltelin.baomingba.model.WxPayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayRequestSender {
    /**
     * Set by pay and read by sendRequest, so sendRequest relies on pay having run first in the
     * same object.
     */
    private Context context;

    public void pay(Context context, WxPayModel wxPayModel) {
        this.context = context;
        // extData is always sent empty from this path.
        sendRequest(wxPayModel.getAppid(), wxPayModel.getPartnerid(), wxPayModel.getPrepayid(),
                wxPayModel.getNoncestr(), wxPayModel.getTimestamp(),
                wxPayModel.getPackageName(), wxPayModel.getSign(), "");
    }

    /**
     * Protected so a subclass can call it with its own values or change how the request is sent.
     */
    protected void sendRequest(String appid, String partnerId, String prepayId, String nonceStr,
                               String timeStamp, String packageValue, String sign, String extData) {
        // The API instance is created per request with the order's app id, so each call uses the
        // id from its own model.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        req.extData = extData;
        // When the factory returns null, the request is dropped with no error reported.
        if (null != api)
            api.sendReq(req);
    }
}
