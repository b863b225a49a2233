/*
 * Drives the web activity's progress bar and title from WebView callbacks. Progress updates move
 * the bar forward and hide it shortly after loading finishes. Received titles become the activity
 * title, and the launcher icon serves as the video poster.
 */
package com.jaltelin.baomingba.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

public class WebChromeProgressClient extends WebChromeClient {
    final WebViewActivity activity;

    public WebChromeProgressClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        DebugLog.logDebug("Alice", "progress : " + newProgress);
        //Make the bar disappear after URL is loaded
        if (activity.progressBar.getProgress() < newProgress) {
            // Only values above the bar's current progress are applied, so the bar never moves
            // back. Once it shows 100, lower values are ignored here.
            activity.progressBar.setProgress(newProgress);
            if (newProgress < 100 && activity.progressBar.getVisibility() != View.VISIBLE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            if (newProgress == 100) {
                // The Handler binds to the calling thread's looper, and it hides the bar 500 ms
                // later through HideProgressRunnable.
                Handler handler = new Handler();
                handler.postDelayed(new HideProgressRunnable(this), 500);
            }
        }

    }

    // Setting the Title of the page to the app
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Blank titles are skipped, so the previous title stays.
        if (!StringUtil.isBlank(title)) {
            activity.setTitle(title);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(activity
                    .getApplicationContext().getResources(), R.drawable
                    .ic_launcher);
        } catch (Exception e) {
            bitmap = super.getDefaultVideoPoster();
        }
        return bitmap;
    }
}
