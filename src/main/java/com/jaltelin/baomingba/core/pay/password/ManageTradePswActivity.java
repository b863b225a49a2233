/*
 * Menu screen whose two buttons both start TradePswActivity, differing only in the PSW_MODE extra:
 * 1002 for change, 1003 for retrieve.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

/**
 * 支付管理: opens the trade password flow to change (1002) or retrieve (1003) the password.
 */
public class ManageTradePswActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_trade_password);
        // Must follow setContentView, because binding looks up the ids modify_trade_psw and
        // retrieve_trade_psw in the layout it sets.
        ButterKnife.bind(this);
        setTitle(R.string.wallet_menu_payment_manage);
    }

    @OnClick(R.id.modify_trade_psw)
    public void go2ModifyPsw() {
        Intent intent = new Intent(this, TradePswActivity.class);
        // The mode key and values must match what TradePswActivity reads.
        intent.putExtra("PSW_MODE", 1002);
        startActivity(intent);
    }

    @OnClick(R.id.retrieve_trade_psw)
    public void go2RetrievePsw() {
        Intent intent = new Intent(this, TradePswActivity.class);
        intent.putExtra("PSW_MODE", 1003);
        startActivity(intent);
    }
}
