/*
 * Binds the activity's condition list: bind looks up the required condition_list view in the
 * source and stores it, cast to ListView, in mConditionList, and unbind sets that field back to
 * null.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class SignUpFormActivity$$ViewBinder<T extends SignUpFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.condition_list, "field 'mConditionList'");
    target.mConditionList = (ListView) finder.castView(view, R.id.condition_list, "field 'mConditionList'");
  }

  @Override public void unbind(T target) {
    target.mConditionList = null;
  }
}
