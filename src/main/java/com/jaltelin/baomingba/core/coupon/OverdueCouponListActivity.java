/*
 * Hosts a CouponListFragment of list type 1, the overdue coupons, in a single-fragment container.
 */
package com.jaltelin.baomingba.core.coupon;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class OverdueCouponListActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so a second copy is not stacked.
        if (savedInstanceState == null) {
            CouponListFragment fragment = CouponListFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }
}
