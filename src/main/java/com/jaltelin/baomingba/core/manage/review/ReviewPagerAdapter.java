/*
 * Builds the pages of the review screen from the activity's event fields. Type 3 gives a single
 * ballot list page whose invite clicks go back to the activity. Any other type gives three review
 * lists, built once with statuses 2, 3 and 5, which the activity drives through this adapter for
 * refresh and selection. Fragments are created in the constructor and handed out by position, so
 * getItem never builds new ones.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.manage.ballot.BallotListFragment;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

class ReviewPagerAdapter extends FragmentPagerAdapter {
    final ReviewActivity activity;

    /**
     * These three are set only when type is not 3, and are null otherwise.
     */
    ReviewFragment pendingFragment;
    ReviewFragment approvedFragment;
    ReviewFragment rejectedFragment;

    /**
     * Set only when type is 3.
     */
    private BallotListFragment ballotFragment;

    private int type;

    public ReviewPagerAdapter(ReviewActivity activity, FragmentManager fm, int type) {
        super(fm);

        this.activity = activity;
        this.type = type;

        setupFragments();
    }

    private void setupFragments() {
        // Both branches read the activity's fields, so the activity must have them filled before
        // this adapter is constructed.
        if (type == 3) {
            this.ballotFragment = BallotListFragment.newInstance(this.activity.eventId);
            this.ballotFragment.setListener(new BallotCallbackAdapter(this));
        } else {
            this.pendingFragment = ReviewFragment.newInstance(this.activity.eventId, 2, activity.isCanceled, activity.isEnded, activity.eventTitle,
                    activity.eventCover, activity.needPay, activity.isOrgPublish);
            this.approvedFragment = ReviewFragment.newInstance(this.activity.eventId, 3, activity.isCanceled, activity.isEnded, activity.eventTitle,
                    activity.eventCover, activity.needPay, activity.isOrgPublish);
            this.rejectedFragment = ReviewFragment.newInstance(this.activity.eventId, 5, activity.isCanceled, activity.isEnded, activity.eventTitle,
                    activity.eventCover, activity.needPay, activity.isOrgPublish);
        }
    }


    public void refreshPage(int position) {
        // Refresh does nothing in ballot mode, and out-of-range positions are ignored.
        if (this.type != 3 ) {
            switch (position) {
                case 0:
                    pendingFragment.doRefresh();
                    break;
                case 1:
                    approvedFragment.doRefresh();
                    break;
                case 2:
                    rejectedFragment.doRefresh();
                    break;
            }
        }
    }

    /**
     * Selection calls all go to the pending list and need a type other than 3.
     */
    public void setSelectedIds(List<Integer> ids) {
        pendingFragment.setSelectedIds(ids);
    }


    public void setEditable(boolean editable) {
        pendingFragment.setSelectionEnabled(editable);
    }

    public void setSelectAll(boolean selectAll) {
        pendingFragment.setSelectAll(selectAll);
    }


    @Override
    public Fragment getItem(int position) {
        DebugLog.logDebug("ReviewAdapter", "getItem(int position) == " + position);

        BMBBaseListFragment fragment;

        if (type == 3) {
            // Ballot mode has one page, so the position is not checked.
            fragment = ballotFragment;
        } else {
            switch (position) {
                case 0:
                    fragment = pendingFragment;
                    break;
                case 1:
                    fragment = approvedFragment;
                    break;
                case 2:
                    fragment = rejectedFragment;
                    break;
                // Out-of-range positions fall back to the pending list.
                default:
                    fragment = pendingFragment;
                    break;
            }
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = "";

        // Titles come from the activity's three label fields by position, whatever the type; any
        // other position gets an empty title.
        switch (position) {
            case 0:
                pageTitle = activity.reportedLabel;
                break;
            case 1:
                pageTitle = activity.rejectedLabel;
                break;
            case 2:
                pageTitle = activity.cancelledLabel;
                break;

        }
        return pageTitle;
    }

    @Override
    public int getCount() {
        // Must stay in step with getItem: one page in ballot mode, three otherwise.
        return this.type == 3 ? 1 : 3;
    }
}
