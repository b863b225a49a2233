/*
 * Keeps a RecGroupItemListener and binds its layout through ButterKnife, whose binder calls
 * onGroupSeeMore when see-more is clicked.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Header of a recommended-groups section; its see-more entry opens the full group list.
 */
public class GroupRecommendViewHolder {
    final RecGroupItemListener listener;

    public GroupRecommendViewHolder(View view, RecGroupItemListener listener) {
        // Assigned before ButterKnife.bind, so the listener is in place before any click handler
        // is attached.
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void onGroupSeeMore() {
        if (listener != null) {
            listener.onSeeMoreGroups();
        }
    }
}
