/*
 * Hosts the invited-event list fragment and, when the user presses back, asks it to have the
 * unread counts refreshed.
 */
package com.jaltelin.baomingba.core.manage.invited;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class InvitedEventActivity extends BMBBaseActivity {

    private InvitedEventFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_event);

        FragmentManager manager = getSupportFragmentManager();
        // The fragment is found by id in the inflated layout rather than created here; if none is
        // found the field stays null, which onBackPressed checks.
        fragment = (InvitedEventFragment) manager.findFragmentById(R.id.fragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fragment != null) {
            fragment.clearUnread();
        }
    }

}
