/*
 * Click listener fixed to one grid position. The adapter attaches it to the checkbox image, so
 * tapping the box toggles the selection just as tapping the row does.
 */
package com.jaltelin.baomingba.core.friends.recommend;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final RecommendFriendsAdapter adapter;
    final int position;

    PositionClickListener(RecommendFriendsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleSelection(position);
    }
}
