/*
 * Handles the result of loading the stored hot tags. A stored HotTagsResponse is shown on the
 * active view. Anything else, including a missing object or an exception while reading it, makes
 * the presenter fetch the tags from the network.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.network.response.search.HotTags;
import com.jaltelin.baomingba.network.response.search.HotTagsResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

import rx.functions.Action1;

class HotTagsSuccessAction implements Action1<Object> {

    final SearchPresenter presenter;

    HotTagsSuccessAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        try {
            // A null or unexpected stored object fails this check and goes to the network branch.
            if (o instanceof HotTagsResponse) {
                List<HotTags> tags = ((HotTagsResponse) o).getTags();
                if (presenter.isViewActive()) {
                    presenter.getActiveView().showHotTags(tags);
                }
            } else {
                DebugLog.logDebug("xxx", "o not instanceof HotTagsResponse");
                presenter.fetchHotTagsFromNetwork();
            }
        } catch (Exception e) {
            DebugLog.logDebug("xxx", e.toString());
            presenter.fetchHotTagsFromNetwork();
        }
    }
}
