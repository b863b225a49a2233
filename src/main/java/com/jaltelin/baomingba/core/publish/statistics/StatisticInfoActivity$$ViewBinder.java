/*
 * Binds StatisticInfoActivity's title input, anonymous sign-up switch and publish button to views
 * in the layout, and nulls them on unbind. It has to run after the layout is set; each lookup is
 * required and names the missing field if its id is not found.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class StatisticInfoActivity$$ViewBinder<T extends StatisticInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mTitleInput = finder.castView((View) finder.findRequiredView(source, R.id.title_input, "field 'mTitleInput'"), R.id.title_input, "field 'mTitleInput'");
    target.mHideSignUpSwitch = finder.castView((View) finder.findRequiredView(source, R.id.hide_signup_switch, "field 'mHideSignUpSwitch'"), R.id.hide_signup_switch, "field 'mHideSignUpSwitch'");
    target.publishNow = finder.findRequiredView(source, R.id.publish_now, "field 'publishNow'");
  }

  @Override public void unbind(T target) {
    target.mTitleInput = null;
    target.mHideSignUpSwitch = null;
    target.publishNow = null;
  }
}
