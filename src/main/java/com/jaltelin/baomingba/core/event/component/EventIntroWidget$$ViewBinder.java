/*
 * Binds the three views that EventIntroWidget needs from an inflated layout into its
 * package-private fields, and clears them again on unbind.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class EventIntroWidget$$ViewBinder<T extends EventIntroWidget> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a null field; the quoted text names the field in that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intro_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.intro_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.event_content_web, "field 'mIntroWebView'");
    target.mIntroWebView = finder.castView(view, R.id.event_content_web, "field 'mIntroWebView'");
    view = finder.findRequiredView(source, R.id.intro_label, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.intro_label, "field 'mTitleLayout'");
  }

  @Override public void unbind(T target) {
    target.mTitleText = null;
    target.mIntroWebView = null;
    target.mTitleLayout = null;
  }
}
