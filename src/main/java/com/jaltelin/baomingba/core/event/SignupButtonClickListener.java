/*
 * Click handler attached by SignupCountdownListener once the countdown ends. It forwards the tap
 * to the fragment's handleSignUpClick.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

class SignupButtonClickListener implements View.OnClickListener {
    final SignupCountdownListener parent;

    SignupButtonClickListener(SignupCountdownListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.handleSignUpClick();
    }
}
