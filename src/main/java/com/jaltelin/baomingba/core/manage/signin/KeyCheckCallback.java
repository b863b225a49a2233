/*
 * Receives the result of the sign-in key check that submitSignIn starts. It is delivered on the
 * main thread. On success, the response is handed to showConfirmDialog so the operator can confirm
 * the applicant. On failure, a toast is shown instead.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.SignInKeyResponse;

class KeyCheckCallback extends ApiSubscriber {
    final SignInManuallyActivity activity;
    KeyCheckCallback(SignInManuallyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes that the getSignInCode observable emits SignInKeyResponse.
        handleKeyResponse((SignInKeyResponse) o);
    }

    public void handleKeyResponse(SignInKeyResponse keyResponse) {
        activity.showConfirmDialog(keyResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Codes 102 and 2101 get a fixed message saying that no matching object was found and the
        // number is invalid. Every other failure shows the server's own message.
        if (response.getCode() == 102 || response.getCode()==2101) {
            ToastUtil.show(activity, "未找到对象，数字无效", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
