/*
 * A screen for withdrawing balance to an Alipay account (type 2) or a WeChat account (type 3).
 * onCreate binds the views, creates the presenter and the pay-password dialog, then loadAccounts
 * requests the cash limit and balance together and asks the presenter for the account list.
 * Confirming runs validateAndSubmit, then presenter.loadAccountStatus, then checkAmountAndPay
 * through showEmptyResult. Next comes the password dialog, then submitWithdrawal, and then
 * onSubmitSuccess or onApplySuccess, which open the confirm screen under request 1002.
 * accountType, selectedAccount, maxAmount and withdrawAmount are shared across these steps, and
 * the last chosen account is persisted under two UserSettingsModel keys.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.BMBLoadingView;
import com.jaltelin.baomingba.component.customView.BMBMoneyInput;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.PasswordInputListener;
import com.jaltelin.baomingba.component.dialog.PayPasswordDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.account.WithdrawalTimeTipsActivity;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CashAccountModel;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalCashActivity extends BMBBaseActivity implements View.OnClickListener, PasswordInputListener, WithdrawalView {
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;
    @Bind(R.id.confirm_btn_wrapper)
    RelativeLayout confirmBtnWrapper;
    @Bind(R.id.account_avatar)
    ImageView accountAvatar;
    @Bind(R.id.account_name)
    TextView accountName;
    @Bind(R.id.account_wrapper)
    LinearLayout accountWrapper;
    @Bind(R.id.withdrawal_fee_wrapper)
    LinearLayout withdrawalFeeWrapper;
    @Bind(R.id.withdrawal_pay_fee_money)
    TextView withdrawalPayFeeMoney;
    @Bind(R.id.withdrawal_pay_fee)
    TextView withdrawalPayfee;
    @Bind(R.id.withdrawal_actural_money)
    TextView withdrawalActuralMoney;
    @Bind(R.id.withdrawal_actural_money_wrapper)
    LinearLayout withdrawalActuralMoneyWrapper;
    @Bind(R.id.withdrawal_number)
    BMBMoneyInput withdrawalNumber;
    @Bind(R.id.withdrawal_all_btn)
    TextView withdrawalAllBtn;
    @Bind(R.id.withdrawal_max)
    TextView withdrawalMaxNumber;
    @Bind(R.id.withdrawal_arrive_time)
    TextView withdrawalArriveTime;
    @Bind(R.id.loading)
    BMBLoadingView mLoadingView;

    @Bind(R.id.withdrawal_record_menu)
    TextView recordMenu;

    @Bind(R.id.tips_look)
    ImageView tipsLook;

    /**
     * Largest amount the user may withdraw, in cents. checkAmountAndPay compares it with parsed
     * cents, and "withdraw all" copies it into the amount field.
     */
    long maxAmount = 0;
    /**
     * Amount of the current request in cents, captured in submitWithdrawal and passed on to the
     * confirm screen.
     */
    long withdrawAmount = 0;
    /**
     * Fee as a fraction of the amount. When it is above zero, the password dialog shows the amount
     * after the fee is taken.
     */
    double feeRate = 0;
    int feeType;
    /**
     * minLimit and maxLimit are formatted into the limit text shown once an account is chosen.
     */
    int minLimit;
    int maxLimit;
    private ProgressDialog loadingDialog;
    List<CashAccountModel> accounts;
    ArrayList<String> accountNames;
    /**
     * Bind status from the account response. showAccounts treats 0 as "WeChat not bound" and 1 as
     * "bound".
     */
    int bindStatus;
    CashAccountModel selectedAccount;
    String lastWxWithdrawCash;

    private int accountType;
    PayPasswordDialog payPasswordDialog;

    private boolean hasPendingRequest = false;

    WithdrawalPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdrawal_cash);
        ButterKnife.bind(this);

        // The presenter must exist before loadAccounts runs at the end of onCreate, since
        // loadAccounts calls it directly.
        presenter = new WithdrawalPresenter(this);
        this.setPresenter(presenter);

        payPasswordDialog = new PayPasswordDialog(this);
        payPasswordDialog.setPasswordListener(this);

        // initViews touches bound views, so it has to come after ButterKnife.bind.
        initViews();

        confirmBtnWrapper.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        recordMenu.setOnClickListener(this);
        tipsLook.setOnClickListener(this);

        loadAccounts();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initViews() {
        // Starts in the "no account" state, which gives the account row a listener before any data
        // arrives.
        updateAccountView(null, null, -1);
        loadingDialog = new ProgressDialog(this);
        accounts = new ArrayList<>();
        accountNames = new ArrayList<>();

        withdrawalNumber.addTextChangedListener(new WithdrawalAmountWatcher(this));
        // Long-press is disabled on the amount input, which turns off its long-press text menu.
        withdrawalNumber.setLongClickable(false);

        withdrawalFeeWrapper.setVisibility(View.GONE);
        withdrawalActuralMoneyWrapper.setVisibility(View.GONE);
        withdrawalAllBtn.setOnClickListener(this);

    }

    private void loadAccounts() {
        showLoading();
        // zip waits for both the limit and the balance requests and merges them in
        // WithdrawalDataZipper. The network work runs on the io scheduler, and
        // WithdrawalConfigCallback receives the result on the main thread. The account list is
        // requested separately through the presenter, so the two results can arrive in either
        // order.
        Observable.zip(HttpClient.getService().getCashLimit(),
                HttpClient.getService().getCashBalance(), new WithdrawalDataZipper(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WithdrawalConfigCallback(this));
        presenter.loadWithdrawalAccounts();
    }

    private void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    private void showToast(String text) {
        ToastUtil.show(this, text, Toast.LENGTH_SHORT);
    }

    private CashAccountModel findAccountByName(String name, List<CashAccountModel> accounts) {
        // Returns the first account whose name equals the given name. It returns null for an empty
        // list or when nothing matches.
        if (accounts.size() == 0) {
            return null;
        } else {
            for (CashAccountModel account : accounts) {
                if (account.getAccountName().equals(name)) {
                    return account;
                }
            }
            return null;
        }
    }

    // accountType: 2 = Alipay account, 3 = WeChat account, -1 = none selected
    void updateAccountView(CashAccountModel account, String wxAccountName, int accountType) {
        // Alipay: a named account becomes selectedAccount. Its name and icon are shown only after
        // the new-version flag is set; until then the name stays blank, so validateAndSubmit stops
        // with the add-account hint.
        if (2 == accountType) {
            if (account != null && !StringUtil.isBlank(account.getAccountName())) {
                selectedAccount = account;
                if (!UserPrefs.getInstance().isNewVersionAccountsShown()) {
                    accountName.setText("");
                    accountAvatar.setImageResource(R.mipmap.balance_icon_disable);
                } else {
                    accountName.setText(account.getShowName());
                    accountAvatar.setImageResource(R.mipmap.alipay_icon);
                }
                accountWrapper.setOnClickListener(this);
            } else {
                // With no usable Alipay account, the row opens a different account list instead of
                // running onClick.
                accountWrapper.setOnClickListener(new AccountListClickListener(this));
            }

        } else if (3 == accountType) {
            // WeChat with no bound name leaves the text unchanged and installs a copy-style
            // account listener.
            if (StringUtil.isBlank(wxAccountName)) {
                accountWrapper.setOnClickListener(new AccountListCopyClickListener(this));
            } else {
                if (!UserPrefs.getInstance().isNewVersionAccountsShown()) {
                    accountName.setText("");
                    accountAvatar.setImageResource(R.mipmap.balance_icon_disable);
                } else {
                    accountName.setText(wxAccountName);
                    accountAvatar.setImageResource(R.mipmap.wx_default_icon_enable);
                }

                accountWrapper.setOnClickListener(this);
            }
        } else if (-1 == accountType) {
            // No account type: clears the name and icon, so confirming is refused until an account
            // is picked.
            accountName.setText("");
            accountAvatar.setImageResource(R.mipmap.balance_icon_disable);

            accountWrapper.setOnClickListener(new AccountListStringClickListener(this));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button and its wrapper both submit, so a tap anywhere in the wrapper counts.
            case R.id.confirm_btn_wrapper:
            case R.id.confirm_btn:
                validateAndSubmit();
                break;

            case R.id.withdrawal_record_menu:
                Intent recordIntent = new Intent();
                recordIntent.setClass(this, WithdrawalCashRecordActivity.class);
                startActivity(recordIntent);

                break;
            case R.id.account_wrapper:
                Intent intent = new Intent(this, WithdrawalAllAccountActivity.class);
                // Passes the loaded accounts, the name currently shown, the WeChat bind status and
                // the last WeChat withdrawal, and waits for the choice under request 1003.
                intent.putParcelableArrayListExtra("CURRENT_BMB_ACCOUNTS", (ArrayList<? extends Parcelable>) accounts);
                intent.putExtra("CURRENT_SELECTED_ACCOUNT", accountName.getText());
                intent.putExtra("CURRENT_BMB_WX_BIND_STATUS", bindStatus);
                intent.putExtra("LAST_WX_WITHDRAWAL_CASH", lastWxWithdrawCash);
                startActivityForResult(intent, 1003);
                break;
            case R.id.withdrawal_all_btn:
                // Fills the input with the full maximum. For example, maxAmount 12345 cents
                // becomes 123.45 yuan in grouped form. If the conversion throws, the field is left
                // as it was.
                try {
                    withdrawalNumber.setText(MoneyUtil.centsToYuanGrouped(maxAmount));
                } catch (Exception e) {
                }
                break;
            case R.id.tips_look:
                startActivity(new Intent(this, WithdrawalTimeTipsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: a shown account name, then an entered amount, then for Alipay an ID
     * card on the selected account. Only when all three pass is the account status requested from
     * the presenter.
     */
    void validateAndSubmit() {
        if (StringUtil.isBlank(accountName.getText().toString())) {
            ToastUtil.show(this, getString(R.string.pay_wc_withdrawal_cash_add_account_hint), Toast.LENGTH_SHORT);
        } else if (StringUtil.isBlank(withdrawalNumber.getText().toString())) {
            ToastUtil.show(this, getString(R.string.pay_wc_withdrawal_cash_hint), Toast.LENGTH_SHORT);
        } else if (2 == accountType && StringUtil.isBlank(selectedAccount.getIdCard())) {
            new SmartDialogBuilder(this)
                    .setCancelable(false)
                    .setMessage(getString(R.string.pay_wc_need_tips))
                    .setNegativeButton("暂不提现")
                    .setPositiveButton("现在完善")
                    .setDialogListener(new AddAccountDialogListener(this))
                    .show();
        } else {
            presenter.loadAccountStatus();
        }
    }

    /**
     * Parses the field into cents. A value above maxAmount gets the overdraw toast, and zero gets
     * the zero toast. Otherwise the password dialog opens, but only if the account already has a
     * pay password; if not, nothing happens here.
     */
    public void checkAmountAndPay() {
        long amount = MoneyUtil.parseCents(withdrawalNumber.getText().toString());
        if (amount > maxAmount) {
            ToastUtil.show(this, getString(R.string.pay_wc_withdrawal_cash_overdraw), Toast.LENGTH_SHORT);
        } else if (amount == 0) {
            ToastUtil.show(this, getString(R.string.pay_wc_withdrawal_cash_zero), Toast.LENGTH_SHORT);
        } else {
            if (AccountManager.getInstance().getAccountInfo().isHasPayPasswd()) {
                try {
                    payPasswordDialog.setAmount(MoneyUtil.centsToYuanGrouped(amount));
                    if (feeRate > 0) {
                        // The tip truncates toward zero. For example, 999 cents at feeRate 0.1
                        // gives 999 × 0.9 = 899.1, which shows as 899 cents.
                        payPasswordDialog.setTip("实际到账：￥" + MoneyUtil.centsToYuanGrouped((long) (amount * (1 - feeRate))));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requests the keyboard 200 ms later, then shows the password dialog.
                NavigationUtils.showKeyboardDelayed(this, 200L);
                payPasswordDialog.show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003 is the account picker started from onClick. 1004 is handled the same way. Only
        // RESULT_OK with data changes the selection.
        if ((requestCode == 1003 || requestCode == 1004) && resultCode == RESULT_OK) {
            if (data != null) {
                accountType = data.getIntExtra("LATEST_SELECTED_ACCOUNT_TYPE", -1);
                if (-1 != accountType) {
                    // Setting this flag makes later updateAccountView calls show real names
                    // instead of blanks.
                    UserPrefs.getInstance().setNewVersionAccountsShown();

                    if (2 == accountType) {
                        // A missing Alipay account clears the row and limit text, but still
                        // persists type 2 with an empty name.
                        selectedAccount = data.getParcelableExtra("LATEST_SELECTED_ACCOUNT");
                        if (selectedAccount != null) {
                            accountName.setText(selectedAccount.getShowName());

                            accountAvatar.setImageResource(R.mipmap.alipay_icon);
                            withdrawalMaxNumber.setText(String.format(getString(R.string.pay_wc_withdrawal_cash_limit), minLimit, maxLimit));

                            withdrawalArriveTime.setText(R.string.pay_wc_arrive_user_account_time_of_ali);
                            tipsLook.setVisibility(View.VISIBLE);

                            UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", selectedAccount.getAccountName());
                            UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", 2);

                            accountType = 2;
                        } else {
                            accountName.setText("");
                            accountAvatar.setImageResource(R.mipmap.balance_icon_disable);
                            withdrawalMaxNumber.setText("");

                            withdrawalArriveTime.setText("");
                            tipsLook.setVisibility(View.GONE);

                            UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", "");
                            UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", 2);

                            accountType = 2;
                        }
                    } else if (3 == accountType) {
                        // WeChat uses the returned string as both the shown and the persisted
                        // account name.
                        accountName.setText(data.getStringExtra("LATEST_SELECTED_ACCOUNT"));
                        accountAvatar.setImageResource(R.mipmap.wx_default_icon_enable);
                        withdrawalMaxNumber.setText(String.format(getString(R.string.pay_wc_withdrawal_cash_limit), minLimit, maxLimit));

                        withdrawalArriveTime.setText(R.string.pay_wc_arrive_user_account_time_of_wx);
                        tipsLook.setVisibility(View.VISIBLE);

                        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", data.getStringExtra("LATEST_SELECTED_ACCOUNT"));
                        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", 3);

                        accountType = 3;
                    }
                }
            }
            // Reloading calls showAccounts again, which restores accountType and the row from the
            // values just persisted.
            loadAccounts();
        }
        // 1002 is the confirm screen. Success passes RESULT_OK to this screen's caller and closes
        // it; any other result refreshes the data and clears the amount.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                this.setResult(RESULT_OK);
                this.finish();
            } else {
                loadAccounts();
                withdrawalNumber.setText("");
            }
        }
    }


    @Override
    public void showAccounts(WithdrawalAccountsResponse response) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The old list is cleared before being replaced by the response's list; from here on,
        // accounts is the response's own list.
        accounts.clear();
        accountNames.clear();

        accounts = response.getAccounts();
        bindStatus = response.getBindStatus();
        lastWxWithdrawCash = response.getLastWeixinWithdrawCash();

        for (CashAccountModel account : accounts) {
            accountNames.add(account.getAccountName());
        }

        // Restores the last withdrawal account from settings, defaulting to an empty name and type
        // -1.
        String accountName = UserSettingsModel.queryValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", "");
        int accountType = UserSettingsModel.queryValueInteger("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", -1);

        this.accountType = accountType;
        // With accounts present: type 2 looks up the saved name among them, and type 3 shows
        // WeChat only when bindStatus is 1. For example, saved type 2 with an unknown name passes
        // null, which leaves the text as it is and installs the list listener.
        if (accounts.size() > 0) {
            if (2 == accountType) {
                updateAccountView(findAccountByName(accountName, accounts), null, 2);
            } else if (3 == accountType) {
                if (0 == bindStatus) {
                    updateAccountView(null, null, -1);
                } else if (1 == bindStatus) {
                    updateAccountView(null, accountName, 3);
                }
            } else if (-1 == accountType) {
                updateAccountView(null, null, -1);
            }

        } else {
            // With no accounts, only a bound WeChat (bindStatus 1, type 3) shows a name. A saved
            // type 2 with no accounts updates nothing.
            if (1 == bindStatus) {
                if (3 == accountType) {
                    updateAccountView(null, accountName, 3);
                } else if (-1 == accountType) {
                    updateAccountView(null, null, -1);
                }
            } else if (0 == bindStatus) {
                updateAccountView(null, null, -1);
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        ToastUtil.show(this, message, Toast.LENGTH_SHORT);
    }


    @Override
    public void onSubmitSuccess() {
        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", selectedAccount.getAccountName());
        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", 2);

        accountType = 2;
        loadingDialog.dismiss();

        Intent intent = new Intent();
        intent.setClass(this, WithdrawalCashConfirmActivity.class);
        intent.putExtra("INTENT_WITHDRAWAL_TYPE", 1);
        intent.putExtra("INTENT_ACCOUNT_NAME", selectedAccount);
        intent.putExtra("INTENT_WITHDRAWAL_NUMBER", withdrawAmount);

        startActivityForResult(intent, 1002);
    }

    @Override
    public void showError(NetworkResponse error) {
        loadingDialog.dismiss();
        showApplyError(error);
    }


    @Override
    public void onApplySuccess() {
        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", "微信账号（已绑定）");
        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", 3);

        accountType = 3;
        loadingDialog.dismiss();

        Intent intent = new Intent();
        intent.setClass(this, WithdrawalCashConfirmActivity.class);
        intent.putExtra("INTENT_WITHDRAWAL_TYPE", 2);
        intent.putExtra("INTENT_ACCOUNT_NAME", "微信账号（已绑定）");
        intent.putExtra("INTENT_WITHDRAWAL_NUMBER", withdrawAmount);

        startActivityForResult(intent, 1002);
    }

    @Override
    public void showLoadError(NetworkResponse error) {
        loadingDialog.dismiss();
        showWxFailDialog();
    }

    @Override
    public void showEmptyResult(EmptyResponse response) {
        checkAmountAndPay();
    }

    @Override
    public void showSubmitError(NetworkResponse error) {
        // Code 2102 asks the user to deal with it through a non-cancelable dialog; any other code
        // just toasts the server message.
        if (error.getCode() == 2102) {
            new SmartDialogBuilder(this)
                    .setCancelable(false)
                    .setMessage(getString(R.string.pay_wc_refund_tips))
                    .setNegativeButton("暂不提现")
                    .setPositiveButton("现在处理")
                    .setDialogListener(new CancelDialogListener(this))
                    .show();
        } else {
            ToastUtil.show(this, error.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void submitWithdrawal() {
        NavigationUtils.hideKeyboard(this);
        payPasswordDialog.dismiss();
        withdrawAmount = MoneyUtil.parseCents(withdrawalNumber.getText().toString());

        loadingDialog.setTitle(getString(R.string.pay_wc_apply));
        loadingDialog.show();
        if (2 == accountType) {
            requestWithdrawal(selectedAccount.getAccountName(), selectedAccount.getRealName(), withdrawAmount);
        } else if (3 == accountType) {
            requestWithdrawalByWx(withdrawAmount);
        }
    }

    @Override
    public void onPasswordError(String desc) {
        NavigationUtils.hideKeyboard(this);
        new SmartDialogBuilder(this)
                .setTitle("支付密码错误，请重试")
                .setNegativeButton(getString(R.string.dialog_negative_cancel))
                .setPositiveButton(getString(R.string.dialog_positive_confirm))
                .setCancelable(false)
                .setDialogListener(new ConfirmWithdrawalDialogListener(this))
                .show();
    }

    @Override
    public void onPayPasswordRequired() {
        NavigationUtils.hideKeyboard(this);
        Intent intent = new Intent(this, TradePswActivity.class);
        intent.putExtra("PSW_MODE", 1003);
        startActivity(intent);
    }

    private void requestWithdrawal(String accountId, String name, Long amount) {
        presenter.submitWithdrawal(accountId, name, amount);
    }

    private void requestWithdrawalByWx(Long amount) {
        presenter.submitWithdrawalByWx(amount);
    }

    /**
     * Maps known error codes to local messages shown in a dialog. For 2600 and 2601 the dialog
     * shows the server's own message. Any other code is only toasted, and the method returns
     * without a dialog.
     */
    private void showApplyError(NetworkResponse error) {
        String desc = "";

        switch (error.getCode()) {
            case 908:
                desc = getString(R.string.withdraw_cash_lower_limit_error);
                break;
            case 904:
                desc = getString(R.string.withdraw_cash_limit_error);
                break;
            case 905:
                desc = getString(R.string.withdraw_cash_limit_wx_error);
                break;
            case 1701:
                desc = getString(R.string.withdraw_cash_wx_need_bind_error);
                break;
            case 907:
                desc = getString(R.string.withdraw_cash_wx_fail);
                break;
            case 900:
                desc = getString(R.string.pay_wc_apply_error900);
                break;
            case 901:
                desc = getString(R.string.pay_wc_apply_error901);
                break;
            case 902:
                desc = getString(R.string.pay_wc_apply_error902);
                break;
            case 2600:
            case 2601:
                desc = error.getMessage();
                break;
            case 102:
                desc = getString(R.string.pay_wc_apply_error102);
                break;
            default:
                ToastUtil.show(this, error.getMessage(), Toast.LENGTH_SHORT);
                return;
        }
        new SmartDialogBuilder(this)
                .setMessage(desc)
                .setTitle(getString(R.string.pay_wc_apply_error))
                .setPositiveButton("知道了")
                .setDialogListener(new NoOpDialogListener(this))
                .show();
    }

    private void showWxFailDialog() {
        new SmartDialogBuilder(this)
                .setMessage(getString(R.string.withdraw_cash_wx_fail))
                .setTitle(getString(R.string.pay_wc_apply_error))
                .setPositiveButton("知道了")
                .setDialogListener(new MessageCenterDialogListener(this))
                .show();
    }

    // Hides the soft keyboard when the user touches outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down, hides the keyboard if the focused view is an EditText and the touch falls
        // outside it, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isTouchOutsideEditText(currentFocus, ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Any other action skips super and does what Activity's own dispatch does for non-down
        // events: the window first, then onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false when nothing has focus or the focus is not an EditText, so the keyboard is
        // left alone.
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        // The comparisons are strict, so a touch exactly on an edge counts as outside. For
        // example, with top 100 and height 50, y = 150 is outside.
        return !((event.getX() > ((float) left)) && (event.getX() < ((float) right)) && (event.getY() > ((float) top)) && (event.getY() < ((float) bottom)));
    }
}
