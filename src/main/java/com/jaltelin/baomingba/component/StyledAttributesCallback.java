package com.jaltelin.baomingba.component;

import android.content.res.TypedArray;
import android.view.View;

/**
 * A callback to set custom styled values from the AttributeSet
 */
public interface StyledAttributesCallback<T extends View> {

    /**
     * Called to apply custom styles from the AttributeSet
     */
    void apply(TypedArray a);
}
