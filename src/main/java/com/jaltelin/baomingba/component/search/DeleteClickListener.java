/*
 * ButterKnife debouncing click handler that the view binder attaches to the delete icon; each
 * accepted click calls doClearInput, which empties the input and returns to the initial panel.
 */
package com.jaltelin.baomingba.component.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
    final GenericSearchActivity$$ViewBinder binder;
    final GenericSearchActivity activity;

    DeleteClickListener(GenericSearchActivity$$ViewBinder binder, GenericSearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.doClearInput();
    }
}
