/*
 * Binds the views of an InputPhoneFragment layout to the fragment's package-private fields, and
 * clears them again. bind looks up each view by id in the given source through the ButterKnife
 * Finder. findRequiredView gets the field description to report if an id is absent, and castView
 * converts the result to the field's widget type. unbind sets each of the ten fields back to null,
 * so fragment code reading them afterwards gets null until bind runs again.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class InputPhoneFragment$$ViewBinder<T extends com.jaltelin.baomingba.core.authenticate.InputPhoneFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single scratch reference is reused for every lookup; each result is stored in its
		// typed field before the next lookup overwrites it.
		View view;
		view = finder.castView(finder.findRequiredView(source, R.id.user_phone_input, "field 'mPhoneInput'"), R.id.user_phone_input, "field 'mPhoneInput'");
		target.mPhoneInput = (EditText) view;

		// No castView here: mCountDownWrapper is declared as a plain View, so the found view is
		// stored as it is.
		view = finder.findRequiredView(source, R.id.cnt_down_wrapper, "field 'mCountDownWrapper'");
		target.mCountDownWrapper = view;

		view = finder.castView(finder.findRequiredView(source, R.id.count_down, "field 'mCountDownView'"), R.id.count_down, "field 'mCountDownView'");
		target.mCountDownView = (TextView) view;

		view = finder.castView(finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'"), R.id.code_input, "field 'mCodeInput'");
		target.mCodeInput = (EditText) view;

		view = finder.castView(finder.findRequiredView(source, R.id.validate_btn, "field 'mValidateBtn'"), R.id.validate_btn, "field 'mValidateBtn'");
		target.mValidateBtn = (Button) view;

		view = finder.castView(finder.findRequiredView(source, R.id.agreement, "field 'mUserAgreement'"), R.id.agreement, "field 'mUserAgreement'");
		target.mUserAgreement = (TextView) view;

		view = finder.castView(finder.findRequiredView(source, R.id.agree_checkbox, "field 'mCheckbox'"), R.id.agree_checkbox, "field 'mCheckbox'");
		target.mCheckbox = (CheckBox) view;

		view = finder.castView(finder.findRequiredView(source, R.id.pic_code_input, "field 'mPicCodeInput'"), R.id.pic_code_input, "field 'mPicCodeInput'");
		target.mPicCodeInput = (EditText) view;

		// Like the countdown wrapper, the picture-code wrapper is a plain View and needs no cast.
		view = finder.findRequiredView(source, R.id.pic_code_img_wrapper, "field 'mPicCodeImgWrapper'");
		target.mPicCodeImgWrapper = view;

		view = finder.castView(finder.findRequiredView(source, R.id.pic_code_img, "field 'mPicCodeImg'"), R.id.pic_code_img, "field 'mPicCodeImg'");
		target.mPicCodeImg = (ImageView) view;

	}

	/**
	 * Reverses bind field by field, so the fragment keeps no view references once it is unbound.
	 */
	@Override
	public void unbind(T target) {
		target.mPhoneInput = null;
		target.mCountDownWrapper = null;
		target.mCountDownView = null;
		target.mCodeInput = null;
		target.mValidateBtn = null;
		target.mUserAgreement = null;
		target.mCheckbox = null;
		target.mPicCodeInput = null;
		target.mPicCodeImgWrapper = null;
		target.mPicCodeImg = null;

	}
}
