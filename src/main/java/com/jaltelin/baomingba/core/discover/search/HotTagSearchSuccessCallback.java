/*
 * Receives the first-page answer of a hot tag event search for TagSearchPresenter and passes
 * either the records or a message to the presenter's active view. When isViewActive is false, it
 * does nothing.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.HotTagEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.HotTagsSearchEventResponse;

import java.util.List;

class HotTagSearchSuccessCallback extends ApiSubscriber {
    final TagSearchPresenter presenter;

    HotTagSearchSuccessCallback(TagSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast requires the payload to be a HotTagsSearchEventResponse; any other type throws
        // ClassCastException.
        handleSuccess((HotTagsSearchEventResponse) data);
    }

    public void handleSuccess(HotTagsSearchEventResponse response) {
        if (presenter.isViewActive()) {
            List<HotTagEventRecord> eventRecord = response.getHotTagEvents();
            // A null list shows the fixed failure message instead of an empty list; an empty but
            // non-null list still goes to showRecords.
            if (eventRecord != null) {
                presenter.getActiveView().showRecords(eventRecord);
            } else {
                presenter.getActiveView().showMessage("加载没有成功！");
            }
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Network failures reuse showMessage, which also dismisses the loading dialog and ends
        // loading.
        if (presenter.isViewActive()) {
            presenter.getActiveView().showMessage(error.getMessage());
        }
    }
}
