/*
 * Callback that receives a selected position as an int index.
 */
package com.jaltelin.baomingba.core.contacts;

public interface IndexCallback {
    void onPositionSelected(int position);
}
