/*
 * Passes a tap on any photos wall item to the widget's delegate action, the same action a wall
 * click triggers.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.AdapterView;

class EventPhotosWallItemClickListener implements AdapterView.OnItemClickListener {
    final EventPhotosWallWidget widget;

    EventPhotosWallItemClickListener(EventPhotosWallWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item position is not passed on, and a missing delegate turns the tap into a no-op.
        if(this.widget.delegate != null) {
            this.widget.delegate.onAction();
        }

    }
}
