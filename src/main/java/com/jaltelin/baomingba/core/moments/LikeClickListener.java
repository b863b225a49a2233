/*
 * Click listener for a moment's like heart; it flips the holder's likedByMe flag and mirrors it in
 * the heart view's selected state.
 */
package com.jaltelin.baomingba.core.moments;

import android.view.View;

import com.jaltelin.baomingba.model.MomentEventModel;

/**
 * The heart of a moment: toggles the current user's like mark on the row.
 */
class LikeClickListener implements View.OnClickListener {
    final MomentsListAdapter.ViewHolder holder;
    final MomentEventModel moment;

    LikeClickListener(MomentsListAdapter.ViewHolder holder, MomentEventModel moment) {
        this.holder = holder;
        this.moment = moment;
    }

    @Override
    public void onClick(View v) {
        // While holder.pending is true the tap is ignored and the flag cannot flip.
        if (holder.pending) {
            return;
        }
        // The like state lives in the holder; the moment model is not changed here.
        holder.likedByMe = !holder.likedByMe;
        holder.fc_action_like.setSelected(holder.likedByMe);
    }
}
