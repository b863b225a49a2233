/*
 * Connects each of ChargeSettingActivity's twelve view fields to the view with its id in the given
 * source, and clears them again. bind looks each id up with findRequiredView, which throws with
 * the quoted field description when the view is missing. Fields whose type is narrower than View
 * go through castView. unbind sets the same twelve fields to null so the activity stops holding
 * the views.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ChargeSettingActivity$$ViewBinder<T extends ChargeSettingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_wrapper, "field 'mChargeTypeWrapper'");
    target.mChargeTypeWrapper = view;
    view = finder.findRequiredView(source, R.id.limit_wrapper, "field 'mLimitWrapper'");
    target.mLimitWrapper = view;
    view = finder.findRequiredView(source, R.id.charge_limit_wrapper, "field 'mChargeLimitWrapper'");
    target.mChargeLimitWrapper = view;
    view = finder.findRequiredView(source, R.id.charge_online_wrapper, "field 'mChargeOnlineWrapper'");
    target.mChargeOnlineWrapper = view;
    view = finder.findRequiredView(source, R.id.default_focus, "field 'mDefaultFocus'");
    target.mDefaultFocus = view;
    view = finder.findRequiredView(source, R.id.ration_charge_settings, "field 'mRationChargeSettings'");
    target.mRationChargeSettings = view;
    view = finder.findRequiredView(source, R.id.charge_type, "field 'mChargeTypeTV'");
    // castView converts the found view to the field's declared type, here TextView; the EditText,
    // money input, ListView and save TextView below are handled the same way.
    target.mChargeTypeTV = finder.castView(view, R.id.charge_type, "field 'mChargeTypeTV'");
    view = finder.findRequiredView(source, R.id.limit, "field 'mLimitET'");
    target.mLimitET = finder.castView(view, R.id.limit, "field 'mLimitET'");
    view = finder.findRequiredView(source, R.id.charge_limit, "field 'mChargeLimitET'");
    target.mChargeLimitET = finder.castView(view, R.id.charge_limit, "field 'mChargeLimitET'");
    view = finder.findRequiredView(source, R.id.ration_charge_list, "field 'mRationChargeList'");
    target.mRationChargeList = finder.castView(view, R.id.ration_charge_list, "field 'mRationChargeList'");
    view = finder.findRequiredView(source, R.id.menu_save, "field 'mMenuSave'");
    target.mMenuSave = finder.castView(view, R.id.menu_save, "field 'mMenuSave'");
    // The add-ration view is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.add_ration, "field 'mAddRationItem'");
    target.mAddRationItem = view;
  }

  /**
   * Must clear every field bind sets; a field left out would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mChargeTypeWrapper = null;
    target.mLimitWrapper = null;
    target.mChargeLimitWrapper = null;
    target.mChargeOnlineWrapper = null;
    target.mDefaultFocus = null;
    target.mRationChargeSettings = null;
    target.mChargeTypeTV = null;
    target.mLimitET = null;
    target.mChargeLimitET = null;
    target.mRationChargeList = null;
    target.mMenuSave = null;
    target.mAddRationItem = null;
  }
}
