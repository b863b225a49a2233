package com.jaltelin.baomingba.component.listpicker;

/**
 * Lets list content read the trimmed query and search state, and report the selected count.
 */
public interface SearchHost {
    String getSearchText();

    void setSelectedCount(int count);

    boolean isSearching();
}
