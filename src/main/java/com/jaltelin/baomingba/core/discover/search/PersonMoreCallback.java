/*
 * Delivers a further page of a person search from PersonSearchPresenter.loadMore. The page is
 * built exactly like the first page but handed to appendPersons.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchPersonModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.SearchPersonResponse;

class PersonMoreCallback extends ApiSubscriber<SearchPersonResponse> {

    final PersonSearchPresenter presenter;
    final String keyword;

    PersonMoreCallback(PersonSearchPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(SearchPersonResponse response) {
        handleResponse(response);
    }

    public void handleResponse(SearchPersonResponse response) {
        SearchResultGroup<SearchPersonModel> group =
                presenter.buildGroup(SearchLabels.USER, "person", response.getPersons(), keyword);
        if (presenter.isViewActive()) {
            presenter.getActiveView().appendPersons(group);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            // PersonView has no separate paging error method, so a failed page is reported through
            // the same showLoadError as a failed first page.
            presenter.getActiveView().showLoadError(networkResponse);
        }
    }

}
