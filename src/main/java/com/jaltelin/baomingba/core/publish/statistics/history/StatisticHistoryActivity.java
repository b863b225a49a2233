package com.jaltelin.baomingba.core.publish.statistics.history;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

/**
 * Screen that only hosts StatisticHistoryFragment; its layout must supply R.id.container for the
 * fragment transaction below.
 */
public class StatisticHistoryActivity extends BMBBaseActivity {
    StatisticHistoryActivity$StatisticHistoryFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        if (savedInstanceState == null) {
            fragment = new StatisticHistoryActivity$StatisticHistoryFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            fragment = (StatisticHistoryActivity$StatisticHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }
}
