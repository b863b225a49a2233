package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.listpicker.PagedListView;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends fan-list requests on the io scheduler and observes the results on the main thread, so the
 * callbacks can update views.
 */
public class FansPickerPresenter extends BasePresenter<PagedListView> {

	/**
	 * Read once when the presenter is created. An account change afterwards is not picked up.
	 */
	String userId = AccountManager.getInstance().getAccountInfo().getUserId();

	public FansPickerPresenter(PagedListView view) {
		super(view);
	}

	/**
	 * Delivered through LoadFansCallback to onRefreshed or onRefreshFailed.
	 */
	public void loadFans(int start) {
		HttpClient.getService()
				.getPersonFans(userId, null, start, null, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new LoadFansCallback(this));
	}

	/**
	 * Delivered through RefreshFansCallback to onLoadedMore or onLoadMoreFailed.
	 */
	public void searchFans(String keyword, int start) {
		HttpClient.getService()
				.getPersonFans(userId, keyword, start, null, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RefreshFansCallback(this));
	}

	/**
	 * Delivered through AppendFansCallback to onSearchResults or onSearchFailed.
	 */
	public void loadFansByFilter(int start, String filter) {
		HttpClient.getService()
				.getPersonFans(userId, null, start, filter, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AppendFansCallback(this));
	}

	/**
	 * Delivered through SearchFansCallback to onSearchLoadedMore or onSearchLoadMoreFailed.
	 */
	public void searchFansByFilter(String keyword, int start, String filter) {
		HttpClient.getService()
				.getPersonFans(userId, keyword, start, filter, 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SearchFansCallback(this));
	}

}
