/*
 * Handles taps on the period row of MoreSettingsActivity. It first clears the set-event-period
 * new-feature preference and hides its badge. It then opens the period picker, or shows a toast
 * instead when isAutoPub() is true. It reads the activity's package-visible fields directly.
 */
package com.jaltelin.baomingba.core.manage.more;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.session.UserPrefs;

class PeriodClickListener implements View.OnClickListener {

    final MoreSettingsActivity activity;

    PeriodClickListener(MoreSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // remove indicator for new feature
        if (UserPrefs.getInstance().shouldShowNewIndicatorForSetEventPeriod()) {
            UserPrefs.getInstance().hideNewIndicatorForSetEventPeriod();
            activity.mSetEventPeriodView.findViewById(R.id.new_indicator_set_event_period).setVisibility(View.GONE);
        }

        if (activity.eventManageModel.isAutoPub()) {
            ToastUtil.show(activity, "已是周期性活动，不能重复设置", 0);
        } else {
            activity.openPeriodPicker();
        }
    }


}
