/*
 * Holds the viewer activity and overrides no callback, so a page change triggers nothing in this
 * class.
 */
package com.jaltelin.baomingba.core.chat;

import android.support.v4.view.ViewPager;

/**
 * Page changes of ShowBigImage. Each page loads its own picture when it is created, so turning a
 * page needs no further work; the save button reads the pager's current page.
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ShowBigImage activity;

    ImagePageChangeListener(ShowBigImage activity) {
        this.activity = activity;
    }
}
