/*
 * Network callback for loading the event detail on the check-in screen. It writes straight into
 * the activity's event field, which SignInCallback later reads and updates in place.
 */
package com.jaltelin.baomingba.core.event.signin;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

/**
 * Keeps the loaded event on the activity and fills the check-in card with it.
 */
class EventDetailCallback extends ApiSubscriber<EventGenericResponse<EventDetailModel>> {
    final SignInActivity activity;

    EventDetailCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EventGenericResponse<EventDetailModel> response) {
        // The event is stored on the activity before showEvent runs, because showEvent takes no
        // argument.
        activity.event = response.getEvent();
        activity.showEvent();
    }

    @Override
    public void onFail(NetworkResponse response) {
        // On failure the field keeps its previous value and only a toast appears.
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
