/*
 * Forwards the next page of fans to the fans picker's view. The users go to onLoadedMore and a
 * failure goes to onLoadMoreFailed.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.FansListResponse;

import java.util.List;

/**
 * Passes the fans page to onLoadedMore. Only a null view is checked, so the result is delivered
 * even if the view is not showing.
 */
class LoadMoreFansCallback extends ApiSubscriber {

	final FansPickerPresenter presenter;

	LoadMoreFansCallback(FansPickerPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object response) {
		// An object other than FansListResponse throws ClassCastException at this cast.
		handleFans((FansListResponse) response);
	}

	public void handleFans(FansListResponse response) {
		// The users are read before the view check, so the call happens even if the page is then
		// discarded.
		List<FansInfoModel> fansList = response.getUsers();
		// If the view is already detached, the result is discarded without retrying.
		if (presenter.getActiveView() != null) {
			presenter.getActiveView().onLoadedMore(fansList);
		}
	}

	@Override
	public void onFail(NetworkResponse response) {
		if (presenter.getActiveView() != null) {
			// Unlike the event picker callbacks, no visibility check is made, so a hidden but
			// attached view still gets the error.
			presenter.getActiveView().onLoadMoreFailed(response);
		}
	}
}
