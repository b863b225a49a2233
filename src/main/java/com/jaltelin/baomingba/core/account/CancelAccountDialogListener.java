/*
 * Dialog action listener for a SmartDialog, keeping the AccountSafeActivity it was created with.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogActionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CancelAccountDialogListener implements DialogActionListener {
	
	final AccountSafeActivity activity;

	CancelAccountDialogListener(AccountSafeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
	}
	
}
