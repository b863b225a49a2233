/*
 * Process-wide singleton that lets one download run at a time. startDownload sets the downloading
 * flag and starts UpdateService, dismiss clears the flag, and startUpdate opens the installer for
 * a finished file. dismiss has to be called when a download ends, or every later startDownload is
 * ignored.
 */
package com.jaltelin.baomingba.core.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jaltelin.baomingba.BMBBaseActivity;

import java.io.File;

/**
 * Downloads a new apk through UpdateService and opens the installer for it once the service
 * reports SILENTLY_UPDATE_DONE. Only one download runs at a time.
 */
public class AppUpdateManager {
    private static AppUpdateManager instance;

    private boolean downloading;

    public static synchronized AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    /**
     * tips names the version being fetched, so each version gets its own apk file and a finished
     * file is installed without downloading it again.
     */
    public synchronized void startDownload(Activity activity, String url, String tips) {
        // A null url returns without setting the flag.
        if (downloading || url == null) {
            return;
        }
        downloading = true;
        // String.valueOf turns a null tips into "null", so it still names a file. Negative hash
        // codes come out as eight hex digits; for example, -1 gives ffffffff.
        File apk = new File(activity.getExternalCacheDir(),
                "baomingba_" + Integer.toHexString(String.valueOf(tips).hashCode()) + ".apk");
        UpdateService.startUpdate(activity, url, apk.getAbsolutePath());
    }

    /**
     * The download has ended, so a later startDownload may run again.
     */
    public synchronized void dismiss() {
        downloading = false;
    }

    /**
     * Opens the system installer for the downloaded apk.
     */
    public void startUpdate(BMBBaseActivity activity, String downloadPath) {
        // There is nothing to install when the path is null.
        if (downloadPath == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file uri with the apk MIME type, so the package installer handles it.
        intent.setDataAndType(Uri.fromFile(new File(downloadPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer run in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
