/*
 * Waits for the publish fragment's publishNowText to be laid out, measures it with
 * DensityUtils.getViewRect and hands the rect, with the fragment, to GuideOverlay.showPublishStep.
 */
package com.jaltelin.baomingba.core.publish;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.core.main.guide.GuideOverlay;
import com.jaltelin.baomingba.utils.DensityUtils;

class PublishFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PublishFragment fragment;

    PublishFragmentLayoutListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        final ViewTreeObserver obs = fragment.publishNowText.getViewTreeObserver();
        Rect rect = DensityUtils.getViewRect(fragment.getActivity(), fragment.publishNowText);
        GuideOverlay.getInstance().showPublishStep(fragment, rect);
        // One-shot: removing itself stops the guide step from being shown again on later layouts.
        obs.removeOnGlobalLayoutListener(this);
    }
}
