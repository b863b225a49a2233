/*
 * Generic form of the paged-list view callbacks. For refresh, load-more, search and search
 * load-more, one method takes the loaded items of type T and one takes the failed NetworkResponse.
 */
package com.jaltelin.baomingba.component.listpicker;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface PagedListView<T> extends BaseView {

    void onRefreshFailed(NetworkResponse response);

    void onRefreshed(List<T> items);

    void onLoadMoreFailed(NetworkResponse response);

    void onLoadedMore(List<T> items);

    void onSearchFailed(NetworkResponse response);

    void onSearchResults(List<T> items);

    void onSearchLoadMoreFailed(NetworkResponse networkResponse);

    void onSearchLoadedMore(List<T> array);
}
