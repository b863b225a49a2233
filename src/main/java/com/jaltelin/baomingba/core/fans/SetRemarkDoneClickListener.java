/*
 * Routes a click on the remark screen's Done button to SetRemarkActivity.onDoneClick; the
 * DebouncingOnClickListener base filters repeated rapid clicks before doClick runs.
 */
package com.jaltelin.baomingba.core.fans;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRemarkDoneClickListener extends DebouncingOnClickListener {
    final SetRemarkActivity$$ViewBinder binder;
    final SetRemarkActivity activity;

    SetRemarkDoneClickListener(SetRemarkActivity$$ViewBinder binder, SetRemarkActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onDoneClick();
    }
}
