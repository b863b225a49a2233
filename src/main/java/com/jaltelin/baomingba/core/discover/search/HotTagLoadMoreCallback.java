/*
 * Receives a later page of hot tag events for TagSearchPresenter and either appends the records to
 * the active view or reports a load-more failure. With no active view, it does nothing.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.HotTagEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.HotTagsSearchEventResponse;

import java.util.List;

class HotTagLoadMoreCallback extends ApiSubscriber {
    final TagSearchPresenter presenter;

    HotTagLoadMoreCallback(TagSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast requires the payload to be a HotTagsSearchEventResponse; any other type throws
        // ClassCastException.
        handleSuccess((HotTagsSearchEventResponse) data);
    }

    public void handleSuccess(HotTagsSearchEventResponse response) {
        // Checked on each answer because the network reply can arrive after the view has stopped
        // being active.
        if (presenter.isViewActive()) {
            List<HotTagEventRecord> records = response.getHotTagEvents();
            presenter.getActiveView().appendRecords(records);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showLoadMoreError(error);
        }
    }
}
