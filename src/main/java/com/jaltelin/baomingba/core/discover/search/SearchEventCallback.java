/*
 * Receives the first page of a single-category event search. It builds one result group through
 * the presenter using the category's code and type string, and shows it or the error on the view.
 * Type and keyword are stored when the request is made.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.SearchEventResponse;

class SearchEventCallback extends ApiSubscriber {
    final SearchEventListPresenter presenter;
    final String type;
    final String keyword;

    SearchEventCallback(SearchEventListPresenter presenter, String type, String keyword) {
        this.presenter = presenter;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(Object o) {
        deliverResults((SearchEventResponse) o);
    }

    public void deliverResults(SearchEventResponse response) {
        // buildEventResult returns null when the response has no activities, and in that case
        // showEvents is called with null.
        SearchResultGroup<SearchEventModel> eventGroup = presenter.buildEventResult(
                SearchLabels.codeOf(type), type, response, keyword);
        if (presenter.isViewActive()) {
            presenter.getActiveView().showEvents(eventGroup);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showSearchError(response);
        }
    }
}
