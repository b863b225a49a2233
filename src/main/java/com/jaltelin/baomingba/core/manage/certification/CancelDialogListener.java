/*
 * Negative-button listener of the validation dialog built in
 * CertificationFragment.showValidateDialog; it holds a reference to that fragment.
 */
package com.jaltelin.baomingba.core.manage.certification;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CancelDialogListener implements DialogClickListener {
    final CertificationFragment fragment;

    CancelDialogListener(CertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

    }
}
