/*
 * Host contract for list-picker helpers: the query text, whether a search is open, and a
 * selected-count setter that both default methods forward to.
 */
package com.jaltelin.baomingba.component.listpicker;

public interface SearchHost {
    String getSearchText();

    void setSelectedCount(int count);

    /**
     * Other names callers use for setSelectedCount.
     */
    default void updateSelectedCount(int count) {
        setSelectedCount(count);
    }

    default void onSignCountChanged(int count) {
        setSelectedCount(count);
    }

    boolean isSearching();
}
