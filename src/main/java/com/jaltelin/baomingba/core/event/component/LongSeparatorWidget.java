/*
 * Event component that only inflates the long separator layout and binds no data.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;

public class LongSeparatorWidget extends SimpleEventComponent {
    /**
     * Inflates without attaching, so the caller must add the view to the container itself.
     */
    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_long_separator, container, false);
    }


}
