/*
 * Host screen that reads INTENT_FROM_PAGE and adds a PhotoEventNewFragment built with that value
 * to R.id.container in activity_wholesale_page.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class WholesalePageActivity extends BMBBaseActivity {
    int fromPage;
    PhotoEventNewFragment fragment;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_page);
        ButterKnife.bind(this);

        // A missing extra reads as 0, and a value of 0 finishes the activity.
        fromPage = getIntent().getIntExtra("INTENT_FROM_PAGE", 0);
        if (fromPage == 0) {
            finish();
        }
        fragment = PhotoEventNewFragment.newInstance(fromPage);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.container, fragment).commit();
    }
}
