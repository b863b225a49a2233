/*
 * Positive-button handler of the validation dialog shown by CertificationFragment.
 */
package com.jaltelin.baomingba.core.manage.certification;

import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ConfirmDialogListener implements DialogClickListener {
    final CertificationFragment fragment;

    ConfirmDialogListener(CertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

        // The progress dialog is stored on the fragment before the request so the result and error
        // callbacks can dismiss it; the serial sent is whatever decodeQr reads from the QR bitmap,
        // possibly null.
        fragment.progressDialog = new ProgressDialogBuilder(fragment.getActivity()).setTitle("请稍后").show();
        String serial = fragment.decodeQr();
        fragment.presenter.validateCertification(serial);
    }
}
