/*
 * Debounced click listener, built with the activity's view binder and the activity, that forwards
 * each accepted tap to go2RetrievePsw on ManageTradePswActivity.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetrievePswClickListener extends DebouncingOnClickListener {
    final ManageTradePswActivity$$ViewBinder binder;
    final ManageTradePswActivity      activity;

    RetrievePswClickListener(ManageTradePswActivity$$ViewBinder manageTradePswActivity$$ViewBinder, ManageTradePswActivity manageTradePswActivity) {
        this.binder   = manageTradePswActivity$$ViewBinder;
        this.activity = manageTradePswActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.go2RetrievePsw();
    }
}
