/*
 * View with no behavior of its own, inflatable from XML, whose look comes entirely from layout
 * attributes.
 */
package com.jaltelin.baomingba.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BMBSeperator extends View {

    public BMBSeperator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BMBSeperator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
