/*
 * Confirm handler for the sign-up details dialog. It reads the name and phone inputs and rejects a
 * blank name. It rejects an invalid phone only when the event requires binding, and each rejection
 * shows a short toast and leaves the dialog open. Valid input goes to the presenter with the
 * selected items, and the dialog is dismissed only after that call.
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

class NameInputConfirmListener implements DialogClickListener {

    final EventDetailActivity activity;

    final EditText nameInput;

    final EditText phoneInput;

    /**
     * Raw List handed through unchanged to signUpWithDetails.
     */
    final List selectedItems;

    NameInputConfirmListener(EventDetailActivity activity, EditText nameInput, EditText phoneInput, List
            selectedItems) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        String name = nameInput.getText().toString();
        String phoneNum = phoneInput.getText().toString();
        if (StringUtil.isBlank(name)) {
            ToastUtil.show(activity.context, "姓名不能为空", Toast.LENGTH_SHORT);
        } else if (activity.event.isNeedBind() && !ValidateUtil.isPhone(phoneNum)) {
            ToastUtil.show(activity.context, "请填写正确的手机号", Toast.LENGTH_SHORT);
        } else {
            activity.presenter.signUpWithDetails(
                    activity.eventId,
                    name,
                    !activity.event.isNeedBind() ? "" : phoneNum,
                    selectedItems
            );
            dialog.dismiss();
        }
    }
}
