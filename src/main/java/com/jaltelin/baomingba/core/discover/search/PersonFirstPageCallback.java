/*
 * Delivers the first page of a person search from PersonSearchPresenter.search. The persons list
 * is built into a group with the fixed USER label and the type person, then sent to showPersons; a
 * failure goes to showLoadError. Nothing is delivered unless the presenter says its view is
 * active.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchPersonModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.SearchPersonResponse;

class PersonFirstPageCallback extends ApiSubscriber<SearchPersonResponse> {

    final PersonSearchPresenter presenter;
    final String keyword;

    PersonFirstPageCallback(PersonSearchPresenter presenter, String keyword) {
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
            presenter.getActiveView().showPersons(group);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showLoadError(networkResponse);
        }
    }

}
