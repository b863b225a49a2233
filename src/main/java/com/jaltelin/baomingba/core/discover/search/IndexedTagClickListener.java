/*
 * Forwards a click to the owning adapter's listener with the tag at a fixed position. The listener
 * is read at click time, so one set after construction still gets the event.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;

import com.jaltelin.baomingba.model.TagModel;

import java.util.List;

class IndexedTagClickListener implements View.OnClickListener {
    final HotTagsAdapter owner;
    final List tags;
    /**
     * Fixed once at construction; if tags holds no element at this index when clicked, get throws.
     */
    final int position;

    IndexedTagClickListener(HotTagsAdapter owner, List tags, int position) {
        this.owner = owner;
        this.tags = tags;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onTagClick((TagModel) tags.get(position));
        }
    }
}
