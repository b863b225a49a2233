/*
 * Contract for a paged person list: showPersons takes the first page, appendPersons takes later
 * pages, and showLoadError takes any failure. A group is null when its page was empty.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.SearchPersonModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface PersonView extends BaseView {

    void showPersons(SearchResultGroup<SearchPersonModel> group);

    void showLoadError(NetworkResponse networkResponse);

    void appendPersons(SearchResultGroup<SearchPersonModel> group);
}
