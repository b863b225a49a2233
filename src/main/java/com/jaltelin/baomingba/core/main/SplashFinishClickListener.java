/*
 * Ends the splash screen by calling finish() on its activity when any action of the dialog is
 * clicked.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

/**
 * 退出启动页
 */
class SplashFinishClickListener implements DialogClickListener {
    final SplashActivity activity;

    SplashFinishClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finish();
    }
}
