/*
 * Adapts the picker activity's image check to a FileFilter, so that listing a directory during the
 * media scan keeps only valid images.
 */
package com.jaltelin.baomingba.component.imagepick;

import java.io.File;
import java.io.FileFilter;

class ImageFileFilter implements FileFilter {
    final MediaScanTask scanTask;

    ImageFileFilter(MediaScanTask scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public boolean accept(File pathname) {
        return scanTask.activity.isValidImage(pathname);
    }
}
