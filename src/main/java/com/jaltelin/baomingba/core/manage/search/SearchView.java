/*
 * What the presenter needs from the search screen: show a replaced or appended page, show an
 * error, refresh the list after in-place edits, and show a message on cancellation.
 */
package com.jaltelin.baomingba.core.manage.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface SearchView extends BaseView {
    void showResults(List<SortableListItem> result, boolean append, boolean hasMore);
    void showRequestError(NetworkResponse error);
    void updateHistory(List<SortableListItem> result);

    void showMessage(String msg);
}
