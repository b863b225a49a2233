/*
 * Sends a tap on the intro editor's save control to onEditSaveClick; the ButterKnife debouncing
 * base calls doClick and drops clicks that follow too quickly.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditSaveClickListener extends DebouncingOnClickListener {

    final EditEventIntroActivity$$ViewBinder binder;
    final EditEventIntroActivity activity;

    EditSaveClickListener(EditEventIntroActivity$$ViewBinder binder, EditEventIntroActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }


    @Override
    public void doClick(View v) {
        activity.onEditSaveClick();
    }
}
