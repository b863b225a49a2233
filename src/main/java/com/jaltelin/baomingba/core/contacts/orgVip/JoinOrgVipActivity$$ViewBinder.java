/*
 * Connects the sixteen annotated view fields of JoinOrgVipActivity to views in its inflated layout
 * and later releases them. bind looks up each id in source and assigns the result to the matching
 * field. unbind clears exactly the same fields, so a field added to one method must also be added
 * to the other. The activity reaches this binder through ButterKnife.bind(this) in onCreate, which
 * it calls right after setContentView, so every id is already in the view tree when bind runs.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class JoinOrgVipActivity$$ViewBinder<T extends JoinOrgVipActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when an id is missing from the
     * layout. castView converts the found view to the field's declared type, such as EditText for
     * mUserNameInfo or LinearLayout for mAllContainer. A layout whose view type does not match the
     * field therefore fails here, at bind time, rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mAllContainer = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mAllContainer'"), R.id.container, "field 'mAllContainer'");
        target.mUserNameContainer = finder.castView((View) finder.findRequiredView(source, R.id.user_name_container, "field 'mUserNameContainer'"), R.id.user_name_container, "field 'mUserNameContainer'");
        target.mUserNameTip = finder.castView((View) finder.findRequiredView(source, R.id.user_name_tip, "field 'mUserNameTip'"), R.id.user_name_tip, "field 'mUserNameTip'");
        target.mUserNameInfo = finder.castView((View) finder.findRequiredView(source, R.id.user_name_info, "field 'mUserNameInfo'"), R.id.user_name_info, "field 'mUserNameInfo'");
        target.mBindTelContainer = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_container, "field 'mBindTelContainer'"), R.id.bind_tel_container, "field 'mBindTelContainer'");
        target.mBindTelInfo = finder.castView((View) finder.findRequiredView(source, R.id.bind_tel_info, "field 'mBindTelInfo'"), R.id.bind_tel_info, "field 'mBindTelInfo'");
        target.mCntDownWrapper = finder.castView((View) finder.findRequiredView(source, R.id.cnt_down_wrapper, "field 'mCntDownWrapper'"), R.id.cnt_down_wrapper, "field 'mCntDownWrapper'");
        target.mCountDown = finder.castView((View) finder.findRequiredView(source, R.id.count_down, "field 'mCountDown'"), R.id.count_down, "field 'mCountDown'");
        target.mTelCodeContainer = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_container, "field 'mTelCodeContainer'"), R.id.tel_code_container, "field 'mTelCodeContainer'");
        target.mTelCodeTip = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_tip, "field 'mTelCodeTip'"), R.id.tel_code_tip, "field 'mTelCodeTip'");
        target.mTelCodeInfo = finder.castView((View) finder.findRequiredView(source, R.id.tel_code_info, "field 'mTelCodeInfo'"), R.id.tel_code_info, "field 'mTelCodeInfo'");
        target.mIdNumberContainer = finder.castView((View) finder.findRequiredView(source, R.id.id_number_container, "field 'mIdNumberContainer'"), R.id.id_number_container, "field 'mIdNumberContainer'");
        target.mIdNumberTip = finder.castView((View) finder.findRequiredView(source, R.id.id_number_tip, "field 'mIdNumberTip'"), R.id.id_number_tip, "field 'mIdNumberTip'");
        target.mIdNumberInfo = finder.castView((View) finder.findRequiredView(source, R.id.id_number_info, "field 'mIdNumberInfo'"), R.id.id_number_info, "field 'mIdNumberInfo'");
        target.mGoToPostWrapper = finder.castView((View) finder.findRequiredView(source, R.id.go_to_post_wrapper, "field 'mGoToPostWrapper'"), R.id.go_to_post_wrapper, "field 'mGoToPostWrapper'");
        target.mGoToPost = finder.castView((View) finder.findRequiredView(source, R.id.go_to_post, "field 'mGoToPost'"), R.id.go_to_post, "field 'mGoToPost'");

    }

    /**
     * Drops the activity's references to its views; any of these fields read after this point is
     * null.
     */
    @Override
    public void unbind(T target) {
        target.mAllContainer = null;
        target.mUserNameContainer = null;
        target.mUserNameTip = null;
        target.mUserNameInfo = null;
        target.mBindTelContainer = null;
        target.mBindTelInfo = null;
        target.mCntDownWrapper = null;
        target.mCountDown = null;
        target.mTelCodeContainer = null;
        target.mTelCodeTip = null;
        target.mTelCodeInfo = null;
        target.mIdNumberContainer = null;
        target.mIdNumberTip = null;
        target.mIdNumberInfo = null;
        target.mGoToPostWrapper = null;
        target.mGoToPost = null;
    }
}
