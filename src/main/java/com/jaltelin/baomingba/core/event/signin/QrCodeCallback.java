/*
 * Handles the sign-in QR code request for SigninQrActivity. On success it stores the returned
 * image URL on the activity and has the shared ImageLoader display it in the QR view. On failure
 * it shows a toast with the error's message.
 */
package com.jaltelin.baomingba.core.event.signin;

import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.QrCodeResponse;

class QrCodeCallback extends ApiSubscriber {
    final SigninQrActivity activity;

    QrCodeCallback(SigninQrActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes a QrCodeResponse; any other result type throws before the activity is
        // touched.
        onQrCodeLoaded((QrCodeResponse) result);
    }

    public void onQrCodeLoaded(QrCodeResponse response) {
        activity.qrCode = response.getQrcode();
        ImageLoader.getInstance().displayImage(activity.qrCode, activity.qrCodeView);
    }

    @Override
    public void onFail(NetworkResponse error) {
			ToastUtil.show(activity, error.getMessage(), Toast.LENGTH_SHORT);
    }
}
