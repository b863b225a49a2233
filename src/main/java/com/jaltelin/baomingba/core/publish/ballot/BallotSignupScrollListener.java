/*
 * Subclass that reuses ListScrollListener unchanged for the ballot sign-up screen. Its only code
 * passes the activity to the parent constructor.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.core.event.signup.ListScrollListener;

/**
 * Hides the soft keyboard of the name and phone inputs as soon as the vote list is dragged, as
 * ListScrollListener does for the sign-up form.
 */
class BallotSignupScrollListener extends ListScrollListener {

    BallotSignupScrollListener(BallotSignupActivity activity) {
        super(activity);
    }
}
