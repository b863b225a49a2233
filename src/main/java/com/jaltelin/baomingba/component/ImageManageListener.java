package com.jaltelin.baomingba.component;

/**
 * Reports the selected count and whether deletion is shown.
 */
public interface ImageManageListener {
    void onPhotoSelected(int selectedCount);
    void onDeleteVisibilityChanged(boolean deletable);

    /**
     * Taps on a profile header (cover, edit, following, fans); hosts without one ignore them.
     */
    default void onCoverClick() {
    }

    default void onEditProfileClick() {
    }

    default void onFollowingClick() {
    }

    default void onFansClick() {
    }
}
