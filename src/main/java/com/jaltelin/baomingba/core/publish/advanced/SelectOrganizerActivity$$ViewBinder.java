/*
 * Wires SelectOrganizerActivity's views through ButterKnife. It finds the required organizer list
 * and stores it in mOrgList, and sends clicks on the add-organizer view to an
 * AddCustomOrganizerListener. findRequiredView fails with the given description if a view is
 * missing, and unbind clears the list reference.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SelectOrganizerActivity$$ViewBinder<T extends SelectOrganizerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.organizer_list, "field 'mOrgList'");
    target.mOrgList = finder.castView(view, R.id.organizer_list, "field 'mOrgList'");
    view = finder.findRequiredView(source, R.id.add_cust_org, "method 'doAddCustomOrganizer'");
    view.setOnClickListener(new AddCustomOrganizerListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mOrgList = null;
  }
}
