package com.jaltelin.baomingba.core.pay.smspackage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;

public class ShortMessageCountDetailAdapter$ViewHolder$$ViewBinder<T extends ShortMessageCountDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smscount_detail_view, "field 'smscount_detail_view'");
    target.smscount_detail_view = view;
    view = finder.findRequiredView(source, R.id.item_src, "field 'srcView'");
    target.srcView = finder.castView(view, R.id.item_src, "field 'srcView'");
    view = finder.findRequiredView(source, R.id.item_indicator, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.item_indicator, "field 'indicatorView'");
    view = finder.findRequiredView(source, R.id.item_count, "field 'countView'");
    target.countView = finder.castView(view, R.id.item_count, "field 'countView'");
    view = finder.findRequiredView(source, R.id.item_des, "field 'desView'");
    target.desView = finder.castView(view, R.id.item_des, "field 'desView'");
    view = finder.findRequiredView(source, R.id.item_date, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.item_date, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.item_type, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.item_type, "field 'typeView'");
  }

  @Override public void unbind(T target) {
    target.smscount_detail_view = null;
    target.srcView = null;
    target.indicatorView = null;
    target.countView = null;
    target.desView = null;
    target.dateView = null;
    target.typeView = null;
  }
}
