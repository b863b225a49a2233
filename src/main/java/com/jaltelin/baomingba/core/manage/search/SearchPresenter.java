/*
 * Presenter contract the search screen calls, either to start a new search or to fetch the next
 * page, for a given role.
 */
package com.jaltelin.baomingba.core.manage.search;

import com.jaltelin.baomingba.core.prototype.PresenterLifecycle;

public interface SearchPresenter extends PresenterLifecycle {
    void doSearch(String search, int role);

    void loadMore(int role);
}
