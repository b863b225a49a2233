/*
 * Loads the navigator icon bitmaps from their stored file paths on a background thread, then on
 * the main thread passes them to MainPresenter's active view together with the title colors saved
 * by SplashPresenter.
 */
package com.jaltelin.baomingba.core.main;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Async task to load navigator icons
 */
class NavigatorIconDisplayTask extends AsyncTask<Void, Void, List<Bitmap>> {
    final MainPresenter presenter;
    final List iconUrls;

    NavigatorIconDisplayTask(MainPresenter presenter, List iconUrls) {
        this.presenter = presenter;
        this.iconUrls = iconUrls;
    }

    @Override
    protected List<Bitmap> doInBackground(Void... params) {
        List<Bitmap> iconList = new ArrayList<>();

        // One bitmap is added per path, so the result has the same size and order as iconUrls.
        for (Object iconUrl : this.iconUrls) {
            iconList.add(BitmapUtils.loadBitmapFromPath((String) iconUrl));
        }

        return iconList;
    }

    @Override
    protected void onPostExecute(List<Bitmap> bitmaps) {
        // If the view is gone by the time loading finishes, the bitmaps are discarded.
        if (presenter.getActiveView() != null) {
            int normalColor = UserPrefs.getInstance().getInt("KEY_NAVIGATOR_TITLE_COLOR_NORMAL");
            int selectedColor = UserPrefs.getInstance().getInt("KEY_NAVIGATOR_TITLE_COLOR_SELECTED");
            presenter.getActiveView().setNavigatorIcons(bitmaps, normalColor, selectedColor);
        }
    }
}
