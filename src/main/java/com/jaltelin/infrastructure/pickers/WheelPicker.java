/*
 * Holds the look shared by the wheel pickers, as protected fields for subclasses, and seeds the
 * normal, focus and line colours from the app's colour resources when built. The defaults show two
 * rows above and two below the selection, five in all.
 */
package com.jaltelin.infrastructure.pickers;

import android.app.Activity;

import com.jaltelin.infrastructure.ColorRes;
import com.jaltelin.infrastructure.pickers.popup.ConfirmPopup;

/**
 * Base of the pickers made of WheelViews: the text size and colours, the selection lines and how
 * many items show above and below the selected one.
 */
public abstract class WheelPicker extends ConfirmPopup {
    protected float textSize = 16;
    protected int textColorNormal;
    protected int textColorFocus;
    protected boolean lineVisible = true;
    protected int lineColor;
    protected int offset = 2;

    public WheelPicker(Activity activity) {
        super(activity);
        textColorNormal = activity.getResources().getColor(ColorRes.font_subtitle);
        textColorFocus = activity.getResources().getColor(ColorRes.font_title);
        lineColor = activity.getResources().getColor(ColorRes.accent_color);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
