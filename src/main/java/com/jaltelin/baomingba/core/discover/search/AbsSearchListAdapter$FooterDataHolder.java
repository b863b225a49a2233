package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.ISearchItemEntry;

/**
 * Holder for the data shown in the footer of a search result module.
 */
class AbsSearchListAdapter$FooterDataHolder implements ISearchItemEntry {

    /**
     * Title, subtitle and more text are set after construction. Any left unset stay null.
     */
    String title;

    String subtitle;

    String moreText;

    /**
     * The owning adapter is fixed at construction.
     */
    final AbsSearchListAdapter adapter;

    public AbsSearchListAdapter$FooterDataHolder(AbsSearchListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMoreText() {
        return moreText;
    }
}
