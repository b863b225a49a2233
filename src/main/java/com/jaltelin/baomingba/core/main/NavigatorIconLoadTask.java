/*
 * Downloads navigator icons in the background, saves them as files and deletes the files saved
 * before; the new paths and URL key are then written to UserPrefs on the main thread.
 * doInBackground issues one ImageLoader request per URL, each with a NavigatorIconLoadListener
 * sharing one latch and one SparseArray, and blocks until all have reported. Any failed download
 * makes the run return null, which leaves the stored prefs untouched.
 */
package com.jaltelin.baomingba.core.main;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.JsonUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.data.session.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class NavigatorIconLoadTask extends AsyncTask<Void, Void, List<String>> {
    final SplashPresenter presenter;
    final List<String> iconUrls;
    final int iconSize;
    final String iconUrlsKey;

    NavigatorIconLoadTask(SplashPresenter presenter, List<String> iconUrls, int iconSize, String iconUrlsKey) {
        this.presenter = presenter;
        this.iconUrls = iconUrls;
        this.iconSize = iconSize;
        this.iconUrlsKey = iconUrlsKey;
    }


    @Override
    protected List<String> doInBackground(Void... params) {
        // One count per URL, matching the single countDown each listener makes. With an empty list
        // the count is zero, await returns at once, an empty file list is returned and the old
        // files are still deleted.
        final CountDownLatch countDownLatch = new CountDownLatch(iconUrls.size());

        final SparseArray<Bitmap> bitmapSparseArray = new SparseArray<>();

        for (int i = 0; i < iconUrls.size(); i++) {
            final int index = i;
            String url = iconUrls.get(index);
            ImageLoader.getInstance().loadImage(url, new ImageSize(iconSize, iconSize), new NavigatorIconLoadListener(this, countDownLatch, bitmapSparseArray, index));
        }

        try {
            // Blocks this background thread until every listener has reported; an interrupt is
            // printed and the method goes on with whatever arrived.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // With 8 URLs and 7 successes the array holds 7 entries, 7 < 8, and null is returned.
        if (bitmapSparseArray.size() < iconUrls.size()) {
            return null;
        }

        List<Bitmap> iconBitmaps = new ArrayList<>();

        // Reading by index restores URL order whatever order the downloads finished in.
        for (int i = 0; i < iconUrls.size(); i++) {
            iconBitmaps.add(bitmapSparseArray.get(i));
        }

        List<String> navigatorIconFiles = new ArrayList<>();

        // save icon to file
        for (int i = 0; i < iconBitmaps.size(); i++) {
            Bitmap iconBitmap = iconBitmaps.get(i);
            navigatorIconFiles.add(ImageUtils.saveBitmapToFiles(iconBitmap, i));
        }

        // delete old file
        String oldFilesJson = UserPrefs.getInstance().getString("KEY_NAVIGATOR_ICON_FILES");
        // The old list is the one recorded by the previous saveIcons and is deleted only after the
        // new files have been written.
        if (!StringUtil.isBlank(oldFilesJson)) {
            try {
                List<String> files = JSON.parseArray(oldFilesJson, String.class);
                if (files.size() >= 0) {
                    for (String file : files) {
                        ImageUtils.deleteFile(file);
                    }
                }
            } catch (Exception e) {
                // an unreadable stored file list is ignored
            }
        }

        return navigatorIconFiles;
    }

    @Override
    protected void onPostExecute(List<String> navigatorIconFiles) {
        // save the downloaded file path to pref
        saveIcons(navigatorIconFiles);
    }

    /**
     * Null writes nothing. Otherwise it records the file list, the loaded flag, and the URL key
     * the presenter passed in, identifying which URLs these files came from.
     */
    protected void saveIcons(List<String> navigatorIconFiles) {
        if (navigatorIconFiles != null) {
            // save paths to pref
            String content = JsonUtil.toJsonArray(navigatorIconFiles);
            UserPrefs.getInstance().setString("KEY_NAVIGATOR_ICON_FILES", content);

            // mark pref indicates files exist
            UserPrefs.getInstance().setBoolean("KEY_NAVIGATOR_ICON_LOADED", true);

            // mark which urls of the exist files
            UserPrefs.getInstance().setString("KEY_NAVIGATOR_ICON_URLS", iconUrlsKey);
        }
    }
}
