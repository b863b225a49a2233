/*
 * Delivers a further page of SMS flows for ShortMessageCountDetailPresenter to
 * IShortMessageCountDetailView, or passes the server's message on when the page fails to load.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.pay.ShortMessageFlowDetailResponse;

import java.util.List;

class FlowsNextPageCallback extends ApiSubscriber<ShortMessageFlowDetailResponse> {
    /**
     * Holds the presenter whose active view and showing state gate each delivery.
     */
    final ShortMessageCountDetailPresenter presenter;

    FlowsNextPageCallback(ShortMessageCountDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onSuccess(ShortMessageFlowDetailResponse shortMessageFlowDetailResponse) {
        List<ShortMessageFlow> shortMessageFlows = shortMessageFlowDetailResponse.getShortMessageFlows();
        // A page reaches the view only while the view is attached and showing; the second argument
        // is true when the page holds 20 or more rows, so 20 gives true and 19 gives false.
        if(this.presenter.getActiveView() != null && this.presenter.isViewShowing()) {
            ((IShortMessageCountDetailView)this.presenter.getActiveView()).onFlowsNextPageLoad(shortMessageFlows, shortMessageFlows.size() >= 20);
        }

    }

    public void onFail(NetworkResponse networkResponse) {
        // Failure needs only an attached view, so a hidden view still receives
        // onFlowsNextPageLoadFail.
        if(this.presenter.getActiveView() != null) {
            ((IShortMessageCountDetailView)this.presenter.getActiveView()).onFlowsNextPageLoadFail(networkResponse.getMessage());
        }

    }
}
