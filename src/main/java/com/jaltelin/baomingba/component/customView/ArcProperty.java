/*
 * Lets an animator drive a CircularProgressBlueView's sweep angle. get and set pass the boxed
 * Float straight to getCurrentSweepAngle and setCurrentSweepAngle.
 */
package com.jaltelin.baomingba.component.customView;

import android.util.Property;

/**
 * The sweep angle of a CircularProgressBlueView's arc, for its arc animator.
 */
class ArcProperty extends Property<CircularProgressBlueView, Float> {

    ArcProperty(CircularProgressBlueView view, Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(CircularProgressBlueView view) {
        return view.getCurrentSweepAngle();
    }

    @Override
    public void set(CircularProgressBlueView view, Float value) {
        view.setCurrentSweepAngle(value);
    }
}
