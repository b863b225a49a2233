/*
 * Shows or hides a row's vote record list when its header is tapped.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.BallotItem;

class ExpandToggleListener implements View.OnClickListener {
    final BallotListAdapter.ViewHolder holder;
    final BallotItem item;

    ExpandToggleListener(BallotListAdapter.ViewHolder holder, BallotItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The wrapper's current visibility decides the direction. The arrow icon and the item's
        // flag are updated to match, so bind restores the same state after the row is recycled.
        if (holder.mExpandWrapper.getVisibility() != View.VISIBLE) {
            holder.mExpandWrapper.setVisibility(View.VISIBLE);
            // Refreshes the nested list as it becomes visible.
            holder.recordAdapter.notifyDataSetChanged();
            holder.mExpandFlag.setImageDrawable(ContextCompat.getDrawable(holder.context, R.mipmap.review_up_arrow));
            item.setRecordViewVisible(true);
        } else {
            holder.mExpandWrapper.setVisibility(View.GONE);
            holder.mExpandFlag.setImageDrawable(ContextCompat.getDrawable(holder.context, R.mipmap.review_down_arrow));
            item.setRecordViewVisible(false);
        }
    }
}
