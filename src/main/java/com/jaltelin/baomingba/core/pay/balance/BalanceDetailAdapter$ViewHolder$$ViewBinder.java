/*
 * Assigns the six views of one balance row to the fields of BalanceDetailAdapter.ViewHolder, and
 * clears them again. balance_detail_view is stored as a plain View with no cast. The other five
 * views are cast to their declared field types, TextView or UnreadIndicator. Every lookup is
 * required, so a row layout missing any of these ids fails during binding. unbind nulls all six
 * fields.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class BalanceDetailAdapter$ViewHolder$$ViewBinder<T extends BalanceDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance_detail_view, "field 'balance_detail_view'");
    target.balance_detail_view = view;
    view = finder.findRequiredView(source, R.id.item_src, "field 'srcView'");
    target.srcView = finder.castView(view, R.id.item_src, "field 'srcView'");
    view = finder.findRequiredView(source, R.id.item_indicator, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.item_indicator, "field 'indicatorView'");
    view = finder.findRequiredView(source, R.id.item_money, "field 'moneyView'");
    target.moneyView = finder.castView(view, R.id.item_money, "field 'moneyView'");
    view = finder.findRequiredView(source, R.id.item_event, "field 'eventView'");
    target.eventView = finder.castView(view, R.id.item_event, "field 'eventView'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.item_date, "field 'dateView'");
  }

  @Override public void unbind(T target) {
    target.balance_detail_view = null;
    target.srcView = null;
    target.indicatorView = null;
    target.moneyView = null;
    target.eventView = null;
    target.dateView = null;
  }
}
