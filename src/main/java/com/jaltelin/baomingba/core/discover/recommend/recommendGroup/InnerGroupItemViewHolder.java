/*
 * Keeps the group last given to bind and reports clicks on it, by id, to a RecGroupItemListener;
 * ButterKnife wires the two click methods to their views.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.model.discover.RecGroupModel;

/**
 * One group inside a recommended-groups section: a tap on the follow label follows it, a tap on
 * the group opens it.
 */
public class InnerGroupItemViewHolder {
    final RecGroupItemListener listener;
    /**
     * Null until bind is called, and both click handlers ignore clicks until then.
     */
    RecGroupModel group;

    public InnerGroupItemViewHolder(View view, RecGroupItemListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public void bind(RecGroupModel group) {
        this.group = group;
    }

    public void onClickFollowLabel() {
        if (listener != null && group != null) {
            listener.onFollowGroup(group.getId());
        }
    }

    public void onClickGroup() {
        if (listener != null && group != null) {
            listener.onOpenGroup(group.getId());
        }
    }
}
