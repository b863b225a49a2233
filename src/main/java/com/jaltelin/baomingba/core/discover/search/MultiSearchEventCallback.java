/*
 * Receives the combined event-search response and turns it into one result group per event
 * category through the presenter, then shows the groups or the failure on the view. The keyword is
 * stored when the request is made, so the groups carry the keyword that produced them.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.MultiSearchEventResponse;

import java.util.List;

class MultiSearchEventCallback extends ApiSubscriber {

    final SearchPresenter presenter;
    final String keyword;

    MultiSearchEventCallback(SearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(Object o) {
        deliverResults((MultiSearchEventResponse) o);
    }
    
    /**
     * The groups are built even when the view is no longer active. Categories with no events are
     * left out, so an empty list is possible and is passed on as is.
     */
    public void deliverResults(MultiSearchEventResponse response) {
        List<SearchResultGroup<SearchEventModel>> groups = presenter.buildSearchResults(response, keyword);
        if (presenter.isViewActive()) {
            presenter.getActiveView().onEventMultiSearchSuccess(groups);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onEventMultiSearchFailure(response);
        }
    }
}
