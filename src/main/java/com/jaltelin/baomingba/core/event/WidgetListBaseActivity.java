/*
 * Sets activity_widget_base as the content view of a BMBBaseActivity and adds nothing beyond that
 * layout.
 */
package com.jaltelin.baomingba.core.event;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class WidgetListBaseActivity extends BMBBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_base);
    }
}
