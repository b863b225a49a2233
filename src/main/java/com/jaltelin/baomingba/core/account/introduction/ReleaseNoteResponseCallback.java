/*
 * Subscriber for the release notes request: on success it passes the response's new features list
 * to ReleaseNoteActivity, and on failure it shows the failure message in a MessageDialog over that
 * activity.
 */
package com.jaltelin.baomingba.core.account.introduction;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.model.ReleaseNoteModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.ReleaseNoteResponse;

import java.util.List;

class ReleaseNoteResponseCallback extends ApiSubscriber {

    final ReleaseNoteActivity activity;

    ReleaseNoteResponseCallback(ReleaseNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast relies on this subscriber being used only with fetchReleaseNotes.
        onReleaseNotesLoaded((ReleaseNoteResponse) t);
    }

    @Override
    public void onFail(NetworkResponse r) {
        // The dialog takes its text from the failed response and is shown over the release notes
        // screen.
        new MessageDialog(activity)
                .setMessage(r.getMessage())
                .show();
    }

    public void onReleaseNotesLoaded(ReleaseNoteResponse response) {
        List<ReleaseNoteModel> newFeatures = response.getNewFeatures();
        activity.showReleaseNotes(newFeatures);
    }
}
