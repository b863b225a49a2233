/*
 * Callbacks for a view that shows goods orders. For each of refresh, load-more, search and search
 * load-more, one method takes the loaded items on success and one takes the failed
 * NetworkResponse.
 */
package com.jaltelin.baomingba.component.listpicker;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface GoodsOrderListView extends BaseView {

    void onRefreshFailed(NetworkResponse response);

    void onRefreshed(List<GoodsOrderModel> items);

    void onLoadMoreFailed(NetworkResponse response);

    void onLoadedMore(List<GoodsOrderModel> items);

    void onSearchFailed(NetworkResponse response);

    void onSearchResults(List<GoodsOrderModel> items);

    void onSearchLoadMoreFailed(NetworkResponse networkResponse);

    void onSearchLoadedMore(List<GoodsOrderModel> array);
}
