/*
 * Wires each view field of WelfareEventItemViewHolder from its layout id and attaches the cover
 * click handler, then clears those fields again on unbind.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class WelfareEventItemViewHolder$$ViewBinder<T extends WelfareEventItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and castView converts the view
    // to the field's type; the string names the field in any error message.
    view = finder.findRequiredView(source, R.id.cntdown_hint, "field 'mCntDownHint'");
    target.mCntDownHint = finder.castView(view, R.id.cntdown_hint, "field 'mCntDownHint'");
    view = finder.findRequiredView(source, R.id.cntdown_label, "field 'mCntDownLabel'");
    target.mCntDownLabel = finder.castView(view, R.id.cntdown_label, "field 'mCntDownLabel'");
    view = finder.findRequiredView(source, R.id.cover_wrapper, "field 'mCoverWrapper'");
    target.mCoverWrapper = view;
    view = finder.findRequiredView(source, R.id.recEventCover, "field 'mCover' and method 'onClickImage'");
    target.mCover = finder.castView(view, R.id.recEventCover, "field 'mCover'");
    // The cover forwards taps to onClickImage through a debouncing listener, so rapid repeat taps
    // are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickImage();
      }
    });
    view = finder.findRequiredView(source, R.id.eventTitle, "field 'mEventTitle'");
    target.mEventTitle = finder.castView(view, R.id.eventTitle, "field 'mEventTitle'");
    view = finder.findRequiredView(source, R.id.eventSignUpCntLabel, "field 'mEventSignUpCntLabel'");
    target.mEventSignUpCntLabel = finder.castView(view, R.id.eventSignUpCntLabel, "field 'mEventSignUpCntLabel'");
    view = finder.findRequiredView(source, R.id.keywords_list_layout, "field 'mKeywordsListLayout'");
    target.mKeywordsListLayout = finder.castView(view, R.id.keywords_list_layout, "field 'mKeywordsListLayout'");
    view = finder.findRequiredView(source, R.id.welfare_flag, "field 'mWelfareFlag'");
    target.mWelfareFlag = finder.castView(view, R.id.welfare_flag, "field 'mWelfareFlag'");
  }

  /**
   * Nulls every bound field so the holder no longer references the views; the click listener set
   * on the cover is left in place.
   */
  @Override public void unbind(T target) {
    target.mCntDownHint = null;
    target.mCntDownLabel = null;
    target.mCoverWrapper = null;
    target.mCover = null;
    target.mEventTitle = null;
    target.mEventSignUpCntLabel = null;
    target.mKeywordsListLayout = null;
    target.mWelfareFlag = null;
  }
}
