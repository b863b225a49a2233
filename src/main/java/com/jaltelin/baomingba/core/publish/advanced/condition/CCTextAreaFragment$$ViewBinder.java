/*
 * Binds CCTextAreaFragment's multi-line text field and required switch by id, casting each to the
 * field type. It nulls both on unbind so the fragment lets the views go.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class CCTextAreaFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.CCTextAreaFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_area, "field 'mTextArea'");
    target.mTextArea = finder.castView(view, R.id.text_area, "field 'mTextArea'");
    view = finder.findRequiredView(source, R.id.switch_required, "field 'mSwitchRequired'");
    target.mSwitchRequired = finder.castView(view, R.id.switch_required, "field 'mSwitchRequired'");
  }

  @Override public void unbind(T target) {
    target.mTextArea = null;
    target.mSwitchRequired = null;
  }
}
