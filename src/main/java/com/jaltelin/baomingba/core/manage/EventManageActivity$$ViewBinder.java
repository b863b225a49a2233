/*
 * Binds the manage screen's view fields and releases them again. bind looks up each id in the
 * source through the ButterKnife Finder, casts the view to the field's type and stores it on the
 * target. unbind clears the same eleven fields to null so the target stops holding the view tree.
 */
package com.jaltelin.baomingba.core.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;

public class EventManageActivity$$ViewBinder<T extends EventManageActivity> implements ViewBinder<T> {
    /**
     * Each findRequiredView fails when the id is absent from the inflated layout, and the quoted
     * string names the field in that failure. Both layouts of EventManageActivity must therefore
     * contain all eleven ids. mErrFrame is stored as a plain View, so it is the one field with no
     * castView step.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.err_frame, "field 'mErrFrame'");
        target.mErrFrame = view;
        view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
        target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
        view = finder.findRequiredView(source, R.id.manage_share, "field 'mShare'");
        target.mShare = finder.castView(view, R.id.manage_share, "field 'mShare'");
        view = finder.findRequiredView(source, R.id.event_cover, "field 'mEventCover'");
        target.mEventCover = finder.castView(view, R.id.event_cover, "field 'mEventCover'");
        view = finder.findRequiredView(source, R.id.event_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.event_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.comment_cnt, "field 'mCommentCnt'");
        target.mCommentCnt = finder.castView(view, R.id.comment_cnt, "field 'mCommentCnt'");
        view = finder.findRequiredView(source, R.id.signup_cnt, "field 'mSignupCnt'");
        target.mSignupCnt = finder.castView(view, R.id.signup_cnt, "field 'mSignupCnt'");
        view = finder.findRequiredView(source, R.id.last_msg, "field 'mLastMsgText'");
        target.mLastMsgText = finder.castView(view, R.id.last_msg, "field 'mLastMsgText'");
        view = finder.findRequiredView(source, R.id.unread, "field 'unreadIndicator'");
        target.unreadIndicator = finder.castView(view, R.id.unread, "field 'unreadIndicator'");
        view = finder.findRequiredView(source, R.id.group_unread, "field 'groupUnreadFlag'");
        target.groupUnreadFlag = finder.castView(view, R.id.group_unread, "field 'groupUnreadFlag'");
        view = finder.findRequiredView(source, R.id.last_group_msg, "field 'lastGroupMsg'");
        target.lastGroupMsg = finder.castView(view, R.id.last_group_msg, "field 'lastGroupMsg'");
    }

    /**
     * Clears exactly the fields that bind set. A field added to bind must also be added here, or
     * the target keeps a reference to a released view.
     */
    @Override public void unbind(T target) {
        target.mErrFrame = null;
        target.mScrollContainer = null;
        target.mShare = null;
        target.mEventCover = null;
        target.mTitle = null;
        target.mCommentCnt = null;
        target.mSignupCnt = null;
        target.mLastMsgText = null;
        target.unreadIndicator = null;
        target.groupUnreadFlag = null;
        target.lastGroupMsg = null;
    }
}
