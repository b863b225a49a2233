/*
 * Touch interceptor that dismisses its popup on an outside touch and consumes that event. Every
 * other event returns false, so the popup handles it as usual.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.MotionEvent;
import android.view.View;

class DismissOnOutsideTouchListener implements View.OnTouchListener {
    final BasePopupWindow popup;

    DismissOnOutsideTouchListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

            popup.dismiss();
            return true;
        }
        return false;
    }
}
