/*
 * Binds the activity's service list view by id into mServiceList, failing when the layout lacks
 * it. unbind clears the field so the activity no longer holds the view.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ServiceWindowActivity$$ViewBinder<T extends ServiceWindowActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    target.mServiceList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.service_item_list, "field 'mServiceList'"), R.id.service_item_list, "field 'mServiceList'");
  }

  @Override public void unbind(T target) {
    target.mServiceList = null;
  }
}
