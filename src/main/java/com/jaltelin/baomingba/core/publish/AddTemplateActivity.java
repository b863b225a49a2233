package com.jaltelin.baomingba.core.publish;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class AddTemplateActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_list);

        // The fragment goes into R.id.container, so the layout that provides that id must be set
        // first.
        AddTemplateActivity$AddTemplateListFragment fragment = new AddTemplateActivity$AddTemplateListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
}
