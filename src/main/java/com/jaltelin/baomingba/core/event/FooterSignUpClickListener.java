/*
 * Click handler that forwards a tap on the footer sign-up button to the activity held by its
 * FooterCountdownListener owner.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

/**
 * Attached only after the footer countdown finishes with a recFlag other than 2.
 */
class FooterSignUpClickListener implements View.OnClickListener {

    final FooterCountdownListener owner;

    FooterSignUpClickListener(FooterCountdownListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.signUp();
    }

}
