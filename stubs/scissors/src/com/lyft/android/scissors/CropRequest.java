// Replacement of the Scissors library's CropRequest (com.lyft.android.scissors), written from this
// app's callers: crops the view's bitmap to its viewport and writes it to a file in the given format
// and quality, on a background thread.
package com.lyft.android.scissors;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class CropRequest {

    private final CropView cropView;
    private int quality = 100;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    CropRequest(CropView cropView) {
        this.cropView = cropView;
    }

    public CropRequest quality(int quality) {
        this.quality = quality;
        return this;
    }

    public CropRequest format(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /** Done when the file is written; get() throws when there is no bitmap or the write fails. */
    public Future<Void> into(final File file) {
        final Bitmap cropped = cropView.crop();
        FutureTask<Void> task = new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws IOException {
                if (cropped == null) {
                    throw new IOException("CropView has no bitmap");
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    if (!cropped.compress(format, quality, out)) {
                        throw new IOException("Could not write " + file);
                    }
                } finally {
                    out.close();
                }
                return null;
            }
        });
        Thread thread = new Thread(task, "CropRequest");
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
