/*
 * Callback pair for ImageDownloader results; onSuccess receives the written file.
 */
package com.jaltelin.baomingba.component.image;

import java.io.File;

public interface DownloadListener {
    void onSuccess(File file);
    void onFailure();
}
