/*
 * Lets an animator drive a CircularProgressBlueView's global angle. get and set pass the boxed
 * Float straight to getCurrentGlobalAngle and setCurrentGlobalAngle.
 */
package com.jaltelin.baomingba.component.customView;

import android.util.Property;

/**
 * The global rotation angle of a CircularProgressBlueView, for its angle animator.
 */
class AngleProperty extends Property<CircularProgressBlueView, Float> {

    AngleProperty(CircularProgressBlueView view, Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(CircularProgressBlueView view) {
        return view.getCurrentGlobalAngle();
    }

    @Override
    public void set(CircularProgressBlueView view, Float value) {
        view.setCurrentGlobalAngle(value);
    }
}
