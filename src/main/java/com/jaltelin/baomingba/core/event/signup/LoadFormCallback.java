/*
 * Network callback that loads the sign-up form for SignUpActivity. It ignores replies that arrive
 * once the activity is finishing.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.Toast;

import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Sign-up form for SignUpActivity; it is kept on the activity for the submit.
 */
class LoadFormCallback extends ApiSubscriber<SignUpForm> {
    final SignUpActivity activity;

    LoadFormCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SignUpForm form) {
        if (activity.isFinishing()) {
            return;
        }
        // The form is stored before binding, so the activity holds the same form that its views
        // show.
        activity.form = form;
        activity.bindForm(form);
    }

    @Override
    public void onFail(NetworkResponse response) {
        // There is no loading view to dismiss on this screen: only a toast, and only while the
        // screen is alive.
        if (!activity.isFinishing()) {
            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
