/*
 * Connects SignInManuallyActivity's key input and confirm button fields to the views of its layout
 * when ButterKnife.bind runs, and clears both fields in unbind. Each required lookup fails with
 * the quoted field name if its id is missing from the layout.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SignInManuallyActivity$$ViewBinder<T extends SignInManuallyActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.key_input, "field 'mKeyInput'");
    // castView gives the field its declared type, EditText for the key and TextView for the
    // button.
    target.mKeyInput = finder.castView(view, R.id.key_input, "field 'mKeyInput'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirmBtn'");
    target.mConfirmBtn = finder.castView(view, R.id.confirm, "field 'mConfirmBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mKeyInput = null;
    target.mConfirmBtn = null;
  }
}
