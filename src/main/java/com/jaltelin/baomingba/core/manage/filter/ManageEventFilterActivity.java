/*
 * Hosts the filtered event list for one role read from the intent, titles the screen by that role
 * and adds the list fragment once.
 */
package com.jaltelin.baomingba.core.manage.filter;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class ManageEventFilterActivity extends BMBBaseActivity {

    private ManageEventFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_filter);
        
        // Role 1 is used when the intent carries none; the same value drives both the title and
        // the fragment.
        int role = getIntent().getIntExtra("INTENT_FILTER_ROLE", 1);
        updateTitle(role);
        
        // After recreation the fragment manager restores the fragment itself, so it is looked up
        // by tag rather than adding a second copy.
        if (savedInstanceState != null)
            filterFragment = (ManageEventFilterFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG");
        if (filterFragment == null) {
            filterFragment = ManageEventFilterFragment.newInstance(role);
            getSupportFragmentManager()
                    .beginTransaction().add(R.id.container, filterFragment, "FRAGMENT_TAG")
                    .commit();
        }
    }

    public void updateTitle(int role) {
        // Roles other than 1, 2 and 3 leave the title unchanged.
        switch (role) {
            case 1:
                setTitle(R.string.menu_home_filter_organizer);
                break;
            case 2:
                setTitle(R.string.menu_home_filter_signup);
                break;
            case 3:
                setTitle(R.string.menu_home_filter_favorite);
                break;
        }
    }
}
