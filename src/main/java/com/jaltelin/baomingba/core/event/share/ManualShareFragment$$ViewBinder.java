/*
 * Binds a ManualShareFragment's views from an inflated layout and sends two click targets to its
 * cancel handler. bind finds each required id, casts it into the matching target field, and then
 * attaches listeners to the cancel and outside views. A missing id fails right there rather than
 * leaving a null field. bind must run before the fragment touches mTopLayout, mBottomLayout,
 * mFrameLayout or mLinearLayout. unbind only nulls those four fields; the click listeners stay on
 * the views.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

// Generated code from Butter Knife. Do not modify!
public class ManualShareFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.event.share.ManualShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topLayout, "field 'mTopLayout'");
    target.mTopLayout = finder.castView(view, R.id.topLayout, "field 'mTopLayout'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottomLayout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.frameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.frameLayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    // Both the cancel button and the outside area end in the same cancelShare call, so either one
    // dismisses the panel the same way.
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancelShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelShare();
        }
      });
    view = finder.findRequiredView(source, R.id.outside, "method 'cancelShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelShare();
        }
      });
  }

  /**
   * Only the four view fields are cleared here; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mFrameLayout = null;
    target.mLinearLayout = null;
  }
}
