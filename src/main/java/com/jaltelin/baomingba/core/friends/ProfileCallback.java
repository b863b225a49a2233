/*
 * Delivers the homepage profile to the view. On success the model read from the response's
 * getEvent goes to showProfile with a true flag and no message; on failure it sends a false flag,
 * a null model and the error message. The view only receives it while it is showing.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.model.HomepageProfileModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.HomePageProfileResponse;

class ProfileCallback extends ApiSubscriber {

  final HomepagePresenter presenter;

  ProfileCallback(HomepagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object t) {
    HomePageProfileResponse data = (HomePageProfileResponse) t;
    handleProfile(data);
  }

  public void handleProfile(HomePageProfileResponse response) {
    HomepageProfileModel model = response.getEvent();
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showProfile(true, model, null);
    }
  }

  @Override
  public void onFail(NetworkResponse networkError) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showProfile(false, (HomepageProfileModel)null, networkError.getMessage());
    }
  }
}
