/*
 * Receives the deselected photo paths and the newly selected cover's index.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import java.util.List;

public interface OnSelectionChangedListener {
    void onSelectionChanged(List<String> uris,int position);
}
