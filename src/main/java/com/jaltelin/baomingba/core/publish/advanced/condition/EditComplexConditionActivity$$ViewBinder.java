/*
 * Finds the view with id ok in the given source, casts it to the type of the activity's mOK field
 * and stores it there; unbind clears the field. A layout without that id fails at bind time.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;

import com.jaltelin.baomingba.R;

public class EditComplexConditionActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.publish.advanced.condition.EditComplexConditionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ok, "field 'mOK'");
    target.mOK = finder.castView(view, R.id.ok, "field 'mOK'");
  }

  @Override public void unbind(T target) {
    target.mOK = null;
  }
}
