/*
 * Receives the list position of an item the user asked to remove.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

public interface ItemRemoveListener {
    void removeItem(int position);
}
