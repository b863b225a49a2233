package com.jaltelin.baomingba.core.contacts.namelist;

import android.os.Bundle;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.listpicker.GenericListSearchPickerActivity;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;

/**
 * 挑选活动
 */
public class EventPickerActivity extends GenericListSearchPickerActivity<EventModel> {

    private EventPickerActivity$EventListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The selection limit defaults to 500 when the caller passes none.
        listFragment = EventPickerActivity$EventListFragment.newInstance(getIntent().getIntExtra("INTENT_SELECTED_LIMIT", 500));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, listFragment)
                .commit();
        // setPicker only stores the reference, so it can run before the asynchronous commit has
        // attached the fragment.
        listFragment.setPicker(this);
        setCallback(listFragment);
    }
}
