/*
 * Opens the add-condition screen when clicked, passing along the advanced settings activity's
 * event model and asking for a result under request code 106.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.jaltelin.baomingba.core.publish.advanced.condition.AddConditionActivity;

class AddConditionClickListener implements View.OnClickListener {
    final AdvancedSettingsActivity activity;

    AddConditionClickListener(AdvancedSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddConditionActivity.class);
        // The cast selects the Parcelable overload of putExtra.
        intent.putExtra("INTENT_EVENT_MODEL", (Parcelable) activity.eventModel);
        activity.startActivityForResult(intent, 106);
    }
}
