/*
 * Connects SignInActivity's annotated view fields to the views of its inflated layout. bind runs
 * when the activity calls ButterKnife.bind and looks up each id in the given source. unbind nulls
 * the same six fields. Any field added to the activity must appear in both methods.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so a missing view in
    // the layout shows up at bind time, not later.
    view = finder.findRequiredView(source, R.id.scan_sign_up_qr_wrapper, "field 'mScanSignUpQRWrapper'");
    target.mScanSignUpQRWrapper = view;
    view = finder.findRequiredView(source, R.id.manual_input_code_wrapper, "field 'mManualInputWrapper'");
    target.mManualInputWrapper = view;
    view = finder.findRequiredView(source, R.id.qr_save_area, "field 'mQrSaveArea'");
    target.mQrSaveArea = view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    // castView is used only for the TextView and ImageView fields; the plain View fields take the
    // found view as it is.
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.qr_code, "field 'mQrCode'");
    target.mQrCode = finder.castView(view, R.id.qr_code, "field 'mQrCode'");
    view = finder.findRequiredView(source, R.id.save, "field 'mSave'");
    target.mSave = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the references stops the binder from keeping the activity's views reachable after
    // unbinding.
    target.mScanSignUpQRWrapper = null;
    target.mManualInputWrapper = null;
    target.mQrSaveArea = null;
    target.mTitle = null;
    target.mQrCode = null;
    target.mSave = null;
  }
}
