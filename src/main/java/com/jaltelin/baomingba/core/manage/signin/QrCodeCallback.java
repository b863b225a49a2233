/*
 * Handles the event QR code request that SignInActivity starts in onCreate. On success, the image
 * URL is stored on the activity and loaded into its image view. On failure, a placeholder icon and
 * the server's message are shown.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.QrCodeResponse;

class QrCodeCallback extends ApiSubscriber {
    final SignInActivity activity;
    QrCodeCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        showQrCode((QrCodeResponse)o);
    }

    public void showQrCode(QrCodeResponse response) {
        // The URL is kept on the activity as well as displayed.
        activity.qrCodeUrl = response.getQrcode();
        ImageLoader.getInstance().displayImage(activity.qrCodeUrl, activity.mQrCode);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The placeholder is set so the view is not left blank when the request fails.
        activity.mQrCode.setImageResource(R.mipmap.homepage_empty_icon);
        ToastUtil.show(activity,response.getMessage(), Toast.LENGTH_SHORT);
    }
}
