/*
 * Binds the eleven views that ReviewActivity uses for its tab pager and its batch-message
 * selection footer, and clears them again on unbind. Each field is found by id in the source with
 * findRequiredView, labelled with its field name for error reporting, and cast to the field's
 * declared type through castView. unbind sets the same eleven fields to null in the same order, so
 * bind and unbind have to stay in step whenever a bound field is added or removed.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class ReviewActivity$$ViewBinder<T extends ReviewActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The container footer_bar is not bound here; ReviewActivity fetches it with findViewById
        // and toggles it itself.
        view = finder.findRequiredView(source, R.id.batch_message, "field 'mBatchMessage'");
        target.mBatchMessage = finder.castView(view, R.id.batch_message, "field 'mBatchMessage'");
        view = finder.findRequiredView(source, R.id.export_to_mailbox, "field 'mExportToMailbox'");
        target.mExportToMailbox = finder.castView(view, R.id.export_to_mailbox, "field 'mExportToMailbox'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'mSlidingTab'");
        target.mSlidingTab = finder.castView(view, R.id.tabs, "field 'mSlidingTab'");
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.tabs_all_pick, "field 'tabsAllPick'");
        target.tabsAllPick = finder.castView(view, R.id.tabs_all_pick, "field 'tabsAllPick'");
        view = finder.findRequiredView(source, R.id.footer_bar_step1, "field 'footerBarStep1'");
        target.footerBarStep1 = finder.castView(view, R.id.footer_bar_step1, "field 'footerBarStep1'");
        view = finder.findRequiredView(source, R.id.footer_bar_step2, "field 'footerBarStep2'");
        target.footerBarStep2 = finder.castView(view, R.id.footer_bar_step2, "field 'footerBarStep2'");
        // Here and on the next pair, the field names differ from their ids (userAllSelect for
        // user_sms_all_select, userSelectCount for user_sms_select_count). Search by id as well as
        // by field name when renaming either side.
        view = finder.findRequiredView(source, R.id.user_sms_all_select, "field 'userAllSelect'");
        target.userAllSelect = finder.castView(view, R.id.user_sms_all_select, "field 'userAllSelect'");
        view = finder.findRequiredView(source, R.id.user_sms_select_count, "field 'userSelectCount'");
        target.userSelectCount = finder.castView(view, R.id.user_sms_select_count, "field 'userSelectCount'");
        view = finder.findRequiredView(source, R.id.batch_message_cancel, "field 'batchMessageCancel'");
        target.batchMessageCancel = finder.castView(view, R.id.batch_message_cancel, "field 'batchMessageCancel'");
        view = finder.findRequiredView(source, R.id.batch_message_next, "field 'batchMessageNext'");
        target.batchMessageNext = finder.castView(view, R.id.batch_message_next, "field 'batchMessageNext'");
    }

    /**
     * After this runs, any ReviewActivity code that touches these fields would throw
     * NullPointerException. It therefore belongs after the views are no longer in use.
     */
    @Override public void unbind(T target) {
        target.mBatchMessage = null;
        target.mExportToMailbox = null;
        target.mSlidingTab = null;
        target.mPager = null;
        target.tabsAllPick = null;
        target.footerBarStep1 = null;
        target.footerBarStep2 = null;
        target.userAllSelect = null;
        target.userSelectCount = null;
        target.batchMessageCancel = null;
        target.batchMessageNext = null;
    }
}
