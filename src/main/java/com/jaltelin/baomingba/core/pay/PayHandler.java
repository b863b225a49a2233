/*
 * Runs the pay screen's steps by message code on the thread whose Looper the handler was created
 * on, reading and writing the shared fields of its BMBPayActivity. Code 1 stores the AliPay result
 * and schedules a status check one second later, through checkAlipayStatus (code 10) or the
 * presenter's loadPayCheck (code 11). Codes 5 and 6 start the Wx and AliPay payment helpers. Codes
 * 7, 8 and 9 close the loading dialog, and 7 and 8 also finish the activity with RESULT_OK. Code 3
 * offers the Wi-Fi settings, and code 22 sends a balance request chosen by payType and payPurpose.
 */
package com.jaltelin.baomingba.core.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.alipay.AliPayResult;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.DebugLog;

class PayHandler extends Handler {

    final BMBPayActivity activity;

    PayHandler(BMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                DebugLog.logInfo("9527++", "BMB_ALIPAY_FLAG");
                // msg.obj must be a String; it is parsed into an AliPayResult and kept on the
                // activity for later steps.
                activity.alipayResult = new AliPayResult((String) msg.obj);
                if (activity.payEvent != null) {
                    // A payEvent with the same trade number and status 3 leads to
                    // checkAlipayStatus after one second. Any other payEvent goes straight to
                    // showPayResult(16).
                    if (activity.payEvent.getTradeNo().equals(activity.tradeNo) && 3 == activity.payEvent.getStatus()) {
                        DebugLog.logInfo("9527++", "check result");
                        activity.handler.sendEmptyMessageDelayed(10, 1000);
                    } else {
                        activity.showPayResult(16);
                    }
                } else {
                    DebugLog.logInfo("9527++", "check result from bmb");
                    activity.handler.sendEmptyMessageDelayed(11, 1000);
                }
                break;
            case 5:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                // Any open loading dialog is dismissed first. When AppUtil.isWeChatInstalled is
                // false, only a toast is shown and the Wx helper is not called.
                if (AppUtil.isWeChatInstalled(activity)) {
                    activity.wxPayHelper.pay(activity, activity.wxPayModel);
                } else
                    ToastUtil.show(activity, "请先安装微信", Toast.LENGTH_SHORT);
                break;
            case 3:
                // The dialog is built on thisActivity, and its positive button opens the Wi-Fi
                // settings through WifiSettingsListener.
                SmartDialogBuilder networkSettingsDialog = new SmartDialogBuilder(activity.thisActivity);
                networkSettingsDialog.content("请检查网络")
                        .positiveText(activity.getString(R.string.dialog_positive_confirm))
                        .negativeText(activity.getString(R.string.dialog_negative_cancel))
                        .onPositive(new WifiSettingsListener(this))
                        .show();
                break;
            case 10:
                activity.checkAlipayStatus();
                break;
            case 11:
                // The id checked depends on the selected method: wxPayId when wxSelected,
                // otherwise tradeNo when aliSelected. With neither flag set, no check is sent.
                if (activity.wxSelected) {
                    activity.payPresenter.loadPayCheck(activity.wxPayId);
                } else if (activity.aliSelected) {
                    activity.payPresenter.loadPayCheck(activity.tradeNo);
                }
                break;
            case 6:
                activity.aliPayHelper.pay(activity.alipayParams);
                break;
            case 8:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    // Codes 7, 8 and 9 call stopLoading before dismiss, unlike code 5, which only
                    // dismisses.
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
            case 7:
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.stopLoading();
                    activity.loadingDialog.dismiss();
                }
                Intent intent = new Intent();
                // The refund id goes back to the caller in the result Intent under BMB_REFUND_ID.
                intent.putExtra("BMB_REFUND_ID", activity.refundId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            case 22:
                // pick the request by payment type and purpose
                if (13 == activity.payType) {
                    // payType 13 sends tipByBalance with the event id and cost, whatever the
                    // purpose.
                    activity.payPresenter.tipByBalance(activity.eventId, activity.cost);
                } else if (12 == activity.payType) {
                    // payType 12 sends signupByBalance only for purpose 18; other purposes send
                    // nothing.
                    if (18 == activity.payPurpose) {
                        activity.payPresenter.signupByBalance(activity.eventId);
                    }
                } else if (24 == activity.payType) {
                    // For payType 24, purposes 19, 20 and 21 each send one request and return. Any
                    // other purpose reaches the break with nothing sent.
                    if (19 == activity.payPurpose) {
                        activity.payPresenter.cancelEventByBalance(activity.eventId);
                        return;
                    }
                    if (20 == activity.payPurpose) {
                        activity.payPresenter.rejectRefundByBalance(activity.eventId, activity.userId);
                        return;
                    }
                    if (21 == activity.payPurpose) {
                        activity.payPresenter.refundByBalance(activity.eventId, activity.userId);
                        return;
                    }
                }
                break;
        }
    }

}
