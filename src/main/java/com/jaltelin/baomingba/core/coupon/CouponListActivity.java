/*
 * Hosts the coupon list fragment and links to the overdue coupon screen. The fragment is added
 * only on first creation and found again by tag after recreation. Pressing back asks it to clear
 * its new-coupon flag before the activity closes.
 */
package com.jaltelin.baomingba.core.coupon;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class CouponListActivity extends BMBBaseActivity {

    private CouponListFragment couponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would make a second copy. The tag lookup re-links the field instead.
        if (savedInstanceState == null) {
            couponFragment = CouponListFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, couponFragment, "COUPON_FRAGMENT_TAG").commit();
        } else {
            couponFragment = (CouponListFragment) getSupportFragmentManager()
                    .findFragmentByTag("COUPON_FRAGMENT_TAG");
        }
    }

    @OnClick(R.id.check_overdue_coupons)
    public void showOverdueCouponList() {
        startActivity(new Intent(this, OverdueCouponListActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The tag lookup can return null, so the flag is cleared only when a fragment was found.
        if (couponFragment != null) {
            couponFragment.clearNewCouponFlag();
        }
        super.onBackPressed();
    }
}
