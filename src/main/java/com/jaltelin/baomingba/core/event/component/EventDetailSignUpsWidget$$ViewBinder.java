/*
 * Wires the sign-up widget's five view fields from its inflated layout and clears them again. bind
 * looks up each id with findRequiredView, which makes ButterKnife throw an error naming the field
 * if the id is absent, then casts the view to the field's declared type. The two wrapper fields
 * are plain Views and take the result uncast. unbind nulls the same five fields so the widget
 * stops holding the views.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import com.jaltelin.baomingba.R;

public class EventDetailSignUpsWidget$$ViewBinder<T extends com.jaltelin.baomingba.core.event.component.EventDetailSignUpsWidget> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.event_signup_list, "field 'mSignupGrid'");
		target.mSignupGrid = finder.castView(view, R.id.event_signup_list, "field 'mSignupGrid'");
		view = finder.findRequiredView(source, R.id.event_signup_count, "field 'mSignupCntText'");
		target.mSignupCntText = finder.castView(view, R.id.event_signup_count, "field 'mSignupCntText'");
		view = finder.findRequiredView(source, R.id.signup_list_wrapper, "field 'mSignupListWrapper'");
		target.mSignupListWrapper = view;
		view = finder.findRequiredView(source, R.id.signup_title_wrapper, "field 'mSignupTitleWrapper'");
		target.mSignupTitleWrapper = view;
		view = finder.findRequiredView(source, R.id.event_header_text, "field 'mHeaderText'");
		target.mHeaderText = finder.castView(view, R.id.event_header_text, "field 'mHeaderText'");
	}

	@Override public void unbind(T target) {
		target.mSignupGrid = null;
		target.mSignupCntText = null;
		target.mSignupListWrapper = null;
		target.mSignupTitleWrapper = null;
		target.mHeaderText = null;
	}
}
