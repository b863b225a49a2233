/*
 * Single-method callback, set on TagsEditText through setDelegate.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * Told which search tag was chosen.
 */
public interface TagSelectListener {
    void onTagSelected(SearchTag tag);
}
