/*
 * Reports the follow checkbox state on the commit row to the adapter's SignupActionListener; with
 * no listener the change is dropped, and SubmitListener is never told.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.CompoundButton;

class FollowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConditionAdapter view;

    FollowCheckListener(ConditionAdapter signupCommitAdapterView) {
        this.view = signupCommitAdapterView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (view.listener != null) {
            view.listener.onFollowChanged(isChecked);
        }
    }
}
