package com.onegravity.rteditor.media;

import android.net.Uri;

import java.io.File;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 */
public class MediaUtils {

    /** A file Uri for a path; a path that already is a file Uri is parsed as it is. */
    public static Uri createFileUri(String path) {
        if (path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
