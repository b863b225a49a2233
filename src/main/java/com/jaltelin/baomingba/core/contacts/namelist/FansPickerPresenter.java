/*
 * Requests the current account's fans through getPersonFans, runs the call on the io scheduler and
 * delivers the result on the Android main thread. The four methods differ only in the anchor and
 * filter they pass and in the callback that receives the outcome. Those callbacks reach the view
 * through getActiveView.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.listpicker.PagedListView;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FansPickerPresenter extends BasePresenter<PagedListView> {

	/**
	 * Read once, when the presenter is created, and reused for every request.
	 */
	String userId = AccountManager.getInstance().getAccountInfo().getUserId();

	public FansPickerPresenter(PagedListView view) {
		super(view);
	}

	public void loadFans(int start) {
		// Null anchor and filter ask for an unfiltered first load. LoadFansCallback routes the
		// outcome to onRefreshed or onRefreshFailed.
		HttpClient.getService()
				.getPersonFans(userId, null, start, null, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadFansCallback(this));
	}

	/**
	 * Delivered through LoadMoreFansCallback to onLoadedMore or onLoadMoreFailed.
	 */
	public void loadMoreFans(String anchor, int start) {
		HttpClient.getService()
				.getPersonFans(userId, anchor, start, null, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadMoreFansCallback(this));
	}

	/**
	 * Delivered through FilterFansCallback to onSearchResults or onSearchFailed.
	 */
	public void loadFansByFilter(int start, String filter) {
		HttpClient.getService()
				.getPersonFans(userId, null, start, filter, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new FilterFansCallback(this));
	}

	/**
	 * Delivered through FilterMoreFansCallback to onSearchLoadedMore or onSearchLoadMoreFailed.
	 */
	public void loadMoreFansByFilter(String anchor, int start, String filter) {
		HttpClient.getService()
				.getPersonFans(userId, anchor, start, filter, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new FilterMoreFansCallback(this));
	}

}
