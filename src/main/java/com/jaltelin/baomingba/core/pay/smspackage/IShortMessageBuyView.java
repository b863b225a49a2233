/*
 * View callbacks for the SMS package purchase screen, in success and failure pairs: loading
 * package details, getting the pay result from the server, and getting Wx pay details with the
 * order id.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessagePackageResponse;

public interface IShortMessageBuyView extends BaseView {

    void fetchShortMessagePackageDetail(ShortMessagePackageResponse response);
    void fetchShortMessagePackageDetailFail(NetworkResponse response);

    void fetchBMBPayResultFromBMB(BmbPayResultResponse bmbPayResultResponse);
    void fetchBMBPayResultFromBMBFail(NetworkResponse response);

    void fetchWxPayDetail(WxPayModel wxPayModel,String orderId);
    void fetchWxPayDetailFail(NetworkResponse networkResponse);
}
