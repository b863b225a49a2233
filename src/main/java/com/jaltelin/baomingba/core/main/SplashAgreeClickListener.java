/*
 * Records that the user agreed to the privacy terms by storing KEY_APP_SECRET_AGREE as true, then
 * lets the splash activity go on through startLaunch, whichever dialog action was clicked.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.data.session.UserPrefs;

/**
 * 同意隐私协议
 */
class SplashAgreeClickListener implements DialogClickListener {
    final SplashActivity activity;

    SplashAgreeClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        UserPrefs.getInstance().setBoolean("KEY_APP_SECRET_AGREE", true);
        activity.startLaunch();
    }
}
