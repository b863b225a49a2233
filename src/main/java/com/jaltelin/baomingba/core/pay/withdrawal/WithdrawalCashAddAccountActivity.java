/*
 * Form for an account name, a real name and an ID-card field, used to add a new account or, when
 * CURRENT_ACCOUNTS is supplied, to edit an existing one. Each field is capped at 100 characters
 * and gets its own watcher holding this activity, and the confirm button gets
 * AddAccountClickListener. existedAccounts carries the names the caller already lists.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.CashAccountModel;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class WithdrawalCashAddAccountActivity extends BMBBaseActivity{

    @Bind(R.id.account_name)
    EditText accountName;
    @Bind(R.id.user_name)
    EditText userName;
    @Bind(R.id.account_idCard)
    EditText accountIdCard;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;

    /**
     * null when the activity is started without EXISTED_ACCOUNTS.
     */
    List<String> existedAccounts;
    private CashAccountModel currentAccount;
    String accountId;
    /**
     * true only when an account was passed in; accountId then holds its id. Only the account name
     * and real name are prefilled, and the ID-card field starts empty.
     */
    boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdrawal_cash_add_account);
        ButterKnife.bind(this);

        existedAccounts = getIntent().getStringArrayListExtra("EXISTED_ACCOUNTS");
        currentAccount = (CashAccountModel) getIntent().getParcelableExtra("CURRENT_ACCOUNTS");
        if( currentAccount != null ){
            editing = true;
            accountName.setText(currentAccount.getAccountName());
            userName.setText(currentAccount.getRealName());
            accountId = currentAccount.getAccountId();
        }

        confirmBtn.setOnClickListener(new AddAccountClickListener(this));

        // setFilters replaces any filters set in the layout, leaving only the 100-character cap.
        accountName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        accountName.addTextChangedListener(new AccountNameWatcher(this));
        userName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        userName.addTextChangedListener(new UserNameWatcher(this));
        accountIdCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        accountIdCard.addTextChangedListener(new AccountIdCardWatcher(this));
    }

    /**
     * The confirm button is dimmed to 0.3 alpha until all three fields hold text. The checks
     * themselves run on click in AddAccountClickListener.
     */
    void refreshConfirmButton() {
        // StringUtil.isBlank decides emptiness, so, for example, a field holding only spaces still
        // counts as unfilled.
        boolean filled = !StringUtil.isBlank(accountName.getText().toString())
                && !StringUtil.isBlank(userName.getText().toString())
                && !StringUtil.isBlank(accountIdCard.getText().toString());
        confirmBtn.setAlpha(filled ? 1.0f : 0.3f);
    }

}
