/*
 * Fills one store row's holder on bind. Each of the six views is looked up by id as a required
 * view; four are cast to their field types and the two wrapper areas are stored as plain views.
 * Unbind sets all six fields back to null.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ApplicableStoresAdapter$ViewHolder$$ViewBinder<T extends com.jaltelin.baomingba.core.coupon.ApplicableStoresAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // The wrappers stay plain View because the adapter only sets click listeners on them.
    view = finder.findRequiredView(source, R.id.phone_wrapper, "field 'phoneWrapper'");
    target.phoneWrapper = view;
    view = finder.findRequiredView(source, R.id.address_wrapper, "field 'addressWrapper'");
    target.addressWrapper = view;
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.name = null;
    target.distance = null;
    target.address = null;
    target.phoneWrapper = null;
    target.addressWrapper = null;
  }
}
