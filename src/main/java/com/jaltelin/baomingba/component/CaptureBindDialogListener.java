/*
 * Sends the bind request when the dialog is clicked, using the capture activity's code. The
 * request runs on RxJava's IO scheduler, and its result comes back on the Android main thread,
 * where BindResultCallback shows its dialogs.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CaptureBindDialogListener implements DialogClickListener {

    final BMBCaptureActivity activity;

    CaptureBindDialogListener(BMBCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        HttpClient.getService()
                .bindOrg(activity.code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindResultCallback(this));
    }
}
