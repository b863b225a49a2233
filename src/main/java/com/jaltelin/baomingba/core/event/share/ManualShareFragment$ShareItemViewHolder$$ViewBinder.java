/*
 * Fills a ShareItemViewHolder's title and icon fields from one inflated channel item. The holder's
 * constructor calls this binder, so both fields are set before bindChannel uses them. unbind nulls
 * the same two fields.
 */
package com.jaltelin.baomingba.core.event.share;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

// Generated code from Butter Knife. Do not modify!
public class ManualShareFragment$ShareItemViewHolder$$ViewBinder<T extends com.jaltelin.baomingba.core.event.share.ManualShareFragment.ShareItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleLabel'");
    target.mTitleLabel = finder.castView(view, R.id.title, "field 'mTitleLabel'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
  }

  @Override public void unbind(T target) {
    target.mTitleLabel = null;
    target.mIcon = null;
  }
}
