/*
 * Waits for the first global layout pass, when the add-image button has its on-screen bounds. It
 * then measures that button and hands the bounds to a new GuideManager, which it stores in the
 * activity's shareHelper field.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.GuideManager;

class AddButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventGalleryActivity activity;

    AddButtonLayoutListener(EventGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes this run only once; otherwise every later layout pass
        // would build a new guide.
        activity.mBtnAddNewImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Rect floatButtonRect = DensityUtils.getViewRect(activity, activity.mBtnAddNewImage);
        activity.shareHelper = new GuideManager(activity, activity, 7, floatButtonRect);
    }

}
