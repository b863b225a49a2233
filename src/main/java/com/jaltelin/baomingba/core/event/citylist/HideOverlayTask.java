/*
 * Hides the activity's letter overlay; the activity posts it one second after each update,
 * cancelling any pending run first.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.view.View;

class HideOverlayTask implements Runnable {

    private final ChooseCityNewActivity activity;

    HideOverlayTask(ChooseCityNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.letterOverlay.setVisibility(View.GONE);
    }
}
