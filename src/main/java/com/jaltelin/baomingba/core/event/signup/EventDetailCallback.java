/*
 * Handles the reply to the event detail request for SignUpFormActivity. On success it hands the
 * event to the activity, builds the list and then fills the form from the saved Bundle; on failure
 * it shows a load-error dialog and closes the activity.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.os.Bundle;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiCallback;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

import java.util.Date;

import okhttp3.Headers;

// 加载活动详情的 Callback
class EventDetailCallback extends ApiCallback<EventGenericResponse<EventDetailModel>> {
    final SignUpFormActivity activity;
    final Bundle bundle;

    EventDetailCallback(SignUpFormActivity formActivity, Bundle bundle2) {
        this.activity = formActivity;
        this.bundle = bundle2;
    }

    @Override
    public void onSuccess(EventGenericResponse<EventDetailModel> eventGenericResponse,Headers response) {
        Date server = response.getDate("Date");
        if (server != null) {
            long millis = System.currentTimeMillis() - server.getTime();
        }

        EventDetailModel event = eventGenericResponse.getEvent();
        // 设置数据的状态
        this.activity.applyEventDetail(event);
        this.activity.setupListView();
        this.activity.initForm(this.bundle);
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        (new MessageDialog(this.activity)).setMessage("加载报名信息失败").show();
        this.activity.finish();
    }
}
