package com.jaltelin.baomingba.component;

/**
 * Told which page of an image pager was tapped.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
