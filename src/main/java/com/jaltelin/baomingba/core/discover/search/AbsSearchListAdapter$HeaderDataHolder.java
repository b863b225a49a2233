package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.ISearchItemEntry;

/**
 * Holder for the data shown in the header of a search result module.
 */
class AbsSearchListAdapter$HeaderDataHolder implements ISearchItemEntry {

    /**
     * The adapter is fixed at construction. expanded stays false until setExpanded is called.
     */
    final AbsSearchListAdapter adapter;
    String title;
    boolean expanded;

    public AbsSearchListAdapter$HeaderDataHolder(AbsSearchListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
