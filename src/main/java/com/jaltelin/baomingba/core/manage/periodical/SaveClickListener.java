/*
 * Save button handler that sends three values to the presenter: the event id, the weekday mask
 * built from publishDays (0 when publishDays is null) and the advance minutes.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.view.View;

class SaveClickListener implements View.OnClickListener{

    final SetEventPeriodActivity activity;

    SaveClickListener(SetEventPeriodActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.presenter.saveSchedule(activity.eventId, activity.publishDays == null ? 0 : PubCycleConverter.toMask(activity.publishDays), activity.advanceMinutes);

    }
}
