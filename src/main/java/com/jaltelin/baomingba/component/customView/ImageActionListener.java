/*
 * Each pair calls through from the first name to the second, and the second is empty. A host that
 * overrides either name gets the call; one that overrides neither ignores it.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;

import java.util.List;

/**
 * Told when a picture of a SudoKuImageLayout is tapped. A host overrides onPhotoClicked or
 * onImageClick (and onPhotoPageChanged or onImageEvent); each default hands on to the other name.
 */
public interface ImageActionListener {

    default void onPhotoClicked(View view, List<String> photos, int position) {
        onImageClick(view, photos, position);
    }

    default void onImageClick(View view, List<String> photos, int position) {
    }

    default void onPhotoPageChanged(int position) {
        onImageEvent(position);
    }

    default void onImageEvent(int position) {
    }
}
