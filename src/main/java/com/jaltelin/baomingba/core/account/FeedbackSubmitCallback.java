/*
 * Handles the server reply to a submitted feedback form and closes the progress dialog in both
 * outcomes.
 */
package com.jaltelin.baomingba.core.account;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FeedbackSubmitCallback extends ApiSubscriber {
  final FBackActivity activity;

  final ProgressDialog dialog;

  FeedbackSubmitCallback(FBackActivity activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(Object response) {
    onSubmitSuccess((EmptyResponse)response);
  }

  /**
   * On success the dialog closes, a short toast is shown and the feedback screen finishes.
   */
  public void onSubmitSuccess(final EmptyResponse resp) {
    dialog.dismiss();
    ToastUtil.show(activity, "\u8c22\u8c22\u60a8\u7684\u53cd\u9988", Toast.LENGTH_SHORT);
    activity.finish();
  }

  @Override
  public void onFail(NetworkResponse resp) {
    // On failure only the dialog closes, so the user stays on the form with their input.
    dialog.dismiss();
  }
}
