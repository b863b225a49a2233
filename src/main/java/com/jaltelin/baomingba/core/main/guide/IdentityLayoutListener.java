/*
 * Stores the on-screen rectangle of the input-limit label in fragment.contentRect once, after the
 * first layout, for ScrollToLocationRunnable to scroll to.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;

class IdentityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelectIdentityFragment fragment;
    IdentityLayoutListener(SelectIdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = fragment.mIdentityStudentInputLimit.getViewTreeObserver();
        fragment.contentRect = DensityUtils.getLocationRect(fragment.getActivity(), fragment.mIdentityStudentInputLimit);
        DebugLog.logInfo("9527++", "locationRect is:" + fragment.contentRect.top);
        // Removing itself makes this run only once; that works only if it was registered on this
        // same view's observer.
        observer.removeOnGlobalLayoutListener(this);
    }
}
