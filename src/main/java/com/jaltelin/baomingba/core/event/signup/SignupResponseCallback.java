/*
 * Completes a sign-up submission for SignUpFormActivity. Success passes the group assist info and
 * signin value to onSignUpSuccess; failure dismisses the progress dialog and shows the server's
 * message as a toast.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.GroupAssistInfo;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.signup.SignupResponse;

class SignupResponseCallback extends ApiSubscriber<SignupResponse> {
    final SignUpFormActivity activity;

    SignupResponseCallback(SignUpFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SignupResponse signupResponse) {
        handleResponse(signupResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The dialog is closed before the code check, so it also closes for the code that skips
        // the toast.
        activity.progressDialog.dismiss();
        // Code 162 returns without a toast; every other failure shows its message.
        if (response.getCode() == 162) {
            return;
        }
        String msg = response.getMessage();
        ToastUtil.show(activity, msg, Toast.LENGTH_SHORT);
    }

    public void handleResponse(SignupResponse signupResponse) {
        GroupAssistInfo messages = signupResponse.getGroupProps();
        int status = signupResponse.getSignin();
        activity.onSignUpSuccess(messages, status);
    }

}
