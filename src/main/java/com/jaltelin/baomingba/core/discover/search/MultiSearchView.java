/*
 * Contract for the combined search screen. One method pair delivers hot tags or their failure; the
 * other delivers the grouped event search results or their failure as the raw NetworkResponse.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.search.HotTags;

import java.util.List;

public interface MultiSearchView extends BaseView {

    public void showHotTags(List<HotTags> hotTags);

    public void showHotTagsError(NetworkResponse networkResponse);

    public void onEventMultiSearchSuccess(List<SearchResultGroup<SearchEventModel>> groups);

    public void onEventMultiSearchFailure(NetworkResponse networkResponse);

}
