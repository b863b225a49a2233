/*
 * Click handler for the period guide's icon: through its owning runnable it removes the guide view
 * from the container, clears the shown flag and fires the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;

class PeriodGuideIconClickListener implements View.OnClickListener {
    final PeriodGuideRunnable owner;

    PeriodGuideIconClickListener(PeriodGuideRunnable instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        owner.container.removeView(owner.guideHolder.guideView);
        owner.guideHolder.guideShown = false;
        owner.guideHolder.listener.onDismiss();
    }
}
