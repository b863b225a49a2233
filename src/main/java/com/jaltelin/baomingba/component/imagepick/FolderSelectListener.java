/*
 * Callback that receives the folder a user tapped in the folder popup, before the check marks are
 * updated.
 */
package com.jaltelin.baomingba.component.imagepick;

public interface FolderSelectListener {
    void onFolderSelected(ImageFolder selectedFolder);
}
