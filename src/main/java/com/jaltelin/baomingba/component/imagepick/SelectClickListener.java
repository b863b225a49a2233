/*
 * Toggles selection of one grid image through the adapter's selection callback, and updates the
 * tick icon and a dark overlay on the thumbnail to match.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;

class SelectClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final String path;
    final ImageView selectView;
    final ImageView imageView;

    SelectClickListener(ImageGridAdapter adapter, String path, ImageView selectView, ImageView imageView) {
        this.adapter = adapter;
        this.path = path;
        this.selectView = selectView;
        this.imageView = imageView;
    }

    /**
     * Toggles the selection of the image.
     */
    @Override
    public void onClick(View v) {
        // Unlike the preview click, this requires selectionCallback to be non-null.
        boolean isSelected = adapter.selectionCallback.isImageSelected(path);
        if (isSelected) {
            adapter.selectionCallback.deselectImage(path);
            selectView.setImageResource(R.mipmap.image_picker_unselected);
            // Removing the filter clears the selected-state darkening.
            imageView.setColorFilter(null);
        } else {
            // selecting may be refused, e.g. when the limit is reached
            boolean flag = adapter.selectionCallback.selectImage(path);
            // When selection is refused the icon and overlay stay unselected.
            if (flag) {
                selectView.setImageResource(R.mipmap.image_picker_selected);
                // ARGB 0x77 alpha puts roughly 47% black over the thumbnail.
                imageView.setColorFilter(Color.parseColor("#77000000"));
            }
        }
    }
}
