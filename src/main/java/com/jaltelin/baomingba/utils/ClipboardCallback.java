/*
 * Handles the server reply to the event lookup that ClipboardHelper starts for a recognized
 * clipboard entry. On success it clears the helper's loading flag and, if the helper's activity is
 * still alive, builds a modal dialog from the reply's title and tip. It stores that dialog in the
 * helper and then clears the clipboard. Both button listeners receive this callback, so they can
 * read the eventId and the shared helper. On failure only the loading flag is reset.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.ClipboardParsedModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.ClipboardResponse;

class ClipboardCallback extends ApiSubscriber {
    final ClipboardHelper helper;
    final String eventId;

    ClipboardCallback(ClipboardHelper helper, String eventId) {
        this.helper = helper;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object response) {
        showClipboardDialog((ClipboardResponse) response);
    }

    public void showClipboardDialog(ClipboardResponse response) {
        // Reset before the activity check, so a later fetch can start even when no dialog gets
        // shown.
        helper.loading = false;
        DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard loadData onSuccess");
        Context context = helper.activityRef.get();
        // The helper holds the activity weakly; if it has been collected, nothing is shown and the
        // clipboard is left unchanged.
        if (context != null) {
            ClipboardParsedModel parsedModel = response.getInfo();
            String content = parsedModel.getTip();
            // Stored in the helper so checkClipboard can dismiss it when new recognized content
            // arrives; the two listeners set it back to null.
            helper.dialog = new SmartDialogBuilder(context)
                    .title(parsedModel.getTitle()).content(content)
                    .positiveText("去看看").negativeText("取消").cancelable(false)
                    .icon(context.getResources().getDrawable(R.mipmap.snatch_ticket)).cancelOnTouchOutside(false)
                    .onPositive(new ClipboardOpenListener(this))
                    .onNegative(new ClipboardDismissListener(this))
                    .show();
            ClipboardParseUtils.clearClipboard();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Without this reset, fetchClipboardInfo would ignore every later request after one
        // failure.
        helper.loading = false;
        DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard loadData onFailure error code = " + response.getCode());
    }
}
