package com.onegravity.rteditor.api;

import android.content.Intent;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Starts screens for the editor (picking an image); the result comes back through
 * RTManager.onActivityResult.
 */
public interface RTProxy {

    void startActivityForResult(Intent intent, int requestCode);
}
