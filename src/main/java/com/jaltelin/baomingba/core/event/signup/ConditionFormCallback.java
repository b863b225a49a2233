/*
 * Network callback that loads the sign-up form for SignupActivity2. Both branches are guarded
 * against an activity that is already closing.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.Toast;

import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Sign-up form for SignupActivity2. The loading view comes down in both outcomes.
 */
class ConditionFormCallback extends ApiSubscriber<SignUpForm> {
    final SignupActivity2 activity;

    ConditionFormCallback(SignupActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SignUpForm form) {
        // A reply that arrives after the user has left is dropped, so no view of a closing
        // activity is touched.
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoadingView();
        // The form is kept on the activity before the views are bound from it.
        activity.form = form;
        activity.bindForm(form);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoadingView();
        Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
