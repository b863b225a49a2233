/*
 * Shows a short toast on the manual share activity when an invite request finishes. There is one
 * fixed message for success and another for any failure; the response body and the error are not
 * inspected.
 */
package com.jaltelin.baomingba.core.event.share;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ManualShareInviteCallback extends ApiSubscriber {
  final ManualShareActivity activity;

  ManualShareInviteCallback(ManualShareActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void onSuccess(Object result) {
    // The cast to EmptyResponse means any other result type throws before the toast is shown.
    onInviteSuccess((EmptyResponse)result);
  }

  public void onInviteSuccess(EmptyResponse response) {
			ToastUtil.show(activity, "邀请好友成功", Toast.LENGTH_SHORT);
  }

  @Override public void onFail(NetworkResponse error) {
    ToastUtil.show(activity, "邀请失败", Toast.LENGTH_SHORT);
  }
}
