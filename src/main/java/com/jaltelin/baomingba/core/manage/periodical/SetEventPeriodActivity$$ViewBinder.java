/*
 * Connects SetEventPeriodActivity to its layout. bind finds the required list and save views by
 * id, casts them and stores them in mDaysList and mSaveBtn, and unbind sets both fields back to
 * null.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SetEventPeriodActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.manage.periodical.SetEventPeriodActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selection_list, "field 'mDaysList'");
    target.mDaysList = finder.castView(view, R.id.selection_list, "field 'mDaysList'");
    view = finder.findRequiredView(source, R.id.save_menu, "field 'mSaveBtn'");
    target.mSaveBtn = finder.castView(view, R.id.save_menu, "field 'mSaveBtn'");
  }

  @Override
  public void unbind(T target) {
    target.mDaysList = null;
    target.mSaveBtn = null;
  }
}
