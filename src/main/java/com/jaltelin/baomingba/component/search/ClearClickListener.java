/*
 * Forwards a click on the history list's clear row to the adapter's holder listener, and does
 * nothing while no listener is set.
 */
package com.jaltelin.baomingba.component.search;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;

    ClearClickListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.holder.listener != null) {
            this.adapter.holder.listener.onClearClick();
        }
    }
}
