/*
 * Binds MapLocationFragment's view fields to views in an inflated layout by resource id, and
 * releases them again. bind looks up each id in source through the Finder, which raises an error
 * when a required view is missing. castView converts each view to the field's declared type, while
 * plain View fields are assigned directly. unbind sets the same ten fields back to null, so the
 * fragment keeps no view references afterwards.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class MapLocationFragment$$ViewBinder<T extends MapLocationFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.search_wrapper, "field 'mSearchWrapper'");
    target.mSearchWrapper = view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBackIndicator'");
    target.mBackIndicator = finder.castView(view, R.id.back, "field 'mBackIndicator'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.footer, "field 'mFooter'");
    target.mFooter = view;
    view = finder.findRequiredView(source, R.id.district, "field 'mDistrictText'");
    target.mDistrictText = finder.castView(view, R.id.district, "field 'mDistrictText'");
    view = finder.findRequiredView(source, R.id.street, "field 'mStreetText'");
    target.mStreetText = finder.castView(view, R.id.street, "field 'mStreetText'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirmAddress'");
    target.mConfirmAddress = finder.castView(view, R.id.confirm, "field 'mConfirmAddress'");
    view = finder.findRequiredView(source, R.id.locationText, "field 'mLocationText'");
    target.mLocationText = finder.castView(view, R.id.locationText, "field 'mLocationText'");
    view = finder.findRequiredView(source, R.id.mylocation, "field 'mLocationMe'");
    target.mLocationMe = finder.castView(view, R.id.mylocation, "field 'mLocationMe'");
    view = finder.findRequiredView(source, R.id.location_flag, "field 'mLocationFlag'");
    target.mLocationFlag = view;
  }

  /**
   * Nulls exactly the fields that bind set; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mSearchWrapper = null;
    target.mBackIndicator = null;
    target.mMapView = null;
    target.mFooter = null;
    target.mDistrictText = null;
    target.mStreetText = null;
    target.mConfirmAddress = null;
    target.mLocationText = null;
    target.mLocationMe = null;
    target.mLocationFlag = null;
  }
}
