/*
 * Opens rich-text media clicked in the editor. Images go to ImageManageActivity as a photo list
 * plus the clicked image's index. Videos go to whatever app handles a VIEW intent for the URL, and
 * a missing handler is only logged.
 */
package com.jaltelin.baomingba.component;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.util.Log;

import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.MediaClickHandler;

import java.util.ArrayList;

/**
 * 富文本编辑器解析明细图片和视频点击时所显示界面的具体实现
 */
public class RichEditorMediaHandler implements MediaClickHandler {
    private final Activity activity;

    public RichEditorMediaHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(ArrayList<String> images, String curImage) {
        final Intent intent = new Intent(activity, ImageManageActivity.class);
        intent.putStringArrayListExtra(
                "INTENT_PHOTO_URIS", images);
        // indexOf gives -1 when curImage is not in the list.
        intent.putExtra("INTENT_PHOTO_CURINDEX", images.indexOf
                (curImage));
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        activity.startActivity(intent);
    }

    @Override
    public void onVideoClick(String videoUrl) {
        Log.e("Alice", "onVideoCLick");
        Uri uri = Uri.parse(videoUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Browser.EXTRA_APPLICATION_ID tags the intent with this app's package name, so a browser
        // can reuse one window for links from this app.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, RTApi.getApplicationContext().getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No applications can handle it, ignore
            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
        }
    }
}
