/*
 * Click handler that explains why an action is refused. It reads the activity's eventManageModel
 * and shows a short toast chosen by the event's status and category.
 */
package com.jaltelin.baomingba.core.manage.more;

import android.view.View;

class StatusToastClickListener implements View.OnClickListener {


    final MoreSettingsActivity activity;

    StatusToastClickListener(MoreSettingsActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(android.view.View v) {
        // status 4 = cancelled, category 3 = vote
        if (activity.eventManageModel.getStatus() == 4) {
            if (activity.eventManageModel.getActCat() == 3) {
                com.jaltelin.baomingba.component.customView.ToastUtil.show(activity, "投票已取消，不支持该操作", 0);
            } else {
                com.jaltelin.baomingba.component.customView.ToastUtil.show(activity, "活动已取消，不支持该操作", 0);
            }
        } else if (activity.eventManageModel.isEventEnded()) {
            if (activity.eventManageModel.getActCat() == 3) {
                com.jaltelin.baomingba.component.customView.ToastUtil.show(activity, "投票已结束，不支持该操作", 0);
            } else {
                com.jaltelin.baomingba.component.customView.ToastUtil.show(activity, "活动已结束，不支持该操作", 0);
            }
        }
    }
}
