/*
 * Handles the response to a follow-on page request. On success it passes the response's group list
 * to onLoadMoreSuccess, with a flag saying whether another page may exist. On failure it calls
 * onLoadMoreFail. Both are skipped if the presenter has no active view.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.RecGroupResponse;

import java.util.List;

class LoadMoreCallback extends ApiSubscriber {
  final RecGroupPresenter presenter;

  LoadMoreCallback(RecGroupPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Object object) {
    handleMorePage((RecGroupResponse) object);
  }

  public void handleMorePage(RecGroupResponse response) {
    List<RecGroupModel> data = response.getOrgs();

    if (presenter.getActiveView() != null) {
      // Same rule as for the first page: a result of at least 20, the requested page size, keeps
      // loading enabled, and a short page such as 12 ends it.
      presenter.getActiveView().onLoadMoreSuccess(data, data.size() >= 20);
    }
  }

  @Override
  public void onFail(NetworkResponse errorResponse) {
    if (presenter.getActiveView() != null) {
      presenter.getActiveView().onLoadMoreFail();
    }
  }
}
