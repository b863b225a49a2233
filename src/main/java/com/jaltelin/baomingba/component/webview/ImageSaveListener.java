/*
 * Handles the choice in the save-image dialog by passing the stripped image URL to the web view's
 * callback.
 */
package com.jaltelin.baomingba.component.webview;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ImageSaveListener implements DialogSelectionListener {

	final ImageLongClickListener parent;
	final String imageUrl;

	ImageSaveListener(ImageLongClickListener parent, String imageUrl) {
		this.parent = parent;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onSelection(SmartDialog dialog, View cancelView, int which, CharSequence selected) {
		// The dialog has one item, so index 0 is the save choice. Nothing happens when no callback
		// is set.
		if (which == 0) {
			if (parent.webView.callback != null) {
				parent.webView.callback.onTrySaveImage(imageUrl);
			}
		}

	}

}
