/*
 * For one FAQ row, finds the required title and content views, casts each to the ViewHolder's
 * TextView fields and assigns them. unbind nulls both fields so the holder drops its view
 * references.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class WalletFAQActivity$FAQAdapter$ViewHolder$$ViewBinder<T extends WalletFAQActivity.FAQAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
  }
}
