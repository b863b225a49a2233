/*
 * Binds the survey activity's seven view fields to the views with the matching ids in its inflated
 * layout and sets them back to null on unbind. bind runs from ButterKnife.bind(this) in onCreate.
 * That call comes after setContentView, so the ids can be found.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class SurveyActivity$$ViewBinder<T extends SurveyActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into the error
    // message. castView then converts the view to the field's declared type, such as EditText or
    // SwitchButton.
    view = finder.findRequiredView(source, R.id.title_input, "field 'mTitleInput'");
    target.mTitleInput = finder.castView(view, R.id.title_input, "field 'mTitleInput'");
    view = finder.findRequiredView(source, R.id.hide_signup_switch, "field 'mHideSignUpSwitch'");
    target.mHideSignUpSwitch = finder.castView(view, R.id.hide_signup_switch, "field 'mHideSignUpSwitch'");
    view = finder.findRequiredView(source, R.id.survey_detail_input, "field 'mSurveyDetail'");
    target.mSurveyDetail = finder.castView(view, R.id.survey_detail_input, "field 'mSurveyDetail'");
    view = finder.findRequiredView(source, R.id.publish_now, "field 'publishNow'");
    // publishNow, moreSettings and the cut-off wrapper are declared as plain View, so they are
    // assigned without a cast.
    target.publishNow = view;
    view = finder.findRequiredView(source, R.id.more_settings, "field 'moreSettings'");
    target.moreSettings = view;
    view = finder.findRequiredView(source, R.id.survey_cutoff_limit_wrapper, "field 'mSurveyCutOffLimitWrapper'");
    target.mSurveyCutOffLimitWrapper = view;
    view = finder.findRequiredView(source, R.id.survey_cutoff_limit, "field 'mSurveyCutOffLimit'");
    target.mSurveyCutOffLimit = finder.castView(view, R.id.survey_cutoff_limit, "field 'mSurveyCutOffLimit'");
  }

  /**
   * Each field set in bind is cleared here, so the activity stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.mTitleInput = null;
    target.mHideSignUpSwitch = null;
    target.mSurveyDetail = null;
    target.publishNow = null;
    target.moreSettings = null;
    target.mSurveyCutOffLimitWrapper = null;
    target.mSurveyCutOffLimit = null;
  }
}
