/*
 * TimerTask scheduled by showKeyboardDelayed that toggles the activity's soft keyboard when it
 * fires. It runs on the Timer's thread, not the main thread.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {

    final Activity activity;

    ShowKeyboardTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
