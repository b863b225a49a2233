/*
 * Checks the named-vote dialog's two inputs in order, name then phone. On success it calls the
 * fragment's presenter with the fragment's event id and the option ids captured at construction,
 * then dismisses the dialog. The vote's outcome arrives later through the presenter, not here.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.widget.EditText;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.List;

/**
 * Commit button of the named-vote dialog. The name is always required, the phone only when the
 * vote needs it (needBind 1); on a failed check the dialog stays open.
 */
class SubmitDialogListener implements DialogClickListener {
    final CanvassDetailFragment fragment;
    final EditText nameInput;
    final EditText phoneInput;
    final List<Integer> optionIds;

    SubmitDialogListener(CanvassDetailFragment fragment, EditText nameInput, EditText phoneInput, List<Integer> optionIds) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.optionIds = optionIds;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        // detailModel is read at click time, so it must be set by then. Any needBind other than 1
        // skips the phone check.
        boolean needPhone = fragment.detailModel.getNeedBind() == 1;
        // The name is checked first, so when both inputs are invalid only the name toast shows.
        if (StringUtil.isBlank(name)) {
            ToastUtil.show(fragment.getContext(), "姓名不能为空", Toast.LENGTH_SHORT);
        } else if (needPhone && !ValidateUtil.isPhone(phone)) {
            ToastUtil.show(fragment.getContext(), "请填写正确的手机号", Toast.LENGTH_SHORT);
        } else {
            // A phone typed when none is required is dropped and sent as an empty string.
            fragment.presenter.submitVote(fragment.eventId, name, needPhone ? phone : "", optionIds);
            // Dismissed only after the request has started. Failed checks return without reaching
            // this line.
            dialog.dismiss();
        }
    }
}
