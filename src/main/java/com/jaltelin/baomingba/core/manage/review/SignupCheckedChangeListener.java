/*
 * Asks the callback to toggle the bound signup's permit whenever the switch changes; isChecked is
 * ignored, since the presenter flips the stored value. It does nothing without a callback.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.widget.CompoundButton;

import com.jaltelin.baomingba.model.ReviewSignup;

class SignupCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ReviewSignupViewHolder outer;
    final ReviewSignup signup;

    SignupCheckedChangeListener(ReviewSignupViewHolder reviewSignupViewHolder, ReviewSignup signup) {
        this.outer=reviewSignupViewHolder;
        this.signup = signup;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (outer.owner.callback != null) {
            outer.owner.callback.toggleSignupPermit(signup);
        }
    }
}
