/*
 * On a dialog click, opens the system Wi-Fi settings screen, started from the thisActivity
 * reference of the BMBPayActivity held by the owning PayHandler.
 */
package com.jaltelin.baomingba.core.pay;

import android.content.Intent;
import android.provider.Settings;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class WifiSettingsListener implements DialogClickListener {

    final PayHandler handler;

    WifiSettingsListener(PayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        handler.activity.thisActivity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

}
