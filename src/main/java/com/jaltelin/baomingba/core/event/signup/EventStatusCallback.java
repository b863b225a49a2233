package com.jaltelin.baomingba.core.event.signup;

import android.content.Intent;

import com.jaltelin.baomingba.component.customView.MessageDialogBuilder;
import com.jaltelin.baomingba.core.event.EventDetailActivity;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Event status fetched after a sign-up without share info. Either way the loading dialog closes;
 * once the status is back the event detail page replaces the form.
 */
class EventStatusCallback extends ApiSubscriber {
    final SignUpActivity activity;

    EventStatusCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, EventDetailActivity.class);
        intent.putExtra("INTENT_EVENT_ID", activity.eventId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.loadingDialog.dismiss();
        new MessageDialogBuilder(activity).setMessage(response.getMessage()).show();
    }
}
