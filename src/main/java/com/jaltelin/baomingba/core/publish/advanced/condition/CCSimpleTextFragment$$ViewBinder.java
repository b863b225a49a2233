/*
 * Binds CCSimpleTextFragment's text input, found under the item_description id, and its required
 * switch to their fields, and nulls both on unbind. A lookup fails, naming the field, if the
 * layout lacks either id.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class CCSimpleTextFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.CCSimpleTextFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in error messages, so it can differ from the id name.
    view = finder.findRequiredView(source, R.id.item_description, "field 'mSimpleTextInput'");
    target.mSimpleTextInput = finder.castView(view, R.id.item_description, "field 'mSimpleTextInput'");
    view = finder.findRequiredView(source, R.id.switch_required, "field 'mSwitchRequired'");
    target.mSwitchRequired = finder.castView(view, R.id.switch_required, "field 'mSwitchRequired'");
  }

  @Override public void unbind(T target) {
    target.mSimpleTextInput = null;
    target.mSwitchRequired = null;
  }
}
