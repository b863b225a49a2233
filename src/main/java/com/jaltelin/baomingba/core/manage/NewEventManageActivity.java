/*
 * Activity with no behaviour beyond BMBBaseActivity. onCreate only calls super and sets no content
 * view.
 */
package com.jaltelin.baomingba.core.manage;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;

public class NewEventManageActivity extends BMBBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
