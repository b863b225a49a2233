/*
 * Handles the result of the bind request started by CaptureBindDialogListener. Success shows a
 * confirmation dialog, and a failure shows either a dialog or a toast. Every path ends in the
 * capture activity's finishScan. The dialogs cannot be cancelled, so the positive button, whose
 * listener calls finishScan, is the only way out.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class BindResultCallback extends ApiSubscriber<EmptyResponse> {
    final CaptureBindDialogListener bindListener;

    BindResultCallback(CaptureBindDialogListener bindListener) {
        this.bindListener = bindListener;
    }

    @Override
    public void onSuccess(EmptyResponse result) {
        showBindSuccess(result);
    }

    public void showBindSuccess(EmptyResponse response) {
        // 绑定成功
        new SmartDialogBuilder(bindListener.activity)
                .title("恭喜您，绑定成功")
                .iconType(2)
                .positiveText("确定")
                .cancelable(false)
                .onPositive(new BindSuccessDialogListener(this))
                .show();
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Codes 1112 and 1118 each get their own failure dialog and listener. Any other code falls
        // through to a toast showing the server message.
        if (response.getCode() == 1112) {
            // 绑定失败
            new SmartDialogBuilder(bindListener.activity)
                    .title("绑定失败")
                    .content("组织号一次只能绑定一个私人帐号")
                    .iconType(1)
                    .positiveText("确定")
                    .cancelable(false)
                    .onPositive(new BindFailDialogListener(this))
                    .show();
        } else if (response.getCode() == 1118) {
            // 绑定失败
            new SmartDialogBuilder(bindListener.activity)
                    .title("绑定失败")
                    .content("已经绑定其他的组织号")
                    .iconType(1)
                    .positiveText("确定")
                    .cancelable(false)
                    .onPositive(new BindConflictDialogListener(this))
                    .show();
        } else {
            ToastUtil.show(bindListener.activity, response.getMessage(), 0);
            // No dialog is shown in this branch, so finishScan is called right away instead of
            // from a button listener.
            bindListener.activity.finishScan();
        }
    }
}
