/*
 * Handles the reply to saving the edited profile; in either outcome it closes the saving dialog
 * and finishes the person-info screen.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.UserInfoCallback;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class UpdatePersonInfoCallback extends ApiSubscriber {
  final PersonInfoActivity activity;

  UpdatePersonInfoCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object response) {
    onUpdateSuccess((EmptyResponse)response);
  }

  public void onUpdateSuccess(final EmptyResponse resp) {
    activity.savingDialog.dismiss();
    // 重新加载当前用户信息
    AccountManager.getInstance().loadAccountInfo((UserInfoCallback) null);
    activity.finish();
  }

  @Override
  public void onFail(NetworkResponse resp) {
    // On failure no account reload is started before the screen closes.
    activity.savingDialog.dismiss();
    activity.finish();
  }
}
