/*
 * Hosts CertificationFragment: reads the event id from the INTENT_EVENT_ID intent extra, copies it
 * into the fragment's ARGS_EVENT_ID argument and adds the fragment to R.id.container.
 */
package com.jaltelin.baomingba.core.manage.certification;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class CertificationActivity extends BMBBaseActivity {
    private FragmentManager fragmentManager;
    private CertificationFragment fragment;
    private String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_certification);
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        Bundle args = new Bundle();
        args.putString(CertificationFragment.ARGS_EVENT_ID, eventId);
        fragmentManager = getSupportFragmentManager();
        // The fragment is looked up by its class-name tag first, so after the activity is
        // recreated the restored instance is reused instead of a second one being added.
        fragment = (CertificationFragment) fragmentManager.findFragmentByTag(CertificationFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = CertificationFragment.newInstance(args);
            fragmentManager.beginTransaction()
                    .add(R.id.container, fragment, CertificationFragment.class.getSimpleName())
                    .commit();
        }
    }
}
