/*
 * Binds the authentication screen's layout views to the matching fields of
 * AuthenticateInfoActivity with ButterKnife, and clears them again. bind finds each view by
 * resource id in source through the Finder, casts it to the field's declared type and stores it on
 * the target. unbind sets the same fields back to null. bind must run before the activity reads
 * any of these fields; the activity's onCreate does this by calling ButterKnife.bind right after
 * setContentView.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jaltelin.baomingba.R;

/**
 * The type bound on T lets the binder serve AuthenticateInfoActivity or any subclass, since every
 * access goes through the target's package-visible fields.
 */
public class AuthenticateInfoActivity$$ViewBinder<T extends com.jaltelin.baomingba.core.pay.authenticate.AuthenticateInfoActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so every one of these ids must exist in the inflated
   * layout. The first missing id stops binding with an exception that names the field, and the
   * fields after it stay unassigned.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The four step containers come first. The activity switches their visibility to move between
    // organisation data, contact data and the rejection notice, so these must resolve to the step
    // layouts themselves.
    target.mAllContainer = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mAllContainer'"), R.id.container, "field 'mAllContainer'");
    target.mStep1Container = finder.castView((View) finder.findRequiredView(source, R.id.step1_container, "field 'mStep1Container'"), R.id.step1_container, "field 'mStep1Container'");
    target.mStep2Container = finder.castView((View) finder.findRequiredView(source, R.id.step2_container, "field 'mStep2Container'"), R.id.step2_container, "field 'mStep2Container'");
    target.mStep3Container = finder.castView((View) finder.findRequiredView(source, R.id.step3_container, "field 'mStep3Container'"), R.id.step3_container, "field 'mStep3Container'");
    // Step 1 fields come in container, tip and info groups for organisation name, organisation
    // code, legal user and legal picture. castView converts the found view to the field type, so a
    // layout view whose class doesn't match the field fails here at bind time rather than at first
    // use.
    target.mOrgNameContainer = finder.castView((View) finder.findRequiredView(source, R.id.org_name_container, "field 'mOrgNameContainer'"), R.id.org_name_container, "field 'mOrgNameContainer'");
    target.mOrgNameTip = finder.castView((View) finder.findRequiredView(source, R.id.org_name_tip, "field 'mOrgNameTip'"), R.id.org_name_tip, "field 'mOrgNameTip'");
    target.mOrgNameInfo = finder.castView((View) finder.findRequiredView(source, R.id.org_name_info, "field 'mOrgNameInfo'"), R.id.org_name_info, "field 'mOrgNameInfo'");
    target.mOrgCodeContainer = finder.castView((View) finder.findRequiredView(source, R.id.org_code_container, "field 'mOrgCodeContainer'"), R.id.org_code_container, "field 'mOrgCodeContainer'");
    target.mOrgCodeTip = finder.castView((View) finder.findRequiredView(source, R.id.org_code_tip, "field 'mOrgCodeTip'"), R.id.org_code_tip, "field 'mOrgCodeTip'");
    target.mOrgCodeInfo = finder.castView((View) finder.findRequiredView(source, R.id.org_code_info, "field 'mOrgCodeInfo'"), R.id.org_code_info, "field 'mOrgCodeInfo'");
    target.mLegalUserContainer = finder.castView((View) finder.findRequiredView(source, R.id.legal_user_container, "field 'mLegalUserContainer'"), R.id.legal_user_container, "field 'mLegalUserContainer'");
    target.mLegalUserTip = finder.castView((View) finder.findRequiredView(source, R.id.legal_user_tip, "field 'mLegalUserTip'"), R.id.legal_user_tip, "field 'mLegalUserTip'");
    target.mLegalUserInfo = finder.castView((View) finder.findRequiredView(source, R.id.legal_user_info, "field 'mLegalUserInfo'"), R.id.legal_user_info, "field 'mLegalUserInfo'");
    target.mLegalPicContainer = finder.castView((View) finder.findRequiredView(source, R.id.legal_pic_container, "field 'mLegalPicContainer'"), R.id.legal_pic_container, "field 'mLegalPicContainer'");
    target.mLegalPicTip = finder.castView((View) finder.findRequiredView(source, R.id.legal_pic_tip, "field 'mLegalPicTip'"), R.id.legal_pic_tip, "field 'mLegalPicTip'");
    target.mLegalPicInfo = finder.castView((View) finder.findRequiredView(source, R.id.legal_pic_info, "field 'mLegalPicInfo'"), R.id.legal_pic_info, "field 'mLegalPicInfo'");
    // The next-step button takes the user from step 1 to step 2 after the activity checks the step
    // 1 fields.
    target.mNextStepButton = finder.castView((View) finder.findRequiredView(source, R.id.next_step_btn, "field 'mNextStepButton'"), R.id.next_step_btn, "field 'mNextStepButton'");
    // Step 2 fields for contact name, ID type, ID number, both ID pictures, bound phone, SMS code
    // and the protocol agreement are bound in layout order. Their declared field types in the
    // activity decide what castView must produce.
    target.mUserNameContainer = finder.castView((View) finder.findRequiredView(source, R.id.user_name_container, "field 'mUserNameContainer'"), R.id.user_name_container, "field 'mUserNameContainer'");
    target.mUserNameTip = finder.castView((View) finder.findRequiredView(source, R.id.user_name_tip, "field 'mUserNameTip'"), R.id.user_name_tip, "field 'mUserNameTip'");
    target.mUserNameInfo = finder.castView((View) finder.findRequiredView(source, R.id.user_name_info, "field 'mUserNameInfo'"), R.id.user_name_info, "field 'mUserNameInfo'");
    target.mIdTypeContainer = finder.castView((View) finder.findRequiredView(source, R.id.id_type_container, "field 'mIdTypeContainer'"), R.id.id_type_container, "field 'mIdTypeContainer'");
    target.mIdTypeTip = finder.castView((View) finder.findRequiredView(source, R.id.id_type_tip, "field 'mIdTypeTip'"), R.id.id_type_tip, "field 'mIdTypeTip'");
    target.mIdTypeInfo = finder.castView((View) finder.findRequiredView(source, R.id.id_type_info, "field 'mIdTypeInfo'"), R.id.id_type_info, "field 'mIdTypeInfo'");
    target.mIdTypeImg = finder.castView((View) finder.findRequiredView(source, R.id.id_type_img, "field 'mIdTypeImg'"), R.id.id_type_img, "field 'mIdTypeImg'");
    target.mIdNumberContainer = finder.castView((View) finder.findRequiredView(source, R.id.id_number_container, "field 'mIdNumberContainer'"), R.id.id_number_container, "field 'mIdNumberContainer'");
    target.mIdNumberTip = finder.castView((View) finder.findRequiredView(source, R.id.id_number_tip, "field 'mIdNumberTip'"), R.id.id_number_tip, "field 'mIdNumberTip'");
    target.mIdNumberInfo = finder.castView((View) finder.findRequiredView(source, R.id.id_number_info, "field 'mIdNumberInfo'"), R.id.id_number_info, "field 'mIdNumberInfo'");
    target.mfrontPic = finder.castView((View) finder.findRequiredView(source, R.id.front_pic, "field 'mfrontPic'"), R.id.front_pic, "field 'mfrontPic'");
    target.mBackPic = finder.castView((View) finder.findRequiredView(source, R.id.back_pic, "field 'mBackPic'"), R.id.back_pic, "field 'mBackPic'");
    target.mBindTelContainer = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_container, "field 'mBindTelContainer'"), R.id.bind_tel_container, "field 'mBindTelContainer'");
    target.mBindTelTip = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_tip, "field 'mBindTelTip'"), R.id.bind_tel_tip, "field 'mBindTelTip'");
    target.mBindTelInfo = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_info, "field 'mBindTelInfo'"), R.id.bind_tel_info, "field 'mBindTelInfo'");
    // The countdown wrapper is the tap target that requests an SMS code. The inner text view shows
    // the remaining seconds while the wrapper is disabled.
    target.mCntDownWrapper = finder.castView((View) finder.findRequiredView(source, R.id.cnt_down_wrapper, "field 'mCntDownWrapper'"), R.id.cnt_down_wrapper, "field 'mCntDownWrapper'");
    target.mCountDown = finder.castView((View) finder.findRequiredView(source, R.id.count_down, "field 'mCountDown'"), R.id.count_down, "field 'mCountDown'");
    target.mTelCodeContainer = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_container, "field 'mTelCodeContainer'"), R.id.tel_code_container, "field 'mTelCodeContainer'");
    target.mTelCodeTip = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_tip, "field 'mTelCodeTip'"), R.id.tel_code_tip, "field 'mTelCodeTip'");
    target.mTelCodeInfo = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_info, "field 'mTelCodeInfo'"), R.id.tel_code_info, "field 'mTelCodeInfo'");
    target.mProtocolCheckbox = finder.castView((View) finder.findRequiredView(source, R.id.payment_protocol_checkbox, "field 'mProtocolCheckbox'"), R.id.payment_protocol_checkbox, "field 'mProtocolCheckbox'");
    target.mprotocol = finder.castView((View) finder.findRequiredView(source, R.id.payment_protocol, "field 'mprotocol'"), R.id.payment_protocol, "field 'mprotocol'");
    // The submit wrapper and its label are bound separately because the activity toggles
    // clickability on the wrapper while a submit is in progress.
    target.mGoToPostWrapper = finder.castView((View) finder.findRequiredView(source, R.id.go_to_post_wrapper, "field 'mGoToPostWrapper'"), R.id.go_to_post_wrapper, "field 'mGoToPostWrapper'");
    target.mGoToPost = finder.castView((View) finder.findRequiredView(source, R.id.go_to_post, "field 'mGoToPost'"), R.id.go_to_post, "field 'mGoToPost'");
    // The reject reason view is filled only when a loaded record has status 3, and it sits in the
    // step 3 container.
    target.mRejectReason = finder.castView((View) finder.findRequiredView(source, R.id.reject_reason, "field 'mRejectReason'"), R.id.reject_reason, "field 'mRejectReason'");
    target.mPicDemoInfo = finder.castView((View) finder.findRequiredView(source, R.id.pic_demo_info, "field 'mPicDemoInfo'"), R.id.pic_demo_info, "field 'mPicDemoInfo'");
    // This field is declared as a plain View, so the found view is assigned with a direct cast and
    // castView's type check is not needed.
    target.mUserPicWrapper = (View) finder.findRequiredView(source, R.id.user_pic_wrapper, "field 'mUserPicWrapper'");
    target.mUserPic = finder.castView((View) finder.findRequiredView(source, R.id.user_pic, "field 'mUserPic'"), R.id.user_pic, "field 'mUserPic'");
    target.mAuthUserPicInfo = finder.castView((View) finder.findRequiredView(source, R.id.auth_user_pic_info, "field 'mAuthUserPicInfo'"), R.id.auth_user_pic_info, "field 'mAuthUserPicInfo'");
    target.mFrontPicInfo = finder.castView((View) finder.findRequiredView(source, R.id.front_pic_info, "field 'mFrontPicInfo'"), R.id.front_pic_info, "field 'mFrontPicInfo'");
  }

  /**
   * Reverses bind for the same set of fields, so a field added to bind should also be added here.
   * After this call the target must not touch these views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Nulling the references keeps the target from holding the old view hierarchy. Any later
    // access to these fields on the target yields null.
    target.mAllContainer = null;
    target.mStep1Container = null;
    target.mStep2Container = null;
    target.mStep3Container = null;
    target.mOrgNameContainer = null;
    target.mOrgNameTip = null;
    target.mOrgNameInfo = null;
    target.mOrgCodeContainer = null;
    target.mOrgCodeTip = null;
    target.mOrgCodeInfo = null;
    target.mLegalUserContainer = null;
    target.mLegalUserTip = null;
    target.mLegalUserInfo = null;
    target.mLegalPicContainer = null;
    target.mLegalPicTip = null;
    target.mLegalPicInfo = null;
    target.mNextStepButton = null;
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
    target.mRejectReason = null;
    target.mPicDemoInfo = null;
    target.mUserPicWrapper = null;
    target.mUserPic = null;
    target.mAuthUserPicInfo = null;
    target.mFrontPicInfo = null;
  }
}
