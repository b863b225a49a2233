/*
 * Forwards a click to the owning adapter's listener with the first tag in the list. Nothing
 * happens while that listener is null, and an empty list makes get(0) throw.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;

import com.jaltelin.baomingba.model.TagModel;

import java.util.List;

class FirstTagClickListener implements View.OnClickListener {
    final HotTagsAdapter owner;
    final List tags;

    FirstTagClickListener(HotTagsAdapter owner, List tags) {
        this.owner = owner;
        this.tags = tags;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onTagClick((TagModel) tags.get(0));
        }
    }
}
