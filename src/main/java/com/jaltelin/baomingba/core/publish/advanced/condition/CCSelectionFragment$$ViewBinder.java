/*
 * Binds CCSelectionFragment's six annotated fields to views in its layout: the scroll container,
 * the description input, the option list, the add-option view, and the required and other-option
 * switches. It nulls all six on unbind. Each lookup fails, naming its field, if the layout lacks
 * that id.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class CCSelectionFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.CCSelectionFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    view = finder.findRequiredView(source, R.id.item_description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.item_description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.option_list, "field 'mOptionList'");
    target.mOptionList = finder.castView(view, R.id.option_list, "field 'mOptionList'");
    view = finder.findRequiredView(source, R.id.option_add, "field 'mBtnAddOption'");
    // The add button field is a plain View, so no cast is needed.
    target.mBtnAddOption = view;
    view = finder.findRequiredView(source, R.id.switch_required, "field 'mSwitchRequired'");
    target.mSwitchRequired = finder.castView(view, R.id.switch_required, "field 'mSwitchRequired'");
    view = finder.findRequiredView(source, R.id.switch_others, "field 'mSwitchOthers'");
    target.mSwitchOthers = finder.castView(view, R.id.switch_others, "field 'mSwitchOthers'");
  }

  /**
   * Clearing the fields lets the old view hierarchy be released while the fragment object lives
   * on.
   */
  @Override public void unbind(T target) {
    target.mScrollContainer = null;
    target.mDescription = null;
    target.mOptionList = null;
    target.mBtnAddOption = null;
    target.mSwitchRequired = null;
    target.mSwitchOthers = null;
  }
}
