/*
 * Clears the moment statistics in two places, the shared presenter and the adapter that owns this
 * header.
 */
package com.jaltelin.baomingba.core.moments;

import android.view.View;

/**
 * Tapping the "new messages" banner marks them read: the statistics are cleared and the banner
 * goes away.
 */
class UnreadClickListener implements View.OnClickListener {
    final MomentsListAdapter.HeadViewHolder holder;

    UnreadClickListener(MomentsListAdapter.HeadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Every registered MomentStatListener is told; MomentsActivity responds by passing null to
        // the same adapter.
        MomentPresenter.getInstance().setMomentStat(null);
        holder.adapter.setMomentStat(null);
    }
}
