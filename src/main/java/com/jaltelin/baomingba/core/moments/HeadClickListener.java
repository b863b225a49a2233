/*
 * Click listener for the header of the moments list; it opens the homepage of the adapter's
 * friendUser.
 */
package com.jaltelin.baomingba.core.moments;

import android.view.View;

import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Tapping the header's avatar or name opens the shown user's homepage.
 */
class HeadClickListener implements View.OnClickListener {
    final MomentsListAdapter.HeadViewHolder holder;

    HeadClickListener(MomentsListAdapter.HeadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MomentsListAdapter adapter = holder.adapter;
        // friendUser is read when tapped; while it is null the tap does nothing.
        if (adapter.friendUser != null) {
            adapter.context.startActivity(NavigationUtils.createHomePageIntent(adapter.context, adapter.friendUser.getUserId()));
        }
    }
}
