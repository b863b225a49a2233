/*
 * Callbacks for the package purchase screen: loading package details, preparing a WxPayModel
 * payment and querying the payment result. Each has a failure variant that receives the raw
 * NetworkResponse instead of just a message.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.ValidateIdPackageResponse;

public interface IValidateIdBuyView extends BaseView{
    void fetchBMBPayResultFromBMB(BmbPayResultResponse response);
    void fetchBMBPayResultFromBMBFail(NetworkResponse response);
    void fetchValidateIdPackageDetail(ValidateIdPackageResponse response);
    void fetchValidateIdPackageDetailFail(NetworkResponse response);
    /**
     * The notify URL arrives alongside the payment model rather than inside it.
     */
    void fetchWxPayDetail(WxPayModel model,String pay_notify_url);
    void fetchWxPayDetailFail(NetworkResponse response);
}
