/*
 * Connects a row holder's delete icon and option text fields to views inside one list row, and
 * nulls them on unbind. A lookup fails, naming the field, if the row layout lacks the id.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class CCSelectionEditAdapter$ViewHolder$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.CCSelectionEditAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_icon, "field 'mDeleteIcon'");
    target.mDeleteIcon = finder.castView(view, R.id.delete_icon, "field 'mDeleteIcon'");
    view = finder.findRequiredView(source, R.id.option_text, "field 'mOptionText'");
    target.mOptionText = finder.castView(view, R.id.option_text, "field 'mOptionText'");
  }

  @Override public void unbind(T target) {
    target.mDeleteIcon = null;
    target.mOptionText = null;
  }
}
