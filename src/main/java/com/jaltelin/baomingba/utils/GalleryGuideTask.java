/*
 * Builds the gallery guide overlay when GuideManager posts this task to the content view. It
 * inflates the layout, places its upload icon over GuideManager's targetRect, and attaches the
 * overlay only if no guide_wrapper view is already present. On that first attach it records the
 * guide as shown. It then sets close and confirm listeners, which receive this task.
 */
package com.jaltelin.baomingba.utils;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.session.UserPrefs;

class GalleryGuideTask implements Runnable {
    final GuideManager guideManager;
    final FrameLayout container;

    GalleryGuideTask(GuideManager guideManager, FrameLayout container) {
        this.guideManager = guideManager;
        this.container = container;
    }

    @Override
    public void run() {
        guideManager.guideView = LayoutInflater.from(guideManager.activity).inflate(R.layout.
                set_gallery_guide, container, false);

        ImageView uploadIcon = (ImageView) guideManager.guideView.findViewById(R.id.upload_icon);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) uploadIcon.getLayoutParams
                ();
        // The icon takes the target's size and position; for example, rect (40,100,140,180) gives
        // a 100x80 px icon at left 40, top 100.
        lp.width = guideManager.targetRect.right - guideManager.targetRect.left;
        lp.height = guideManager.targetRect.bottom - guideManager.targetRect.top;
        lp.leftMargin = guideManager.targetRect.left;
        lp.topMargin = guideManager.targetRect.top;
        uploadIcon.setLayoutParams(lp);

        // If a guide_wrapper is already attached, nothing is added and neither flag changes, but
        // the listeners below are still set.
        if (container.findViewById(R.id.guide_wrapper) == null) {
            container.addView(guideManager.guideView);
            UserPrefs.getInstance().setGuideGalleryShown();
            guideManager.guideShown = true;
        }

        guideManager.guideView.setOnClickListener(new GalleryGuideCloseListener
                (GalleryGuideTask.this));

        uploadIcon.setOnClickListener(new GalleryGuideConfirmListener(GalleryGuideTask.this));
    }
}
