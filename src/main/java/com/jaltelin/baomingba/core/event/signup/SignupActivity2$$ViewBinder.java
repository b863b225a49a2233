/*
 * Binds SignupActivity2's condition list: bind finds the required condition_list view and casts it
 * to ListView for mConditionList, and unbind clears that field.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SignupActivity2$$ViewBinder<T extends SignupActivity2> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.condition_list, "field 'mConditionList'");
    target.mConditionList = (ListView) finder.castView(view, R.id.condition_list, "field 'mConditionList'");
  }

  @Override public void unbind(T target) {
    target.mConditionList = null;
  }
}
