/*
 * Passes a click on the photos wall to the widget's delegate action.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

class EventPhotosWallClickListener implements View.OnClickListener {
    final EventPhotosWallWidget widget;

    EventPhotosWallClickListener(EventPhotosWallWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        // The delegate is optional; when none is set on the widget, the click is dropped silently.
        if(this.widget.delegate != null) {
            this.widget.delegate.onAction();
        }

    }
}
