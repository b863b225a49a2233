/*
 * Turns the index picked in the advance-time dialog into minutes and stores it on the activity. It
 * then refreshes the reminder label from the same map that supplied the list.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class AdvanceTimeSelectionListener implements DialogSelectionListener{


    final AdvanceTimeClickListener parent;

    AdvanceTimeSelectionListener(AdvanceTimeClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onSelection(SmartDialog dialog, View view, int which, CharSequence text) {
        // Indices follow the insertion order of advanceLabels. For example, index 3 gives 1440 * 2
        // = 2880, whose label is the fourth entry. An index outside 0 to 4 leaves advanceMinutes
        // unchanged.
        switch (which) {
            case 0:
                parent.adapter.activity.advanceMinutes = 60;
                break;
            case 1:
                parent.adapter.activity.advanceMinutes = 360;
                break;
            case 2:
                parent.adapter.activity.advanceMinutes = 1440;
                break;
            case 3:
                parent.adapter.activity.advanceMinutes = 1440 * 2;
                break;
            case 4:
                parent.adapter.activity.advanceMinutes = 1440 * 7;
                break;
        }
        if (parent.advanceView != null) {
            parent.advanceView.setText(SetEventPeriodActivity.advanceLabels.get(parent.adapter.activity.advanceMinutes));
        }


    }
}
