/*
 * Click handler for one grid thumbnail. It asks the adapter's selection callback to preview all
 * grid images starting at the position captured when the handler was made.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.View;

import java.util.ArrayList;

class ImageItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;

    ImageItemClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionCallback != null) {
            // The cast requires the adapter's items to be an ArrayList of image paths.
            adapter.selectionCallback.previewImages((ArrayList<String>) adapter.items, position);
        }
    }
}
