package com.jaltelin.baomingba.core.pay.balance;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

/**
 * Hosts the balance detail list fragment.
 */
public class BalanceDetailActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        // The layout must contain R.id.container. The commit is applied asynchronously.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new BalanceDetailActivity$BalanceDetailFragment())
                .commit();
    }
}
