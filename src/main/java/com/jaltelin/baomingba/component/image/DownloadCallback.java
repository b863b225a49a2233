/*
 * Receives the OkHttp result of one image download and turns it into a DownloadListener call:
 * onFailure for a transport error, a non-success status or a write error, and onSuccess with the
 * target file once the whole body has been written. A null listener means every outcome is
 * dropped.
 */
package com.jaltelin.baomingba.component.image;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final ImageDownloader downloader;
    final DownloadListener listener;
    final File target;

    DownloadCallback(ImageDownloader downloader, DownloadListener listener, File target) {
        this.downloader = downloader;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (listener != null) {
            listener.onFailure();
        }

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (!response.isSuccessful()) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        try (okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(target))) {
            // The whole body is read into memory before writing, and Okio's file sink replaces any
            // existing content of target.
            sink.write(response.body().bytes());
        } catch (IOException e) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        if (listener != null) {
            listener.onSuccess(target);
        }
    }
}
