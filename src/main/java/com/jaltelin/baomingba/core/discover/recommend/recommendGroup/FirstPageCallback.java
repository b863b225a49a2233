/*
 * Delivers the result of the first-page recommended-group request to whichever view the presenter
 * holds at that moment. onSuccess casts the payload to RecGroupResponse and passes its group list
 * on, while onFail reports a refresh failure. Both paths check getActiveView for null first, so a
 * response that arrives after the view is gone is dropped.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.RecGroupResponse;

import java.util.List;

class FirstPageCallback extends ApiSubscriber {
  final RecGroupPresenter presenter;

  FirstPageCallback(RecGroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object object) {
    // 刷新第一页
    handleFirstPage((RecGroupResponse) object);
  }

  public void handleFirstPage(RecGroupResponse response) {
    List<RecGroupModel> data = response.getOrgs();
    if (presenter.getActiveView() != null) {
      // A full page of 20 (the page size RecGroupPresenter requests) means more may follow. For
      // example, 20 items give canLoadMore true and 7 give false.
      presenter.getActiveView().onRefreshSuccess(data, data.size() >= 20);
    }
  }

  @Override
  public void onFail(NetworkResponse errorResponse) {
    if (presenter.getActiveView() != null) {
      presenter.getActiveView().onRefreshFail();
    }
  }
}
