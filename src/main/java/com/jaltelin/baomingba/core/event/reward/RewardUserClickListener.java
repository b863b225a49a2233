/*
 * Opens the clicked rewarder's home page. It holds one row's holder and reward model, and on click
 * asks the holder's adapter to start the profile screen with that model's user id.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.view.View;

import com.jaltelin.baomingba.model.EventRewardModel;

class RewardUserClickListener implements View.OnClickListener {

    final RewardListAdapter.ViewHolder holder;
    final EventRewardModel model;

    RewardUserClickListener(RewardListAdapter.ViewHolder holder, EventRewardModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.openUserProfile(model.getUserId());
    }
}
