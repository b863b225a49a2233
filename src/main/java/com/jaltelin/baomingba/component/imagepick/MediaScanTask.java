/*
 * Scans the device's media store for images and fills the picker activity's folder list. An "all
 * images" folder collects every valid image, and each parent directory seen gets its own folder
 * built by listing that directory on disk. Results go into the activity's shared fields, and
 * completion is signalled through the activity's handler with message 110, or 111 when the query
 * returns no cursor.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import com.jaltelin.baomingba.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class MediaScanTask implements Runnable {
    final ImagePickerActivity activity;

    MediaScanTask(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri mImageUri = Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = activity.getContentResolver();

        // newest images first
        Cursor mCursor = mContentResolver.query(mImageUri, null,
                null,
                null, Media.DATE_MODIFIED + " desc");

        // folder that collects every scanned image
        activity.currentFolder = new ImageFolder();

        // A null cursor leaves currentFolder empty and not in the folder list, and the handler
        // reports the scan error.
        if (mCursor == null) {
            activity.handler.sendEmptyMessage(111);
            return;
        }

        // Stays 1 until the first valid image is seen, so the all-images folder is set up once.
        int firstFlag = 1;
        while (mCursor.moveToNext()) {
            String imagePath = mCursor.getString(mCursor.getColumnIndex(Media.DATA));

            File file = new File(imagePath);
            if (!activity.isValidImage(file)) {
                continue;
            }

            File myparentFile = new File(imagePath).getParentFile();
            if (myparentFile == null) {
                continue;
            }
            String parentPath = myparentFile.getAbsolutePath();
            // Every valid image goes into the all-images folder in cursor order, newest modified
            // first.
            activity.currentFolder.getImages().add(imagePath);
            // the first valid image opens the list with the all-images folder
            if (firstFlag != 0) {
                // The all-images folder takes its path and thumbnail from the newest valid image
                // and is checked by default. It is added before any directory folder.
                activity.currentFolder.setSelected(true);
                activity.currentFolder.setPath(parentPath);
                activity.currentFolder.setName(imagePath);
                activity.currentFolder.setChecked(true);
                activity.folderList.add(activity.currentFolder);
                firstFlag = 0;
            }
            // each directory is scanned only once
            if (!activity.pathSet.contains(parentPath)) {
                activity.pathSet.add(parentPath);
                ImageFolder imageFolder = new ImageFolder();
                imageFolder.setSelected(false);
                imageFolder.setPath(parentPath);
                imageFolder.setChecked(false);
                imageFolder.setName(imagePath);
                // Lists the directory itself through ImageFileFilter, so a folder's images come
                // from disk rather than from the cursor rows.
                File[] files = myparentFile.listFiles(new ImageFileFilter(this));
                if (files != null) {
                    // Arrays.asList is backed by the array, so this sorts files in place.
                    Collections.sort(Arrays.asList(files), new FileModifiedComparator());
                    ArrayList<String> temp = new ArrayList<>();
                    for (File itemFile : files) {
                        temp.add(itemFile.getAbsolutePath());
                    }
                    imageFolder.setImages(temp);
                    int picSize = files.length;
                    // The all-images count is the sum of directory listings. For directories of 3
                    // and 5 files it is 8, which can differ from the number of paths added above.
                    activity.pendingCount += picSize;
                    imageFolder.setCount(picSize);
                    activity.folderList.add(imageFolder);
                    // Strictly greater, so on a tie the directory met first stays as currentDir.
                    if (picSize > activity.imageCount) {
                        activity.imageCount = picSize;
                        activity.currentDir = myparentFile;
                    }
                }
            }
        }
        activity.currentFolder.setCount(activity.pendingCount);
        activity.currentFolder.setDirName(activity.getString(R.string.image_picker_all_image_folder));
        mCursor.close();
        // The set is released once scanning ends.
        activity.pathSet = null;

        activity.handler.sendEmptyMessage(110);

    }
}
