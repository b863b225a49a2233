/*
 * Takes a string and hands it to Universal Image Loader as the image URI to load into the
 * activity's qrImage view.
 */
package com.jaltelin.baomingba.core.account;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.cache.StringCallback;

class QrcodeImageCallback implements StringCallback {
    final UserQrcodeActivity activity;

    QrcodeImageCallback(UserQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onString(String data) {
        ImageLoader.getInstance().displayImage(data, activity.qrImage);
    }
}
