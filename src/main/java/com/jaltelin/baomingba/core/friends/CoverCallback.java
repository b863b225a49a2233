/*
 * Delivers the cover-change result to the homepage view: the new cover value from the response on
 * success, or the network error message on failure, each with a result flag. Nothing is shown
 * unless the presenter reports its view as showing.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.ChangeCoverResponse;

class CoverCallback extends ApiSubscriber {

  final HomepagePresenter presenter;

  CoverCallback(HomepagePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object t) {
    ChangeCoverResponse data = (ChangeCoverResponse) t;
    handleCover(data);
  }

  public void handleCover(ChangeCoverResponse response) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showCoverResult(true, response.getCover());
    }
  }

  @Override
  public void onFail(NetworkResponse networkError) {
    if (presenter.isViewShowing()) {
      presenter.getActiveView().showCoverResult(false, networkError.getMessage());
    }
  }
}
