/*
 * Handles the reply to SetPasswordFragment's register submission. Both outcomes dismiss the
 * progress dialog first. Success then calls the fragment delegate's onPasswordSet. Failure
 * branches on the response code: 152 shows the banned dialog, 6004 the deregistered dialog, and
 * any other code a toast with the response message.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.account.AccountManager;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SetPasswordRegisterCallback extends ApiSubscriber<EmptyResponse>{
    final SetPasswordFragment fragment;
    final ProgressDialog dialog;

    SetPasswordRegisterCallback(SetPasswordFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(EmptyResponse emptyResponse) {
        handleSuccess(emptyResponse);
    }

    public void handleSuccess(EmptyResponse emptyResponse){
        dialog.dismiss();
        fragment.delegate.onPasswordSet();
    }

    @Override
    public void onFail(NetworkResponse response) {
        this.dialog.dismiss();
        if (response.getCode() == 152) {
            AccountManager.showBannedDialog(fragment.getContext());
        } else if(response.getCode() == 6004){
            AccountManager.showDeregisteredDialog(fragment.getContext());
        } else {
            // Worked example: a failure whose message is "abc" shows the toast text "设置密码失败 abc",
            // the fixed prefix, a space, then the message.
            ToastUtil.showToast(fragment.getContext(), "设置密码失败" + " " + response.getMessage(), 0);
        }
    }
}
