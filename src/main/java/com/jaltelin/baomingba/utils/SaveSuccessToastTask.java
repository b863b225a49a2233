/*
 * Shows the short save-success toast with the context of the wrapped ImageSaveTask; it is meant to
 * run on the main looper.
 */
package com.jaltelin.baomingba.utils;

import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;

class SaveSuccessToastTask implements Runnable {

    final ImageSaveTask saveTask;

    SaveSuccessToastTask(ImageSaveTask saveTask2) {
        saveTask = saveTask2;
    }

    @Override
    public void run() {
        ToastUtil.show(saveTask.context, saveTask.context.getString(R.string.qr_save_pic_success), Toast.LENGTH_SHORT);
    }
}
