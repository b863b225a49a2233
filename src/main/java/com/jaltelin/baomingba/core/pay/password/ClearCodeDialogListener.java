/*
 * Dialog click handler for ValidateCodeFragment that empties the fragment's code input and then
 * reopens the soft keyboard after 200 ms, so the code can be typed again.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.NavigationUtils;

class ClearCodeDialogListener implements DialogClickListener {
    final ValidateCodeFragment fragment;

    ClearCodeDialogListener(ValidateCodeFragment validateCodeFrag) {
        fragment = validateCodeFrag;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction dialogAction) {
        fragment.mValidateCodeInput.setText("");
        NavigationUtils.showKeyboardDelayed(fragment.getActivity(), 200L);
    }
}
