/*
 * Handles the confirm button of the reject dialog: it checks the reason, sends a reject request
 * through the fragment's presenter, then drops the rejected signup from the selection and pushes
 * the new selection to the activity and adapter.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * showRejectDialog passes mAllIds as selectedIds and mSelectedIds as selectedPermitIds. So
 * selectedIds holds all ids, and selectedPermitIds holds the selected ids.
 */
class RejectConfirmListener implements DialogClickListener {
    final ReviewFragment fragment;
    final EditText reasonInput;
    final ReviewSignup signup;
    final ImageView checkView;
    final boolean batchMode;
    final List selectedIds;
    final List selectedPermitIds;


    RejectConfirmListener(ReviewFragment reviewFragment, EditText input, ReviewSignup signup,
                          ImageView checkView, boolean batchMode, List selectedIds, List selectedPermitIds) {
        this.fragment = reviewFragment;
        this.reasonInput = input;
        this.signup = signup;
        this.checkView = checkView;
        this.batchMode = batchMode;
        this.selectedIds = selectedIds;
        this.selectedPermitIds = selectedPermitIds;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        String reason = reasonInput.getText().toString();
        // A blank reason shows a toast and returns without dismissing, so the dialog stays open
        // for another try.
        if (StringUtil.isBlank(reason)) {
            ToastUtil.show(fragment.getActivity(), "拒绝原因不能为空", Toast.LENGTH_SHORT);
        } else {
            if (signup.getCharge() > 0) {
                // Paid signups go through the refund flow
                fragment.presenter.rejectRefundSignup(signup.getId(), reason, checkView.isSelected());
            } else {
                // Free signups are rejected with a plain status update; in both branches the check
                // image's state becomes the signup-permit flag.
                fragment.presenter.updateSignupStatus(signup, fragment.eventId, reason, checkView.isSelected());
            }
            // These are fresh copies, so the lists passed to the constructor are left unchanged;
            // the selection is updated at once, without waiting for the request's outcome.
            List<Integer> allSelectedIds = new ArrayList<>();
            List<Integer> allSelectedPermitIds = new ArrayList<>();
            if (batchMode) {
                allSelectedIds.addAll(selectedIds);
                // Integer.valueOf makes remove() drop the id as an object, whereas a plain int
                // would be taken as an index; only the first matching entry goes.
                allSelectedIds.remove(Integer.valueOf(signup.getId()));
                allSelectedPermitIds.addAll(selectedPermitIds);
                allSelectedPermitIds.remove(Integer.valueOf(signup.getId()));
                // In batch mode the all-checked flag is passed as true without comparing the two
                // lists.
                fragment.updateSelection(allSelectedPermitIds, true, true, allSelectedIds);
            } else {
                allSelectedIds.addAll(selectedIds);
                allSelectedIds.remove(Integer.valueOf(signup.getId()));
                allSelectedPermitIds.addAll(selectedPermitIds);
                allSelectedPermitIds.remove(Integer.valueOf(signup.getId()));
                // All-checked holds only when every remaining id is still selected: with all
                // [1,2,3] and selected [1,3], rejecting 3 leaves [1,2] and [1], so it is false,
                // while rejecting 2 leaves [1,3] and [1,3], so it is true.
                if (allSelectedPermitIds.size() == allSelectedIds.size()) {
                    fragment.updateSelection(allSelectedPermitIds, true, true, allSelectedIds);
                } else {
                    fragment.updateSelection(allSelectedPermitIds, false, true, allSelectedIds);
                }
            }
            fragment.adapter.setSelection(allSelectedIds, allSelectedPermitIds);
            smartDialog.dismiss();
        }
    }

}
