/*
 * Reacts to page changes in the image viewer. It reads the new page's URL from the adapter and
 * updates the loading state and the original-image option.
 */
package com.jaltelin.baomingba.component;

import android.support.v4.view.ViewPager;

import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageManageActivity activity;

    ImagePageChangeListener(ImageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String url = activity.adapter.getPhotoUrl(position);
        if (url != null) {
            // Blank or non-HTTP URLs need no network load, so loading is cleared. Otherwise
            // loading is shown, and the original-check option appears only when the URL has a
            // query string to strip.
            if (StringUtil.isBlank(url) || UrlUtils.isNotHttpUrl(url)) {
                activity.setLoading(false);
            } else {
                activity.setLoading(true);
                activity.showLoading();
                activity.setOriginalCheckVisible(UrlUtils.hasQueryToStrip(url));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int status) {

    }
}
