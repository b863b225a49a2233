/*
 * Callbacks that SearchCallback makes for each response it handles: one success, failure or
 * cancellation call.
 */
package com.jaltelin.baomingba.core.manage.search;

import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface SearchResultListener {

    void onRequestSuccess(SearchRequest request, List<SortableListItem> result);

    void onRequestFailed(SearchRequest request, NetworkResponse error);

    void onRequestCancelled(SearchRequest request);
}
