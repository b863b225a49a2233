/*
 * Binds mBtnCreateMenu to menu_add and mShareLayout to share_label on a ShareBmbPickerActivity;
 * findRequiredView throws when either id is missing from the layout.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class ShareBmbPickerActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.contacts.namelist.ShareBmbPickerActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_add, "field 'mBtnCreateMenu'");
    target.mBtnCreateMenu = (TextView) finder.castView(view, R.id.menu_add, "field 'mBtnCreateMenu'");
    view = finder.findRequiredView(source, R.id.share_label, "field 'mShareLayout'");
    target.mShareLayout = (LinearLayout) finder.castView(view, R.id.share_label, "field 'mShareLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mBtnCreateMenu = null;
    target.mShareLayout = null;
  }
}
