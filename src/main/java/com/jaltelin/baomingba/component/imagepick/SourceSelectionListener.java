/*
 * Handles the image source dialog for ImagePickerManager. Item 0 starts the permission-checked
 * camera flow. Any other index marks the gallery request 201 as pending and launches the
 * multi-pick activity with the selection limit.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Listener for source selection dialog.
 */
class SourceSelectionListener implements DialogSelectionListener {
	final ImagePickerManager manager;
	final int limit;

	SourceSelectionListener(ImagePickerManager manager, int limit) {
		this.manager = manager;
		this.limit = limit;
	}

	@Override
	public void onSelection(SmartDialog dialog, View itemView, int index, CharSequence options) {
		// Only index 0 means camera, and every other index opens the gallery.
		if (index == 0) {
			manager.takePhotoWithPermission();
		}else{
			// Set before launching so handleActivityResult recognises the gallery result.
			manager.requestCode = 201;
			Intent intent = new Intent();
			intent.setAction("com.jaltelin.baomingba.ACTION_MULTIPLE_PICK");
			intent.putExtra("INTENT_SELECT_LIMIT",limit);
			// Launching from the fragment sends the result to the fragment's onActivityResult
			// rather than the activity's.
			if(manager.fragment!=null){
				manager.fragment.startActivityForResult(intent, manager.requestCode);
			}else{
				manager.activity.startActivityForResult(intent, manager.requestCode);
			}

		}
	}
}
