/*
 * Click listener for sub-menu entries that reuses PopupItemClickListener unchanged and adds no
 * behaviour of its own.
 */
package com.jaltelin.baomingba.core.contacts;

/**
 * Passes the chosen sub-menu entry's index to the provider's delegate, as PopupItemClickListener
 * does for the popup entries.
 */
class SubMenuItemClickListener extends PopupItemClickListener {

    SubMenuItemClickListener(BMBActionProvider provider, int index) {
        super(provider, index);
    }
}
