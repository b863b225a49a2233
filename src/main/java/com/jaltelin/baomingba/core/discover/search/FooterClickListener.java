/*
 * Turns a click on a search-list footer into a tag-edit callback, looking up the clicked footer
 * entry in the owning adapter and passing its subtitle's code and its "more" text on.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;

import com.jaltelin.baomingba.core.discover.search.AbsSearchListAdapter.FooterDataHolder;

class FooterClickListener implements View.OnClickListener {

    final FooterViewHolder owner;
    final int position;

    FooterClickListener(FooterViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The entry is fetched when the click happens, not when the view was bound, and the cast
        // assumes the entry at this position is a footer.
        FooterDataHolder footerDataHolder = (FooterDataHolder) owner.adapter.getEntry(position);
        // Does nothing when no listener has been set on the adapter.
        if (owner.adapter.listener != null) {
            owner.adapter.listener.onTagEdited(SearchLabels.codeOf(footerDataHolder.getSubtitle()), footerDataHolder.getMoreText());
        }
    }
}
