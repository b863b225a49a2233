/*
 * Confirm handler for the logout dialog in SettingsActivity: it shows a progress dialog, reads the
 * push client id and passes it to the presenter, whose UnbindCidCallback then finishes the logout
 * or reports its failure.
 */
package com.jaltelin.baomingba.core.account;

import com.igexin.sdk.PushManager;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.utils.DebugLog;

class LogoutClickListener implements DialogClickListener {
    final SettingsActivity activity;

    LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, DialogAction action) {
        // Kept in the activity's loadingDialog field rather than a local, so code outside this
        // listener can reach the dialog later.
        activity.loadingDialog = new ProgressDialogBuilder(activity)
                .setTitle("正在退出登录")
                .show();
        // The id is fetched from the push SDK at the moment of the click and written to the debug
        // log before it is sent.
        String cid = PushManager.getInstance().getClientid(activity);
        DebugLog.logDebug("pavel", "unbinding cid:" + cid);
        // The action argument is not checked, and the id goes to unbindPushCidForLogout.
        activity.presenter.unbindPushCidForLogout(cid);
    }
}
