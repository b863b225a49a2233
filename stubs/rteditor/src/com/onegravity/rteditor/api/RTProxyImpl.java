package com.onegravity.rteditor.api;

import android.app.Activity;
import android.content.Intent;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Starts the editor's screens from the hosting activity.
 */
public class RTProxyImpl implements RTProxy {

    private final Activity activity;

    public RTProxyImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
