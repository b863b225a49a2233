package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of refuseSignup. The view is touched only while isViewShowing() is true and a view is
 * attached.
 */
class EventClosedCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    EventClosedCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleEventClosed((EmptyResponse) res);
    }

    public void handleEventClosed(EmptyResponse response){
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            // Only asks the view to reload. The cache is not changed here.
            presenter.getActiveView().reloadEventItem();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            presenter.getActiveView().dialPhone(response.getMessage());
        }
    }
}
