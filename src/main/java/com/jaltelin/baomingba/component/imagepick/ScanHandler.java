/*
 * Receives the media scan outcome and selection changes on the picker activity's handler and
 * updates its UI. Message 110 refreshes the grid, shows the folder popup and closes the loading
 * dialog. Message 111 does the same with zero counts and an error toast but no grid refresh.
 * Message 120 updates the counters. Other message codes are ignored.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;

class ScanHandler extends Handler {
    final ImagePickerActivity activity;

    ScanHandler(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // scan finished
            case 110:
                activity.refreshUi();
                activity.showDirPopup();
                activity.loadingDialog.dismiss();
                break;
            // selection count changed
            case 120:
                int num = activity.selectedImages.size();
                // Shows the count as label(selected/limit), for example label(3/9) with three
                // selected and a limit of nine.
                activity.completeButton.setText(activity.completeLabel+ "(" +num + "/" + activity.selectLimit + ")");
                activity.previewView.setText(activity.previewLabel+ "(" +num + "/" + activity.selectLimit + ")");
                break;
            // scan failed
            case 111:
                // The scan failed, so no selection exists and the counters show 0 against the
                // limit.
                activity.completeButton.setText(activity.completeLabel+ "(0" +"/" + activity.selectLimit + ")");
                activity.previewView.setText(activity.previewLabel+ "(0" +"/" + activity.selectLimit + ")");
                activity.showDirPopup();
                activity.loadingDialog.dismiss();
                ToastUtil.show(activity, R.string.image_picker_scan_error, Toast.LENGTH_SHORT);
                break;
        }
    }
}
