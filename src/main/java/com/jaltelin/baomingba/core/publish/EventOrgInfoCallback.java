/*
 * Handles the reply to createEventForScene: it marks the event as an organisation activity when
 * isOrgBindUser is 1, copies a non-blank bound organisation name into organizer, and passes the
 * event to showOrgInfo; failures show only the response message.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.EventEditResponse;
import com.jaltelin.baomingba.utils.StringUtil;

class EventOrgInfoCallback extends ApiSubscriber {

    final EventEditPresenter presenter;

    EventOrgInfoCallback(EventEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((EventEditResponse) object);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if(presenter.getActiveView() != null) {
            presenter.getActiveView().showMessage(networkResponse.getMessage());
        }
    }

    public void handleResponse(EventEditResponse eventEditResponse) {
        EventEditModel eventEditModel = eventEditResponse.getEvent();
        int isOrgBindUser = eventEditModel.getIsOrgBindUser();
        String orgName = eventEditModel.getBoundOrgName();

        // 存放字段 isOrgActivity 用于标识是否是绑定过机构的活动
        if (isOrgBindUser == 1) {
            eventEditModel.setOrgActivity(true);
        } else {
            eventEditModel.setOrgActivity(false);
        }
        // A blank bound name leaves whatever organizer the server already sent.
        if (!StringUtil.isBlank(orgName)) {
            eventEditModel.setOrganizer(orgName);
        }

        // As in EventEditLoadCallback, the result is dropped when the view exists but is not
        // showing.
        if(presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showOrgInfo(eventEditModel);
        }
    }
}
