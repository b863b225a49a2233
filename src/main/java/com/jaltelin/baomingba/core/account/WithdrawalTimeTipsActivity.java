package com.jaltelin.baomingba.core.account;

import android.os.Bundle;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

/**
 * Explains when a withdrawal reaches the user's Alipay or WeChat account.
 */
public class WithdrawalTimeTipsActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipsView = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        tipsView.setPadding(padding, padding, padding, padding);
        tipsView.setText(getString(R.string.pay_wc_arrive_user_account_time_of_ali) + "\n\n"
                + getString(R.string.pay_wc_arrive_user_account_time_of_wx));
        setContentView(tipsView);
        setTitle("到账时间");
    }
}
