/*
 * Assigns the eight view fields of a ValidateCodeFragment from its inflated layout by resource id,
 * and sets them all back to null in unbind. Each lookup goes through findRequiredView with a field
 * description for its error message. castView then checks the type for the TextView, EditText and
 * Button fields, while mValidateCntDownWrapper is kept as a plain View. The ids used here must
 * match the layout that ValidateCodeFragment inflates.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jaltelin.baomingba.R;

public class ValidateCodeFragment$$ViewBinder<T extends ValidateCodeFragment> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(final Finder finder, final T target, Object source) {
        target.mValidateTip0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.validate_code_tip_0, "field 'mValidateTip0'"), R.id.validate_code_tip_0, "field 'mValidateTip0'");
        target.mValidateTip1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.validate_code_tip_1, "field 'mValidateTip1'"), R.id.validate_code_tip_1, "field 'mValidateTip1'");
        target.mValidateTip2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.validate_code_tip_2, "field 'mValidateTip2'"), R.id.validate_code_tip_2, "field 'mValidateTip2'");
        target.mValidatePhoneNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.validate_identified_code_phone, "field 'mValidatePhoneNumber'"), R.id.validate_identified_code_phone, "field 'mValidatePhoneNumber'");
        // This is the clickable resend area. ValidateCodeFragment disables it when a countdown
        // starts and enables it again in enableSendButton.
        target.mValidateCntDownWrapper = (View) finder.findRequiredView(source, R.id.validate_cnt_down_wrapper, "field 'mValidateCntDownWrapper'");
        target.mValidateCntDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.validate_count_down, "field 'mValidateCntDown'"), R.id.validate_count_down, "field 'mValidateCntDown'");
        target.mValidateCodeInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.vilidate_code_input, "field 'mValidateCodeInput'"), R.id.vilidate_code_input, "field 'mValidateCodeInput'");
        target.mValidateBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.validate_btn, "field 'mValidateBtn'"), R.id.validate_btn, "field 'mValidateBtn'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        // After unbind, the fragment keeps no references to these eight views.
        target.mValidateTip0 = null;
        target.mValidateTip1 = null;
        target.mValidateTip2 = null;
        target.mValidatePhoneNumber = null;
        target.mValidateCntDownWrapper = null;
        target.mValidateCntDown = null;
        target.mValidateCodeInput = null;
        target.mValidateBtn = null;
    }
}
