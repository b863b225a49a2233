/*
 * Runnable that shows a short toast asking the user to pick a vote option first, using the
 * activity as context.
 */
package com.jaltelin.baomingba.core.event;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;

class VoteRequiredToastRunnable implements Runnable {

    final EventDetailActivity activity;

    VoteRequiredToastRunnable(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtil.show(activity,"请先选定投票项", Toast.LENGTH_SHORT);
    }

}
