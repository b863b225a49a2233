package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of updateEventName. The success payload is cast to EmptyResponse and not otherwise read.
 */
class EventNameUpdateCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    EventNameUpdateCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        handleNameUpdated((EmptyResponse) res);
    }

    public void handleNameUpdated(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            // Only dismisses loading. Any display of the new name is handled elsewhere.
            presenter.getActiveView().dismissLoading();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            // The failure message goes to the view only when a view is attached.
            presenter.getActiveView().showSignupDetail(response.getMessage());
        }
    }
}
