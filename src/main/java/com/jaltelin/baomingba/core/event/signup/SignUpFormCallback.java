/*
 * Receives the result of loading a sign-up form and passes it to the activity. On success the form
 * is stored on the activity, then conditions are prepared and merged with the cache. On failure an
 * error dialog is shown. Both paths dismiss the loading view first and do nothing if the activity
 * is already finishing.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class SignUpFormCallback extends ApiSubscriber<SignUpForm> {

  final SignUpFormActivity activity;

  SignUpFormCallback(SignUpFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(SignUpForm signUpForm) {
    showForm(signUpForm);
  }

  public void showForm(SignUpForm form) {
    // A finishing activity gets no UI updates, so the loaded form is dropped here.
    if (activity.isFinishing()) {
      return;
    }
    activity.dismissLoadingView();
    // The form is stored on the activity first, so mergeFormWithCache gets the same instance that
    // the activity holds.
    activity.signUpForm = form;
    activity.prepareConditions();
    activity.mergeFormWithCache(activity.signUpForm);

  }

  @Override
  public void onFail(NetworkResponse response) {
    if (activity.isFinishing()) {
      return;
    }
    activity.dismissLoadingView();
    new MessageDialog(activity).setMessage("加载报名信息失败").show();
  }
}
