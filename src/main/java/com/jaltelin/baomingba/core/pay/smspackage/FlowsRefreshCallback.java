/*
 * Delivers the first page of SMS flows for ShortMessageCountDetailPresenter to
 * IShortMessageCountDetailView through onSyncSuccess, or the server's message through onSyncFail.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.ShortMessageFlowDetailResponse;

import java.util.List;

class FlowsRefreshCallback extends ApiSubscriber<ShortMessageFlowDetailResponse> {
    /**
     * Gives access to the active view and to whether it is showing, both read at reply time.
     */
    final ShortMessageCountDetailPresenter presenter;

    FlowsRefreshCallback(ShortMessageCountDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onSuccess(ShortMessageFlowDetailResponse shortMessageFlowDetailResponse) {
        // A reply that arrives while the view is detached or hidden is dropped without any
        // callback.
        if(this.presenter.getActiveView() != null && this.presenter.isViewShowing()) {
            // The flag passed with the list is size() >= 20: 25 rows give true, 3 rows give false.
            List<ShortMessageFlow> shortMessageFlows = shortMessageFlowDetailResponse.getShortMessageFlows();
            ((IShortMessageCountDetailView)this.presenter.getActiveView()).onSyncSuccess(shortMessageFlows, shortMessageFlows.size() >= 20);
        }

    }

    public void onFail(NetworkResponse networkResponse) {
        // Unlike success, a failure reaches an attached view even when that view is not showing.
        if(this.presenter.getActiveView() != null) {
            ((IShortMessageCountDetailView)this.presenter.getActiveView()).onSyncFail(networkResponse.getMessage());
        }

    }
}
