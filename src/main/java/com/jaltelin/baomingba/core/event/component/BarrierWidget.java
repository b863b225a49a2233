/*
 * Inflates a fixed barrier layout; it needs no setup afterwards because SimpleEventComponent
 * leaves onViewCreated empty.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;

public class BarrierWidget extends SimpleEventComponent {
    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.widget_barrier, container, false);
    }
}
