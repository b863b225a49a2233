/*
 * Selection hooks implemented by ImagePickerActivity; selectImage returns whether the path was
 * accepted under the limit.
 */
package com.jaltelin.baomingba.component.imagepick;

import java.util.ArrayList;

public interface SelectionCallback {

  boolean selectImage(String filePath);

  void deselectImage(String filePath);

  boolean isImageSelected(String filePath);

  void previewImages(ArrayList<String> allImages, int position);
}
