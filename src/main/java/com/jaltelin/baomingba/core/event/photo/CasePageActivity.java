/*
 * Reads the origin page code from the launching intent and hosts a PhotoEventFragment built for
 * that code in the container view; a missing or zero code makes the activity call finish.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class CasePageActivity extends BMBBaseActivity {

    PhotoEventFragment fragment;
    FragmentManager fragmentManager;
    int fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_page);
        ButterKnife.bind(this);
        // Zero is both the default for an absent extra and the value checked for below.
        fromPage = getIntent().getIntExtra("INTENT_FROM_PAGE", 0);
        if (fromPage == 0) {
            finish();
        }
        fragment = PhotoEventFragment.newInstance(fromPage);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.container, fragment).commit();
    }
}
