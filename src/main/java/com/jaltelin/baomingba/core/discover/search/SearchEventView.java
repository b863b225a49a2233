/*
 * Contract for a paged event search list: first results and their error go through showEvents and
 * showSearchError, and later pages through appendEvents and showLoadMoreError.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface SearchEventView extends BaseView {

    void showEvents(SearchResultGroup<SearchEventModel> group);

    void showSearchError(NetworkResponse networkResponse);

    void appendEvents(SearchResultGroup<SearchEventModel> group);

    void showLoadMoreError(NetworkResponse networkResponse);
}
