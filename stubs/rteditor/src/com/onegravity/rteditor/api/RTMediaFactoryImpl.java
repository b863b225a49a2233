package com.onegravity.rteditor.api;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Keeps the editor's images in rte_images under the app's files folder, on external storage when
 * asked for and available.
 */
public class RTMediaFactoryImpl implements RTMediaFactory {

    private final File dir;

    public RTMediaFactoryImpl(Context context) {
        this(context, false);
    }

    public RTMediaFactoryImpl(Context context, boolean externalStorage) {
        File external = externalStorage ? context.getExternalFilesDir("rte_images") : null;
        dir = external != null ? external : new File(context.getFilesDir(), "rte_images");
    }

    @Override
    public File createImageFile() throws IOException {
        dir.mkdirs();
        return File.createTempFile("img_", ".jpg", dir);
    }
}
