/*
 * Single shared object that reads the clipboard, recognizes an event link or a snatch-ticket event
 * id, and asks the server about that event. ClipboardCallback then shows the resulting dialog.
 * getInstance must be called with the current activity before checkClipboard, because the weakly
 * held activity is the dialog's context. The loading flag is set here and cleared by the callback,
 * so only one request runs at a time. The dialog field is set by the callback and cleared by the
 * listeners, which lets newly recognized content replace a dialog that is still showing.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClipboardHelper {

    private static ClipboardHelper instance;

    WeakReference<Activity> activityRef;

    SmartDialog dialog;

    boolean loading;

    public static ClipboardHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new ClipboardHelper();
        }
        // Every call replaces the stored activity, so the most recent caller's activity is used.
        instance.setActivity(activity);
        return instance;
    }

    private void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void checkClipboard() {
        ClipboardResult clipboardResult = ClipboardParseUtils.parseClipboard();
        if (clipboardResult == null) return;
        // A showing dialog is dismissed only when the new content is BMBURL or SNATCH_TICKET;
        // OTHER leaves it open. dismiss does not clear the field.
        if (dialog != null && dialog.isShowing() && clipboardResult.getKeyType() != ClipboardParseUtils.KeyType.OTHER) {
            DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard dismiss and check again");
            dialog.dismiss();
        }
        DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard == " + clipboardResult.getKeyType().toString());
        switch (clipboardResult.getKeyType()) {
            case BMBURL:
                DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard BMBURL");
                // The lookup key comes from the parse result's map under the pattern name for each
                // type.
                fetchClipboardInfo(clipboardResult.getParams().get("PATTERN_BMBURL"));
                break;
            case SNATCH_TICKET:
                DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard SNATCH_TICKET");
                fetchClipboardInfo(clipboardResult.getParams().get("PATTERN_SNATCH_TICKET_EVENT_ID"));
                break;
            case OTHER:
                DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard OTHER");
                break;
        }
    }

    private void fetchClipboardInfo(String eventId) {
        // While a request is in flight, further calls are dropped rather than queued.
        if (!loading) {
            loading = true;
            DebugLog.logInfo("DEVLOGTAG", "Helper, checkClipboard loadData key = " + eventId);
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where the callback builds the dialog.
            HttpClient.getService().getEventSmsPage(eventId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClipboardCallback(this, eventId));
        }
    }

}
