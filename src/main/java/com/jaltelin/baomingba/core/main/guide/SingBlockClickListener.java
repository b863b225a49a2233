/*
 * Empty handler for the sing-step overlay background, so taps there are used up rather than
 * reaching the views below.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;

class SingBlockClickListener implements View.OnClickListener {
    final GuideOverlay overlay;
    SingBlockClickListener(GuideOverlay overlay) {
        super();
        this.overlay = overlay;
    }
    @Override
    public void onClick(View view) {
    }
}
