package com.jaltelin.baomingba.component.imagepick;

import java.util.List;

/**
 * Only RESULT_OK results from ImagePickerManager reach these callbacks.
 */
public interface ImagePickListener{
	/**
	 * Called when a image is taken from camera.
	 * @param path the path of the image.
	 */
	public void onImageTaken(String path);

	/**
	 * Called when image(s) are picked from the gallery.
	 * @param paths the paths of the image(s).
	 */
	public void onImagePicked(List<String> paths);

}
