package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

/**
 * The event a scanned sign-in code belongs to: goes on to the sign-in, or shows why it failed.
 */
class EventDetailCallback extends ApiSubscriber<EventGenericResponse<EventDetailModel>> {
    final BMBCaptureActivity activity;

    EventDetailCallback(BMBCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EventGenericResponse<EventDetailModel> response) {
        EventDetailModel event = response.getEvent();
        if (event != null) {
            activity.showSignInResult(event);
        } else {
            showError("扫描出错，请稍后重试");
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        showError("扫描出错，" + networkResponse.getMessage());
    }

    private void showError(String message) {
        new SmartDialogBuilder(activity)
                .setDialogType(3)
                .setContent(message)
                .setPositiveText(R.string.dialog_positive_confirm)
                .setPositiveListener(new ScanCloseListener(activity))
                .setCancelable(false)
                .show();
    }
}
