/*
 * Connects the cancel-account row to AccountSafeActivity.cancelAccount through a debouncing click
 * listener, which ignores a second tap that comes right after the first. unbind has nothing to
 * release because no view is stored on the target.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.jaltelin.baomingba.R;

public class AccountSafeActivity$$ViewBinder<T extends AccountSafeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_account_wrapper, "method 'cancelAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelAccount();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
