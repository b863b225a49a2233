/*
 * Shows a finished withdrawal, with the receiving account and the amount taken from Intent extras.
 * INTENT_WITHDRAWAL_TYPE decides how INTENT_ACCOUNT_NAME is read: 1 reads it as a CashAccountModel
 * and shows the Alipay icon, and 2 reads it as a plain WeChat name and shows the WeChat icon. Any
 * other value leaves the name and icon as the layout has them. Back returns RESULT_OK.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.CashAccountModel;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

public class WithdrawalCashConfirmActivity extends BMBBaseActivity {

    @Bind(R.id.account_name)
    TextView accountName;
    @Bind(R.id.withdrawal_number)
    TextView withdrawalNumber;
    @Bind(R.id.confirm_btn)
    TextView completeBtn;
    @Bind(R.id.account_avatar)
    ImageView withdrawalImg;

    private int withdrawalType;
    private CashAccountModel selectedAccount;
    private String wxAccountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdrawal_cash_confirm);
        ButterKnife.bind(this);

        withdrawalType = getIntent().getIntExtra("INTENT_WITHDRAWAL_TYPE", -1);
        if ( 1== withdrawalType ) {
            selectedAccount = getIntent().getParcelableExtra("INTENT_ACCOUNT_NAME");
        }else if( 2 == withdrawalType ){
            wxAccountName = getIntent().getStringExtra("INTENT_ACCOUNT_NAME");
        }
        // The amount arrives in cents, and a missing extra gives 0.
        Long number = getIntent().getLongExtra("INTENT_WITHDRAWAL_NUMBER", 0);

        // If the conversion throws, strWithdrawal stays null and the amount view shows empty,
        // since TextView treats null text as empty.
        String strWithdrawal = null;
        try {
            strWithdrawal = MoneyUtil.centsToYuan(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if( 1 == withdrawalType ){
            //支付宝提现
            if( selectedAccount != null ){
                accountName.setText(selectedAccount.getShowName());
            }
            withdrawalImg.setImageResource(R.mipmap.alipay_icon);
        }else if( 2 == withdrawalType ){
            //微信提现
            if( !StringUtil.isBlank(wxAccountName) ){
                accountName.setText(wxAccountName);
            }
            withdrawalImg.setImageResource(R.mipmap.wx_default_icon_enable);
        }
        withdrawalNumber.setText(strWithdrawal);

        completeBtn.setOnClickListener(new ConfirmCloseClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so the caller always receives RESULT_OK.
        this.setResult(Activity.RESULT_OK);
        this.finish();
    }
}
