/*
 * Image-loader listener for the QR image: on completion it sets qrLoaded and keeps the bitmap on
 * the fragment, which enables long-press validation and gives decodeQr its input. Other loading
 * events keep the SimpleImageLoadingListener behaviour.
 */
package com.jaltelin.baomingba.core.manage.certification;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jaltelin.baomingba.utils.DebugLog;

class QrImageLoadListener extends SimpleImageLoadingListener {
    final CertificationFragment fragment;

    QrImageLoadListener(CertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        DebugLog.logInfo("DEVLOGTAG", "CertificationFragment : initData() onLoadingComplete() imageUri = " + imageUri);
        fragment.qrLoaded = true;
        fragment.qrBitmap = loadedImage;
    }
}
