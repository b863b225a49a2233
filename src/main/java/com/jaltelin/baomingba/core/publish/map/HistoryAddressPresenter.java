/*
 * Fetches a city's saved addresses through the shared HTTP service and hands the response to a
 * HistoryAddressSubscriber, which pushes the list to this presenter's active view.
 */
package com.jaltelin.baomingba.core.publish.map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

public class HistoryAddressPresenter extends BasePresenter<SearchResultListener> {

    public HistoryAddressPresenter(SearchResultListener searchResultListener) {
        super(searchResultListener);
    }

    /**
     * The request runs on the IO scheduler and its result is delivered on the Android main thread,
     * so the subscriber can update views directly; cityName and size go to getAddresses unchanged.
     */
    public void loadHistoryAddresses(String cityName, int size) {
        HttpClient.getService().getAddresses(cityName, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HistoryAddressSubscriber(this));
    }
}
