package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

/**
 * Hosts the name list fragment and reloads its first page whenever a started screen returns
 * RESULT_OK.
 */
public class NameListActivity extends BMBBaseActivity {
    NameListActivity$NameListFragment nameListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_list);

        // A fresh fragment is added on every onCreate, including after a configuration change.
        nameListFragment = NameListActivity$NameListFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, nameListFragment)
                .commit();

        setupAddButton();
    }

    private void setupAddButton() {
        menuAddView = (TextView) findViewById(R.id.menu_add);
        menuAddView.setOnClickListener(new AddButtonClickListener(this));
    }

    private TextView menuAddView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is checked, so any OK result reloads. super is not called, so
        // FragmentActivity does not pass results on to fragments.
        if (resultCode == RESULT_OK) {
            nameListFragment.presenter.fetchNameListById(40);
        }
    }
}
