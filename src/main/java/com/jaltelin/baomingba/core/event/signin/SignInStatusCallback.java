/*
 * Network callback for the event status check on the check-in screen; only the failure path does
 * anything.
 */
package com.jaltelin.baomingba.core.event.signin;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

/**
 * Confirms the event can still be checked in to. A deleted or blocked event comes back as a
 * failure: its message is shown and the screen closes.
 */
class SignInStatusCallback extends ApiSubscriber<EventGenericResponse<EventItem>> {
    final SignInActivity activity;

    SignInStatusCallback(SignInActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing to do on success: the screen simply stays as it is.
     */
    @Override
    public void onSuccess(EventGenericResponse<EventItem> response) {
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The cause of the failure is not inspected; any failure shows its message and ends the
        // screen.
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
        activity.finish();
    }
}
