/*
 * Turns the follow request's outcome into a single flag for the homepage view: true on success and
 * false on failure, with no message passed in either case. The flag is delivered only while the
 * presenter reports its view as showing.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FollowCallback extends ApiSubscriber {
  final HomepagePresenter presenter;

  FollowCallback(HomepagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object t) {
    EmptyResponse data = (EmptyResponse)t;
    handleFollow(data);
  }

  public void handleFollow(EmptyResponse response) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showFollowResult(true);
    }
  }

  @Override
  public void onFail(NetworkResponse networkError) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showFollowResult(false);
    }
  }
}
