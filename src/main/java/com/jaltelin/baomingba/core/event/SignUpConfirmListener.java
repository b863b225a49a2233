/*
 * Positive-button handler of the sign-up form dialog: it checks the entered name and, when the
 * event needs binding, the phone number, then submits the form through the fragment's presenter. A
 * failed check shows a short toast and leaves the dialog open for correction; only a successful
 * submit dismisses it.
 */
package com.jaltelin.baomingba.core.event;

import android.widget.EditText;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.List;

class SignUpConfirmListener implements DialogClickListener {
    final EditText nameInput;
    final EditText phoneInput;
    final List customFields;
    final EventDetailFooterFragment fragment;
    SignUpConfirmListener(EventDetailFooterFragment fragment, EditText nameInput, EditText phoneInput, List customFields) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.customFields = customFields;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        if (StringUtil.isBlank(name)) {
            ToastUtil.show(fragment.getContext(), "姓名不能为空", Toast.LENGTH_SHORT);
        } else if (fragment.eventModel.isNeedBind() && !ValidateUtil.isPhone(phone)) {
            ToastUtil.show(fragment.getContext(), "请填写正确的手机号", Toast.LENGTH_SHORT);
        } else {
            // Without binding the phone is sent as an empty string whatever was typed;
            // customFields is passed on as received.
            fragment.presenter.submitSignUpForm(fragment.eventModel.getId(), name, fragment.eventModel.isNeedBind() ? phone : "", customFields);
            dialog.dismiss();
        }
    }
}
