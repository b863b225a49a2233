/*
 * Hosts the condition editor screen. It reads an event model parcel from the launching intent and
 * embeds an EditConditionFragment seeded with that model's conditions and pay path. On back press
 * it writes the fragment's collected conditions into the same model and returns the model as an OK
 * result. Activity results are passed on to the fragment.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.List;

public class AddConditionActivity extends BMBBaseActivity {
    private EventEditModel eventModel;
    private EditConditionFragment conditionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_condition);
        // The caller must supply this extra under the same key that onBackPressed uses for the
        // result.
        eventModel = getIntent().getParcelableExtra("INTENT_EVENT_MODEL");
        eventModel.getConditions();
        // After recreation the fragment manager restores the existing fragment into the container.
        // A new editor is therefore added only when none is found, which avoids stacking two.
        conditionFragment = (EditConditionFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (conditionFragment == null) {
            conditionFragment = EditConditionFragment.newInstance(eventModel.getConditions(), eventModel.getPayPath());
            getSupportFragmentManager().beginTransaction().add(R.id.container, conditionFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on explicitly so the fragment also sees results of requests that return through
        // this activity.
        conditionFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Must run before the result intent is built so the returned parcel carries the edits.
        updateCurrentModel();

        Intent intent = new Intent();
        intent.putExtra("INTENT_EVENT_MODEL", (Parcelable) eventModel);
        // The result is OK on every back press, whether or not anything changed.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    // Replaces the model's conditions with the ones currently edited in the fragment.
    private void updateCurrentModel() {

        List<ConditionModel> oriConditions = eventModel.getConditions();
        DebugLog.logInfo("DEVLOGTAG", "AddConditionActivity updateCurrentModel oriCondition size = " + oriConditions.size());
        // The model's own list is emptied and refilled, so the model object is updated in place.
        // For example, 3 original conditions and 2 collected ones leave the model with 2.
        oriConditions.clear();

        List<ConditionModel> arrayList = conditionFragment.collectConditions(false);


        oriConditions.addAll(arrayList);

        DebugLog.logInfo("DEVLOGTAG", "AddConditionActivity updateCurrentModel condition size = " + eventModel.getConditions().size() + ", complex size = " + arrayList.size());
    }
}
