/*
 * Binds the reward dialog's eight view fields to views in its inflated layout, and clears them
 * again. bind looks up each id in source and assigns the result to the matching field on target.
 * unbind sets every one of those fields back to null, so it belongs after the dialog's views are
 * no longer used.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

public class BMBRewardDialog$$ViewBinder<T extends BMBRewardDialog> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and castView converts the
        // found view to the field's declared type, so a layout change that drops or retypes a view
        // shows up here at bind time.
        target.txtViewHeaderText =
                finder.castView((View) finder.findRequiredView(source, R.id.reward_header_text, "field 'txtViewHeaderText'"), R.id.reward_header_text, "field 'txtViewHeaderText'");
        target.btnExit =
                finder.castView((View) finder.findRequiredView(source, R.id.reward_exit, "field 'btnExit'"), R.id.reward_exit, "field 'btnExit'");
        target.edtRewardInput =
                finder.castView((View) finder.findRequiredView(source, R.id.reward_edt_input, "field 'edtRewardInput'"), R.id.reward_edt_input, "field 'edtRewardInput'");
        target.btnDice =
                finder.castView((View) finder.findRequiredView(source, R.id.reward_btn_dice, "field 'btnDice'"), R.id.reward_btn_dice, "field 'btnDice'");
        target.btnSend =
                finder.castView((View) finder.findRequiredView(source, R.id.reward_btn_send, "field 'btnSend'"), R.id.reward_btn_send, "field 'btnSend'");
        target.keyboard =
                finder.castView((View) finder.findRequiredView(source, R.id.reward_number_keyboard, "field 'keyboard'"), R.id.reward_number_keyboard, "field 'keyboard'");
        // These two fields are declared as plain View, so the lookup result is assigned without
        // castView.
        target.mInputWrapper =
                (View) finder.findRequiredView(source, R.id.reward_input_wrapper, "field 'mInputWrapper'");
        target.mContainer =
                (View) finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    @Override
    public void unbind(T target) {
        target.txtViewHeaderText = null;
        target.btnExit = null;
        target.edtRewardInput = null;
        target.btnDice = null;
        target.btnSend = null;
        target.keyboard = null;
        target.mInputWrapper = null;
        target.mContainer = null;
    }

}
