/*
 * Gives overlays the activity to draw into and a dismiss callback.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.app.Activity;

public interface GuideHost {

    Activity getHostActivity();

    void dismiss();
}
