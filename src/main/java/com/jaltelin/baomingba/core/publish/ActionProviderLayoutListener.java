/*
 * Reports where the provider's action view sits once it is laid out: on a global layout it
 * measures the view with DensityUtils.getViewRect and passes the rect to the delegate's
 * onLayoutChanged.
 */
package com.jaltelin.baomingba.core.publish;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;

class ActionProviderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PublishActionProvider provider;

    ActionProviderLayoutListener(PublishActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGlobalLayout() {
        final ViewTreeObserver vto = provider.mView.getViewTreeObserver();
        Rect viewRect = DensityUtils.getViewRect(provider.mContext, provider.mView);
        provider.mDelegate.onLayoutChanged(viewRect);
        // Removing itself after one report keeps later layout passes from calling onLayoutChanged
        // again.
        vto.removeOnGlobalLayoutListener(this);
    }
}
