/*
 * Receives the zero-based index of the menu row the user clicked.
 */
package com.jaltelin.baomingba.component.popup;

public interface MenuItemSelectListener {
    void onItemSelect(int position);
}
