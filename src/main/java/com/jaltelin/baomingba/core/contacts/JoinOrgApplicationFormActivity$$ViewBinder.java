/*
 * Finds the list with id form_list in the activity's layout and stores it in the activity's
 * mFormList field when ButterKnife binds; unbind clears that field again.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class JoinOrgApplicationFormActivity$$ViewBinder<T extends JoinOrgApplicationFormActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_list, "field 'mFormList'");
    target.mFormList = finder.castView(view, R.id.form_list, "field 'mFormList'");
  }

  @Override public void unbind(T target) {
    target.mFormList = null;
  }
}
