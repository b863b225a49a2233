/*
 * Binds StatisticActivity's annotated fields to views in its inflated layout and sets them back to
 * null on unbind. bind has to run after the layout is set, because every lookup is required and
 * reports the named field when its id is absent.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class StatisticActivity$$ViewBinder<T extends StatisticActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mHistory = finder.findRequiredView(source, R.id.stat_history, "field 'mHistory'");
    // castView converts the found View to the field's declared type, here the text input and the
    // switch; plain View fields skip this step.
    target.mTitleInput = finder.castView((View) finder.findRequiredView(source, R.id.title_input, "field 'mTitleInput'"), R.id.title_input, "field 'mTitleInput'");
    target.mHideSignUpSwitch = finder.castView((View) finder.findRequiredView(source, R.id.hide_signup_switch, "field 'mHideSignUpSwitch'"), R.id.hide_signup_switch, "field 'mHideSignUpSwitch'");
    target.publishNow = finder.findRequiredView(source, R.id.publish_now, "field 'publishNow'");
  }

  @Override public void unbind(T target) {
    target.mHistory = null;
    target.mTitleInput = null;
    target.mHideSignUpSwitch = null;
    target.publishNow = null;
  }
}
