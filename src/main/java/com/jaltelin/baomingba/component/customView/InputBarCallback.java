/*
 * Callbacks an input bar sends its host: keyboard shown or hidden with a screen rect and target
 * data, plus tracking events.
 */
package com.jaltelin.baomingba.component.customView;

import android.graphics.Rect;

public interface InputBarCallback {
    void onKeyboardHidden(Rect rect, Object data);

    void onKeyboardHiddenAnimated(Rect rect, Object data, boolean animated);

    void onKeyboardShown(Rect rect, Object data);

    void onTrackEvent(String key, long value, String extra, Object data);
}
