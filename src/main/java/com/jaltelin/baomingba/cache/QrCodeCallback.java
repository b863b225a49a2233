package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.QrCodeResponse;

/**
 *
 * 获取个人二维码回调
 */
class QrCodeCallback extends ApiSubscriber {

    final AccountManager owner;

    final StringCallback callback;

    QrCodeCallback(AccountManager owner, StringCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((QrCodeResponse) result);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

    /**
     * Keeps the QR code in the saved account and hands it to the callback.
     */
    public void handleResponse(QrCodeResponse response) {
        owner.accountInfo.setQrCode(response.getQrcode());
        owner.saveAccount();
        if (callback != null) {
            callback.onString(response.getQrcode());
        }
    }
}
