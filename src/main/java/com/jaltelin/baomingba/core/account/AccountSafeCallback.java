/*
 * Subscriber for the account closure call made by AccountSafeActivity. Both outcomes dismiss the
 * progress dialog first. Success stores a true KEY_ACCOUNT_SAFE_FLAG in UserPrefs and shows the
 * submitted dialog; failure only shows the server's message.
 */
package com.jaltelin.baomingba.core.account;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of the account closure request. Success remembers the request, so a second one only gets
 * the waiting notice.
 */
class AccountSafeCallback extends ApiSubscriber<EmptyResponse> {
    final AccountSafeActivity activity;
    final ProgressDialog progressDialog;

    AccountSafeCallback(AccountSafeActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        progressDialog.dismiss();
        // A failure leaves this flag untouched, so the user can submit again after an error.
        UserPrefs.getInstance().setBoolean("KEY_ACCOUNT_SAFE_FLAG", true);
        activity.showSubmittedDialog();
    }

    @Override
    public void onFail(NetworkResponse response) {
        progressDialog.dismiss();
        // The screen stays open after the toast, so the request can be retried from there.
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
