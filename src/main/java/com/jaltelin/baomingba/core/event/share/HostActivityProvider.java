/*
 * Gives callers, through one getter, the Activity that hosts a share screen.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;

public interface HostActivityProvider {

    Activity getHostActivity();
}
