/*
 * Assigns the activity's annotated view fields by ID through the ButterKnife finder and clears
 * them again on unbind. Each lookup is required, so a missing view fails with the quoted field
 * description. Typed fields pass through castView, which reports the same description on a wrong
 * view class; fields declared as plain View skip the cast.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class NewSignInActivity$$ViewBinder<T extends NewSignInActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleInput = finder.castView((View) finder.findRequiredView(source, R.id.title_input, "field 'mTitleInput'"), R.id.title_input, "field 'mTitleInput'");
        target.mHideSignUpSwitch = finder.castView((View) finder.findRequiredView(source, R.id.hide_signup_switch, "field 'mHideSignUpSwitch'"), R.id.hide_signup_switch, "field 'mHideSignUpSwitch'");
        target.publishNow = (View) finder.findRequiredView(source, R.id.publish_now, "field 'publishNow'");
        target.mBeginTimeWrapper = (View) finder.findRequiredView(source, R.id.beginTime_wrapper, "field 'mBeginTimeWrapper'");
        target.mSignUpTime = finder.castView((View) finder.findRequiredView(source, R.id.signUpTimeText, "field 'mSignUpTime'"), R.id.signUpTimeText, "field 'mSignUpTime'");
        target.mEndTimeWrapper = (View) finder.findRequiredView(source, R.id.endTime_wrapper, "field 'mEndTimeWrapper'");
        target.mExpireTime = finder.castView((View) finder.findRequiredView(source, R.id.expireTimeText, "field 'mExpireTime'"), R.id.expireTimeText, "field 'mExpireTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field releases the view references, so the activity keeps no views
        // after unbind.
        target.mTitleInput = null;
        target.mHideSignUpSwitch = null;
        target.publishNow = null;
        target.mBeginTimeWrapper = null;
        target.mSignUpTime = null;
        target.mEndTimeWrapper = null;
        target.mExpireTime = null;
    }
}
