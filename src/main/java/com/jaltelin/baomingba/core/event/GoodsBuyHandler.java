/*
 * Handles messages for GoodsBuyActivity's purchase flow by reading and driving the activity's
 * presenter, payId, loadingDialog, wxPay and wxPayModel fields directly. Message 11 queries the
 * pay result for the current payId. Messages 7 and 8 close the loading dialog and finish with
 * RESULT_OK, 9 only closes the dialog, and 5 starts WeChat payment. Other what codes are ignored.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.AppUtil;

class GoodsBuyHandler extends Handler {

    final GoodsBuyActivity activity;

    GoodsBuyHandler(GoodsBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                activity.presenter.queryPayResult(activity.payId);
                break;
            case 7: {
                // The null and isShowing checks let this run whether or not the dialog was ever
                // created or is still on screen.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.stopLoading();
                    activity.loadingDialog.dismiss();
                }
                // Case 7 returns an empty result Intent, while case 8 sets RESULT_OK with no data.
                // Both end the activity.
                Intent intent = new Intent();
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
            case 8:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.stopLoading();
                    activity.loadingDialog.dismiss();
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;

            case 9:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.stopLoading();
                    activity.loadingDialog.dismiss();
                }
                break;

            case 5:

                // Here the dialog is dismissed without stopLoading, unlike cases 7 to 9.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // Payment starts only when WeChat is installed. Otherwise only a short toast is
                // shown.
                if (AppUtil.isWeChatInstalled(activity)) {
                    activity.wxPay.pay(activity, activity.wxPayModel);
                } else {
                    ToastUtil.show(activity, "请先安装微信", Toast.LENGTH_SHORT);
                }
                break;

        }
    }

}
