/*
 * Opens a pick list of advance times when the reminder row is tapped. AdvanceTimeSelectionListener
 * handles the choice and reaches the adapter and the label view through this listener's fields.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.view.View;
import android.widget.TextView;

class AdvanceTimeClickListener implements View.OnClickListener {

    final WeekDayAdapter adapter;
    /**
     * May be null; the selection listener checks it before setting the text.
     */
    final TextView advanceView;

    AdvanceTimeClickListener(WeekDayAdapter adapter, TextView advanceView) {
        this.adapter = adapter;
        this.advanceView = advanceView;
    }

    @Override
    public void onClick(View v) {
        (new com.jaltelin.baomingba.component.dialog.SmartDialogBuilder(adapter.context)).
                setItems(SetEventPeriodActivity.advanceLabels.values().toArray(new String[SetEventPeriodActivity.advanceLabels.values().size()]))
                .setSelectionListener(new AdvanceTimeSelectionListener(this))
                .show();
    }
}
