/*
 * Image-loading callback for sharing an image message to WeChat. When loading completes, it closes
 * the progress dialog, sets the loaded bitmap as the message thumbnail and sends the request
 * through the app-wide wxApi. On failure it closes the dialog and shows a retry toast instead.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

final class WxImageShareListener extends SimpleImageLoadingListener {
    final ProgressDialog dialog;
    final WXMediaMessage message;
    final boolean session;
    final Activity activity;

    WxImageShareListener(ProgressDialog dialog, WXMediaMessage message, boolean session, Activity activity) {
        this.dialog = dialog;
        this.message = message;
        this.session = session;
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Both the success and failure callbacks dismiss the dialog before anything else.
        dialog.dismiss();
        message.setThumbImage(loadedImage);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "img" type is passed to ShareUtil.buildTransaction for this request's transaction
        // value.
        req.transaction = ShareUtil.buildTransaction("img");
        req.message = message;
        // A true session sends to a single chat (WXSceneSession); false sends to the timeline
        // (WXSceneTimeline).
        req.scene = session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        BMBApplication.wxApi.sendReq(req);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        dialog.dismiss();
        ToastUtil.show(activity, "获取图片失败,请重试", android.widget.Toast.LENGTH_SHORT);
    }
}
