/*
 * Looks up the four views that WithdrawalAllAccountActivity reads through its bound fields,
 * assigns them, and nulls them again on unbind. bind has to run before the activity touches
 * wxAvatar, wxName, wxBind or aliCountsList, and ButterKnife.bind(this) in its onCreate does this
 * right after setContentView.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;

public class WithdrawalAllAccountActivity$$ViewBinder<T extends WithdrawalAllAccountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted field
    // description goes into the error message. castView then casts to the field's declared type,
    // so a field type in the activity has to match the view in the layout.
    view = finder.findRequiredView(source, R.id.withdrawal_all_wx_avatar, "field 'wxAvatar'");
    target.wxAvatar = finder.castView(view, R.id.withdrawal_all_wx_avatar, "field 'wxAvatar'");
    view = finder.findRequiredView(source, R.id.withdrawal_all_wx_name, "field 'wxName'");
    target.wxName = finder.castView(view, R.id.withdrawal_all_wx_name, "field 'wxName'");
    view = finder.findRequiredView(source, R.id.withdrawal_all_wx_bind, "field 'wxBind'");
    target.wxBind = finder.castView(view, R.id.withdrawal_all_wx_bind, "field 'wxBind'");
    view = finder.findRequiredView(source, R.id.withdrawal_all_ali_counts, "field 'aliCountsList'");
    target.aliCountsList = finder.castView(view, R.id.withdrawal_all_ali_counts, "field 'aliCountsList'");
  }

  /**
   * Drops every view reference so the activity no longer holds views after unbinding.
   */
  @Override public void unbind(T target) {
    target.wxAvatar = null;
    target.wxName = null;
    target.wxBind = null;
    target.aliCountsList = null;
  }
}
