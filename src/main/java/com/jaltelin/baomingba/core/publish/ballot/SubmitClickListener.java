/*
 * Handles the signup submit button. It collects the ids of the activity's checked options and
 * validates the name, and the phone when needBind is set, against the activity's fields. Only then
 * does it call the presenter's submitSignup. All state is read through adapter.activity, and
 * nothing is sent when a check fails.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

class SubmitClickListener implements View.OnClickListener {
    final BallotSignupAdapter adapter;

    SubmitClickListener(BallotSignupAdapter x1) {
        adapter = x1;
    }

    @Override
    public void onClick(View v) {
        List<Integer> optionIds = new ArrayList<>();
        // Ids keep the order of checkedOptions.
        for (int i = 0; i < adapter.activity.checkedOptions.size(); i++) {
            optionIds.add(adapter.activity.checkedOptions.get(i).getId());
        }

        // An anonymous vote bypasses both the name and the phone checks.
        if (!adapter.activity.isAnonymous && StringUtil.isBlank(adapter.activity.userName)) {
            // Checks stop at the first failure, so a blank name shows only this toast, even if the
            // phone is also invalid.
            ToastUtil.show(adapter.context, "姓名不能为空", 0);
            return;
        }
        // The phone is checked only when needBind is set.
        if (!adapter.activity.isAnonymous && adapter.activity.needBind && !ValidateUtil.isPhone(adapter.activity.phone)) {
            ToastUtil.show(adapter.context, "请填写正确的手机号", 0);
            return;
        }
        // Even an anonymous voter with no option checked gets only this toast and no request.
        if (optionIds.size() == 0) {
            ToastUtil.show(adapter.context, "请先选定投票项", 0);
        } else {
            // The activity's eventId is sent as the ballot id.
            adapter.activity.presenter.submitSignup(adapter.activity.eventId, adapter.activity.userName, adapter.activity.phone, optionIds);
        }
    }
}
