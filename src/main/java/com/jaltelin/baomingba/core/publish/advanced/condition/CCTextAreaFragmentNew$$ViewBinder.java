/*
 * Looks up the text area and the required switch by their ids in the given source and stores each
 * in the fragment's field, cast to that field's type. unbind clears both fields so the fragment
 * stops referencing those views.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import com.jaltelin.baomingba.R;

public class CCTextAreaFragmentNew$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.CCTextAreaFragmentNew> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id fails at bind time, with the quoted
    // field name in the message.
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
