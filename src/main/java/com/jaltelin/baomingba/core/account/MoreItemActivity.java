/*
 * Acts as a menu screen whose four entries each open another activity with an intent.
 * ButterKnife.bind in onCreate connects the clicks by matching each @OnClick id to its method.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.photo.WholesalePageActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageActivity;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdActivity;
import com.jaltelin.baomingba.core.pay.wallet.WalletActivity;

public class MoreItemActivity extends BMBBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_item);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated layout and a missing one makes binding fail.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.vidpackage_wrapper)
    public void navigateToVidPackage(){
        Intent intent = new Intent(this, ValidateIdActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.smspackage_wrapper)
    public void navigateToSmsPackage(){
        Intent intent = new Intent(this, ShortMessageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.wallet_wrapper)
    public void navigateToWallet(){
        Intent intent = new Intent(this, WalletActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.discover_wholesale)
    public void navigateToWholesale() {
        Intent intent = new Intent(this, WholesalePageActivity.class);
        // Only the wholesale page receives an extra; the other three destinations start with an
        // empty intent.
        intent.putExtra("INTENT_FROM_PAGE", 3);
        startActivity(intent);
    }
}
