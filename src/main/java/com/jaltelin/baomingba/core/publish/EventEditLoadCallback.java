/*
 * Handles the reply to fetchEventDetail: on success it takes the event, locks its charge items
 * when needed, and hands it to showSavedEvent; on failure the whole response goes to showError.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.EventEditResponse;

class EventEditLoadCallback extends ApiSubscriber {

    final EventEditPresenter presenter;

    EventEditLoadCallback(EventEditPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object object) {
        handleResponse((EventEditResponse) object);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(networkResponse);
        }
    }

    public void handleResponse(EventEditResponse eventEditResponse) {
        EventEditModel eventEditModel = eventEditResponse.getEvent();
        // 已有人报名时收费项不可删除
        if(eventEditModel.getPayPath() == 5 && (eventEditModel.getAppCount() > 0 || eventEditModel.getAppToPayCount() > 0)){
            for(ChargeRationModel model : eventEditModel.getActivityCharges()){
                model.setRemovable(false);
            }
        }
        // Unlike onFail, success also requires isViewShowing, so a result arriving while the view
        // is hidden is dropped.
        if(presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showSavedEvent(eventEditModel);
        }
    }
}
