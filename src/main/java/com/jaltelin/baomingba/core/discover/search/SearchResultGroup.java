/*
 * Holds one section of search results: a title, the category type string, the keyword searched,
 * the entries, and display flags such as the row view type, hasMore and expanded. Presenters fill
 * it through the setters, and both search list adapters read it back.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.ISearchItemEntry;

import java.util.Arrays;
import java.util.List;

public class SearchResultGroup<T extends ISearchItemEntry> {

    String title;
    String type;
    String keyword;
    List<T> items;
    int viewType;
    boolean hasMore = false;
    boolean expanded = false;
    int maxItems = 3;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A group with no items list reports 0 rather than failing.
     */
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns a new fixed-size list copied from items through an unchecked cast. The caller
     * chooses the element type, and add or remove on the result throws
     * UnsupportedOperationException.
     */
    public <E> List<E> getItems() {

        return Arrays.asList((E[]) items.toArray());
    }
}
