/*
 * Dismiss callback for the picker activity's popup, and it holds the activity but takes no action
 * on dismiss.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ImagePickerActivity activity;

    PopupDismissListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }
}
