/*
 * Fills AuthenticateDoneActivity's view fields from the layout passed to ButterKnife.bind, and
 * clears them again in unbind. Each field is looked up by its resource id and cast to the field's
 * declared type. bind needs the layout to be in place already.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Binds the @Bind fields of AuthenticateDoneActivity by id.
 */
public class AuthenticateDoneActivity$$ViewBinder<T extends AuthenticateDoneActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails at bind time if an id is missing from the layout. The quoted field name
   * is used only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.authDoneImg = finder.castView((View) finder.findRequiredView(source, R.id.auth_done_img, "field 'authDoneImg'"), R.id.auth_done_img, "field 'authDoneImg'");
    target.orgUserNameTip = finder.castView((View) finder.findRequiredView(source, R.id.org_user_name_tip, "field 'orgUserNameTip'"), R.id.org_user_name_tip, "field 'orgUserNameTip'");
    target.orgUserNameInfo = finder.castView((View) finder.findRequiredView(source, R.id.org_user_name_info, "field 'orgUserNameInfo'"), R.id.org_user_name_info, "field 'orgUserNameInfo'");
    target.orgUserCodeTip = finder.castView((View) finder.findRequiredView(source, R.id.org_user_code_tip, "field 'orgUserCodeTip'"), R.id.org_user_code_tip, "field 'orgUserCodeTip'");
    target.orgUserCodeInfo = finder.castView((View) finder.findRequiredView(source, R.id.org_user_code_info, "field 'orgUserCodeInfo'"), R.id.org_user_code_info, "field 'orgUserCodeInfo'");
    target.authDoneTimeInfo = finder.castView((View) finder.findRequiredView(source, R.id.auth_done_time_info, "field 'authDoneTimeInfo'"), R.id.auth_done_time_info, "field 'authDoneTimeInfo'");
    // orgUserDoneInfo is bound to R.id.auth_done_info; the field name and the id name differ.
    target.orgUserDoneInfo = finder.castView((View) finder.findRequiredView(source, R.id.auth_done_info, "field 'orgUserDoneInfo'"), R.id.auth_done_info, "field 'orgUserDoneInfo'");
    target.authUpdate = finder.castView((View) finder.findRequiredView(source, R.id.auth_update, "field 'authUpdate'"), R.id.auth_update, "field 'authUpdate'");
  }

  /**
   * Nulls the same eight fields that bind sets, so the activity stops holding views. A field added
   * to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.authDoneImg = null;
    target.orgUserNameTip = null;
    target.orgUserNameInfo = null;
    target.orgUserCodeTip = null;
    target.orgUserCodeInfo = null;
    target.authDoneTimeInfo = null;
    target.orgUserDoneInfo = null;
    target.authUpdate = null;
  }
}
