package com.jaltelin.baomingba.core.contacts.namelist;

import android.os.Bundle;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.listpicker.GenericListSearchPickerActivity;
import com.jaltelin.baomingba.component.listpicker.SearchHost;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;

public class FansPickerActivity extends GenericListSearchPickerActivity<FansInfoModel>
        implements SearchHost {

    private FansPickerActivity$FansListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The limit defaults to 500. INTENT_SELECTED carries the ids of fans already chosen and
        // may be null.
        listFragment = FansPickerActivity$FansListFragment.newInstance(getIntent().getIntExtra("INTENT_SELECTED_LIMIT", 500),
                getIntent().getStringArrayListExtra("INTENT_SELECTED"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, listFragment)
                .commit();
        // setPicker only stores the reference, so it works before the fragment is attached.
        listFragment.setPicker(this);
        setCallback(listFragment);
    }
}
