package com.jaltelin.baomingba.component;

/**
 * Reports the selected count and whether deletion is shown.
 */
public interface ImageManageListener {
    void onPhotoSelected(int selectedCount);
    void onDeleteVisibilityChanged(boolean deletable);
}
