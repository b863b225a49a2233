/*
 * Reports the outcome of an invite request as a short toast on the given activity. Success shows
 * one fixed message; failure shows another fixed message and does not use the error details.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class InviteFriendCallback extends ApiSubscriber {
  final EventShareFragment target;
  final Activity activity;

  InviteFriendCallback(EventShareFragment target, Activity activity) {
    super();
    this.target = target;
    this.activity = activity;
  }

  @Override public void onSuccess(Object result) {
    // The cast assumes the request emits an EmptyResponse. The response is never read, because
    // success carries no data.
    onInviteSuccess((EmptyResponse)result);
  }

  public void onInviteSuccess(EmptyResponse response) {
			ToastUtil.show(activity, "邀请好友成功", Toast.LENGTH_SHORT);
  }

  @Override public void onFail(NetworkResponse error) {
    ToastUtil.show(activity, "邀请失败", Toast.LENGTH_SHORT);
  }
}
