/*
 * Forwards ballot list events to the owning pager adapter's activity, turning an invite click into
 * a manual share.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.core.manage.ballot.BallotListener;

class BallotCallbackAdapter implements BallotListener {
    final ReviewPagerAdapter owner;

    BallotCallbackAdapter(ReviewPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onInviteClicked() {
        owner.activity.shareManually();
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) { }
}
