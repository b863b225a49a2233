/*
 * Binds the required faq_list view into mFaqList, casting it to ListView. unbind sets the field
 * back to null.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class WalletFAQActivity$$ViewBinder<T extends WalletFAQActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faq_list, "field 'mFaqList'");
    target.mFaqList = finder.castView(view, R.id.faq_list, "field 'mFaqList'");
  }

  @Override public void unbind(T target) {
    target.mFaqList = null;
  }
}
