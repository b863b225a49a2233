/*
 * Click handler that starts the share fragment's import flow whenever its view is tapped,
 * whichever view that is.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareBmbPickerActivity.ShareBmbPickerFragment fragment;

    ShareClickListener(ShareBmbPickerActivity.ShareBmbPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.launchImport();
    }
}
