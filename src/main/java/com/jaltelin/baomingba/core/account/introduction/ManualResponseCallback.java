/*
 * Subscriber for the guidance request: on success it passes the response's guidance list to
 * ManualActivity, and on failure it shows the failure message in a MessageDialog over that
 * activity.
 */
package com.jaltelin.baomingba.core.account.introduction;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.model.ReleaseNoteModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.ManualResponse;

import java.util.List;

class ManualResponseCallback extends ApiSubscriber {

    final ManualActivity activity;

    ManualResponseCallback(ManualActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast relies on this subscriber being used only with postGuidance.
        onManualLoaded((ManualResponse) t);
    }

    @Override
    public void onFail(NetworkResponse r) {
        // The dialog is attached to the activity, so the message appears over the guidance screen.
        new MessageDialog(activity)
                .setMessage(r.getMessage())
                .show();
    }

    public void onManualLoaded(ManualResponse response) {
        List<ReleaseNoteModel> guidance = response.getGuidance();
        activity.showReleaseNotes(guidance);
    }
}
