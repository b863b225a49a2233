/*
 * Attaches the views of UserVerifyActivity's layout to its fields when bind runs, and clears every
 * one of them in unbind. The form falls into rows for user name, ID type, ID number, bound phone
 * and phone code, each with a container, a tip and an info view. Beside these rows are two picture
 * views, a countdown, a protocol checkbox and a post button. bind must run once the layout exists,
 * since each lookup searches source for its id.
 */
package com.jaltelin.baomingba.core.pay.userverify;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of UserVerifyActivity by id.
 */
public class UserVerifyActivity$$ViewBinder<T extends UserVerifyActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is searched with findRequiredView, which throws when an id is absent, and castView then
   * casts to the field's declared type and throws on a mismatch. The quoted field name in each
   * call identifies the field in those errors. A single missing or mistyped view therefore stops
   * the whole bind partway, leaving the earlier fields set and the later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The outer container, bound under the generic container id.
    target.mAllContainer = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mAllContainer'"), R.id.container, "field 'mAllContainer'");
    // User name row: container, tip and info view.
    target.mUserNameContainer = finder.castView((View) finder.findRequiredView(source, R.id.user_name_container, "field 'mUserNameContainer'"), R.id.user_name_container, "field 'mUserNameContainer'");
    target.mUserNameTip = finder.castView((View) finder.findRequiredView(source, R.id.user_name_tip, "field 'mUserNameTip'"), R.id.user_name_tip, "field 'mUserNameTip'");
    target.mUserNameInfo = finder.castView((View) finder.findRequiredView(source, R.id.user_name_info, "field 'mUserNameInfo'"), R.id.user_name_info, "field 'mUserNameInfo'");
    // The ID type row adds mIdTypeImg alongside its container, tip and info view.
    target.mIdTypeContainer = finder.castView((View) finder.findRequiredView(source, R.id.id_type_container, "field 'mIdTypeContainer'"), R.id.id_type_container, "field 'mIdTypeContainer'");
    target.mIdTypeTip = finder.castView((View) finder.findRequiredView(source, R.id.id_type_tip, "field 'mIdTypeTip'"), R.id.id_type_tip, "field 'mIdTypeTip'");
    target.mIdTypeInfo = finder.castView((View) finder.findRequiredView(source, R.id.id_type_info, "field 'mIdTypeInfo'"), R.id.id_type_info, "field 'mIdTypeInfo'");
    target.mIdTypeImg = finder.castView((View) finder.findRequiredView(source, R.id.id_type_img, "field 'mIdTypeImg'"), R.id.id_type_img, "field 'mIdTypeImg'");
    // ID number row: container, tip and info view.
    target.mIdNumberContainer = finder.castView((View) finder.findRequiredView(source, R.id.id_number_container, "field 'mIdNumberContainer'"), R.id.id_number_container, "field 'mIdNumberContainer'");
    target.mIdNumberTip = finder.castView((View) finder.findRequiredView(source, R.id.id_number_tip, "field 'mIdNumberTip'"), R.id.id_number_tip, "field 'mIdNumberTip'");
    target.mIdNumberInfo = finder.castView((View) finder.findRequiredView(source, R.id.id_number_info, "field 'mIdNumberInfo'"), R.id.id_number_info, "field 'mIdNumberInfo'");
    // Front and back picture views, each bound by its own id.
    target.mfrontPic = finder.castView((View) finder.findRequiredView(source, R.id.front_pic, "field 'mfrontPic'"), R.id.front_pic, "field 'mfrontPic'");
    target.mBackPic = finder.castView((View) finder.findRequiredView(source, R.id.back_pic, "field 'mBackPic'"), R.id.back_pic, "field 'mBackPic'");
    // Bound phone row, followed by the countdown wrapper and the countdown view itself.
    target.mBindTelContainer = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_container, "field 'mBindTelContainer'"), R.id.bind_tel_container, "field 'mBindTelContainer'");
    target.mBindTelTip = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_tip, "field 'mBindTelTip'"), R.id.bind_tel_tip, "field 'mBindTelTip'");
    target.mBindTelInfo = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_info, "field 'mBindTelInfo'"), R.id.bind_tel_info, "field 'mBindTelInfo'");
    target.mCntDownWrapper = finder.castView((View) finder.findRequiredView(source, R.id.cnt_down_wrapper, "field 'mCntDownWrapper'"), R.id.cnt_down_wrapper, "field 'mCntDownWrapper'");
    target.mCountDown = finder.castView((View) finder.findRequiredView(source, R.id.count_down, "field 'mCountDown'"), R.id.count_down, "field 'mCountDown'");
    // Phone code row: container, tip and info view.
    target.mTelCodeContainer = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_container, "field 'mTelCodeContainer'"), R.id.tel_code_container, "field 'mTelCodeContainer'");
    target.mTelCodeTip = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_tip, "field 'mTelCodeTip'"), R.id.tel_code_tip, "field 'mTelCodeTip'");
    target.mTelCodeInfo = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_info, "field 'mTelCodeInfo'"), R.id.tel_code_info, "field 'mTelCodeInfo'");
    // The protocol checkbox and mprotocol use the payment_protocol ids.
    target.mProtocolCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mProtocolCheckbox'"), R.id.payment_protocol_checkbox, "field 'mProtocolCheckbox'");
    target.mprotocol = finder.castView((View) finder.findRequiredView(source, R.id.payment_protocol, "field 'mprotocol'"), R.id.payment_protocol, "field 'mprotocol'");
    // The post button and its wrapper come last.
    target.mGoToPostWrapper = finder.castView((View) finder.findRequiredView(source, R.id.go_to_post_wrapper, "field 'mGoToPostWrapper'"), R.id.go_to_post_wrapper, "field 'mGoToPostWrapper'");
    target.mGoToPost = finder.castView((View) finder.findRequiredView(source, R.id.go_to_post, "field 'mGoToPost'"), R.id.go_to_post, "field 'mGoToPost'");
  }

  /**
   * Sets all twenty-five fields back to null, in the order bind filled them, so the activity keeps
   * no views after unbinding. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mAllContainer = null;
    target.mUserNameContainer = null;
    target.mUserNameTip = null;
    target.mUserNameInfo = null;
    target.mIdTypeContainer = null;
    target.mIdTypeTip = null;
    target.mIdTypeInfo = null;
    target.mIdTypeImg = null;
    target.mIdNumberContainer = null;
    target.mIdNumberTip = null;
    target.mIdNumberInfo = null;
    target.mfrontPic = null;
    target.mBackPic = null;
    target.mBindTelContainer = null;
    target.mBindTelTip = null;
    target.mBindTelInfo = null;
    target.mCntDownWrapper = null;
    target.mCountDown = null;
    target.mTelCodeContainer = null;
    target.mTelCodeTip = null;
    target.mTelCodeInfo = null;
    target.mProtocolCheckbox = null;
    target.mprotocol = null;
    target.mGoToPostWrapper = null;
    target.mGoToPost = null;
  }
}
