/*
 * Receives a later page of a single-category event search, builds a result group for it through
 * the presenter and hands it to the view to append, or reports the error as a load-more failure.
 * Type and keyword are stored when the request is made.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.SearchEventResponse;

class SearchEventLoadMoreCallback extends ApiSubscriber {

    final SearchEventListPresenter presenter;
    final String type;
    final String keyword;

    SearchEventLoadMoreCallback(SearchEventListPresenter presenter, String type, String keyword) {
        this.presenter = presenter;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(Object o) {
        deliverResults((SearchEventResponse) o);
    }

    /**
     * The group is built the same way as for the first page, so a page with no activities is
     * passed to appendEvents as null.
     */
    public void deliverResults(SearchEventResponse response) {
        SearchResultGroup<SearchEventModel> eventGroup = presenter.buildEventResult(
                SearchLabels.codeOf(type), type, response, keyword);

        if (presenter.isViewActive()) {
            presenter.getActiveView().appendEvents(eventGroup);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showLoadMoreError(response);
        }
    }
}
