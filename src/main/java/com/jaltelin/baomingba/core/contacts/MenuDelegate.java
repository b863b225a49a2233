/*
 * Callback for a chosen BMBActionProvider menu entry, given by its index.
 */
package com.jaltelin.baomingba.core.contacts;

/**
 * Receives the index of the BMBActionProvider entry the user chose.
 */
public interface MenuDelegate {
    void onMenuClick(int id);
}
