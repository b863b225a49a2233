/*
 * Reports the result of the authentication-info request to the presenter's view. A success passes
 * true with the response's error message text, and a failure passes false with the network error
 * message. Either outcome is dropped when the presenter has no active view.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class AuthenticationCallback extends ApiSubscriber {

  final HomepagePresenter presenter;

  AuthenticationCallback(HomepagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object t) {
    EmptyResponse data = (EmptyResponse)t;
    handleAuthentication(data);
  }

  public void handleAuthentication(EmptyResponse response) {
    if (presenter.getActiveView() != null) {
      presenter.getActiveView().showAuthenticationResult(true, response.getErrMsg());
    }
  }

  @Override
  public void onFail(NetworkResponse networkError) {
    if (presenter.getActiveView() != null) {
      presenter.getActiveView().showAuthenticationResult(false, networkError.getMessage());
    }
  }
}
