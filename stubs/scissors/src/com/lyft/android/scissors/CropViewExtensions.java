// Replacement of the Scissors library's CropViewExtensions (com.lyft.android.scissors), written from
// this app's callers: the entry to a crop request of a CropView.
package com.lyft.android.scissors;

public class CropViewExtensions {

    private final CropView cropView;

    CropViewExtensions(CropView cropView) {
        this.cropView = cropView;
    }

    public CropRequest crop() {
        return new CropRequest(cropView);
    }
}
