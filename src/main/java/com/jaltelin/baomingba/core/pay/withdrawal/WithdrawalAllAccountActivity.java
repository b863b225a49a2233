/*
 * Lists the user's withdrawal accounts and the WeChat wallet state, starting from data in the
 * launching Intent and later updated through AccountManagePresenter's callbacks (showAccounts,
 * showLoadError, loadAccounts, showDeleteError). The shared state is accounts,
 * existedAccountNames, wxBindStatus and lastWxWithdrawCash, and each update path ends in bindData
 * or refreshAccountList, which push it into the WeChat row and the AccountListAdapter. The add row
 * opens WithdrawalCashAddAccountActivity with the names already listed, and the account it returns
 * is appended to the list. A WeixinBoundEvent on EventBus triggers a reload. On back, the result
 * tells the caller whether its selected account was deleted.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.WeixinBoundEvent;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CashAccountModel;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;
import com.jaltelin.baomingba.utils.AppUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAllAccountActivity extends BMBBaseActivity implements View.OnClickListener, WithdrawalAccountsView {

    @Bind(R.id.withdrawal_all_wx_avatar)
    ImageView wxAvatar;
    @Bind(R.id.withdrawal_all_wx_name)
    TextView wxName;
    @Bind(R.id.withdrawal_all_wx_bind)
    TextView wxBind;
    @Bind(R.id.withdrawal_all_ali_counts)
    BmbListView aliCountsList;

    ProgressDialog loadingDialog;
    AccountManagePresenter presenter;
    /**
     * 0 means no WeChat account is bound and 1 means one is bound. Any other value leaves the
     * WeChat row as the layout draws it, and a tap on that row does nothing.
     */
    private int wxBindStatus;
    private String lastWxWithdrawCash;
    /**
     * Set once the account the caller had selected is deleted here; onBackPressed then reports a
     * null selection back.
     */
    private boolean accountDeleted;

    List<CashAccountModel> accounts;
    /**
     * Not assigned anywhere in this class, but loadAccounts dereferences it, so it must hold the
     * affected account by the time that callback runs.
     */
    CashAccountModel selectedAccount;
    /**
     * Names of the listed accounts, passed to the add screen as EXISTED_ACCOUNTS. bindData appends
     * to it, so it must be emptied before each rebuild.
     */
    private ArrayList<String> existedAccountNames;
    /**
     * Show name of the caller's current selection; loadAccounts compares a removed account's show
     * name against it.
     */
    private String selectedAccountName;
    private AccountListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdrawal_all_account);
        // Must follow setContentView so the views exist; initData uses aliCountsList right after.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so WeixinBoundEvent events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);

        // The presenter answers through the WithdrawalAccountsView methods implemented below.
        presenter = new AccountManagePresenter(this);
        setPresenter(presenter);

        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到事件后重新加载账号列表
     */
    public void onEvent(WeixinBoundEvent empty) {
        // The dialog stays up until showAccounts or showLoadError dismisses it.
        loadingDialog.setTitle("请稍候...");
        loadingDialog.show();
        presenter.loadAccounts();
    }

    private void initData() {

        loadingDialog = new ProgressDialog(this);

        // accounts is replaced straight away by the Intent's list, while existedAccountNames must
        // exist before bindData appends to it.
        accounts = new ArrayList<CashAccountModel>();
        existedAccountNames = new ArrayList<String>();

        adapter = new AccountListAdapter(this, this);
        aliCountsList.setAdapter(adapter);

        // getParcelableArrayListExtra returns null when the extra is absent.
        accounts = getIntent().getParcelableArrayListExtra("CURRENT_BMB_ACCOUNTS");
        selectedAccountName = getIntent().getStringExtra("CURRENT_SELECTED_ACCOUNT");
        // A missing extra defaults to 0, so WeChat is shown as unbound.
        wxBindStatus = getIntent().getIntExtra("CURRENT_BMB_WX_BIND_STATUS", 0);
        lastWxWithdrawCash = getIntent().getStringExtra("LAST_WX_WITHDRAWAL_CASH");

        bindData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawal_all_wx_wrapper:    //微信
                // WeChat not bound: binding is offered only when the WeChat app is installed, and
                // otherwise the tap does nothing.
                if (wxBindStatus == 0) {
                    // 微信未绑定
                    if (AppUtil.isWeChatInstalled(this)) {
                        new SmartDialogBuilder(this)
                                .setMessage("手机号未绑定微信，是否立即绑定?")
                                .setPositiveText("去绑定").setNegativeText(getString(R.string.dialog_negative_cancel))
                                .setPositiveListener(new WechatBindListener(this))
                                .setNegativeListener(new WechatBindCancelListener(this))
                                .show();
                    }

                } else if (1 == wxBindStatus) {
                    //是否已不再提示
                    if (UserPrefs.getInstance().isWxPayTipShown()) {
                        new SmartDialogBuilder(this)
                                .setTitle("确定提现到微信钱包")
                                .setMessage("该微信账号已与报名吧账号绑定，您上次成功提现"
                                        + lastWxWithdrawCash + "元")
                                .setPositiveText(getString(R.string.dialog_positive_confirm))
                                .setNegativeText(getString(R.string.dialog_negative_cancel)).setCancelable(false)
                                .setPositiveListener(new WechatAccountPickListener(this))
                                .show();
                    } else {
                        new SmartDialogBuilder(this)
                                .setMessage("如需提现到其它的微信钱包，请前往“我”-“帐号与绑定”页面，绑定到新的微信号")
                                .setPositiveText(getString(R.string.dialog_negative_never_prompt_again)).setCancelable(false)
                                .setPositiveListener(new WechatBindConfirmListener(this))
                                .show();
                    }

                }
                break;
            // Request code 1001 is the one onActivityResult matches.
            case R.id.withdrawal_all_add_ali_wrapper:
                Intent addAccountIntent = new Intent();
                addAccountIntent.setClass(this, WithdrawalCashAddAccountActivity.class);
                addAccountIntent.putStringArrayListExtra("EXISTED_ACCOUNTS", existedAccountNames);
                startActivityForResult(addAccountIntent, 1001);
                break;
        }
    }

    @Override
    public void showAccounts(WithdrawalAccountsResponse response) {
        // The null and isShowing checks let this callback run even when no dialog was shown.
        if( loadingDialog != null && loadingDialog.isShowing() ){
            loadingDialog.dismiss();
        }
        // Both lists are emptied first because bindData appends names rather than replacing them.
        // accounts is then pointed at the response's list, and the old list object is left empty.
        accounts.clear();
        existedAccountNames.clear();
        accounts = response.getAccounts();
        wxBindStatus = response.getBindStatus();
        lastWxWithdrawCash = response.getLastWeixinWithdrawCash();
        bindData();
    }

    /**
     * Rebuilds the derived state: every account name is appended to existedAccountNames, the
     * WeChat row follows wxBindStatus, and the adapter gets the list. For example, accounts named
     * A and B after a clear give existedAccountNames [A, B].
     */
    private void bindData() {
        for (CashAccountModel account : accounts) {
            existedAccountNames.add(account.getAccountName());
        }
        //微信绑定关联状态
        if( wxBindStatus == 0 ){
            updateWxStatus(false);
        }else if (1 == wxBindStatus) {
            updateWxStatus(true);
        }
        if (accounts != null) {
            refreshAccountList();
        }
    }

    /**
     * true shows the bound label, the title colour and the enabled icon, and hides the bind hint;
     * false reverses each of these.
     */
    private void updateWxStatus(boolean isBinding) {
        wxName.setText(isBinding ?"微信账号（已绑定）":"微信");
        wxName.setTextColor(isBinding?getResources().getColor(R.color.font_title):getResources().getColor(R.color.font_hint));
        wxAvatar.setImageResource(isBinding?R.mipmap.wx_default_icon_enable:R.mipmap.wx_default_icon_disable);
        wxBind.setVisibility(isBinding ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新账号列表
     */
    private void refreshAccountList() {
        // The adapter takes the current accounts reference, so this must run again after accounts
        // is replaced or changed.
        adapter.resetData(accounts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(NetworkResponse response) {
        if( loadingDialog != null && loadingDialog.isShowing() ){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadAccounts() {
        // Removes selectedAccount from both lists locally without another request. If its show
        // name matches the caller's selection, it marks accountDeleted and clears the stored
        // last-withdrawal account, setting the type to -1.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        accounts.remove(selectedAccount);
        existedAccountNames.remove(selectedAccount.getAccountName());
        if( selectedAccount.getShowName().equals(selectedAccountName) ){
            //已选中的账号被删除
            accountDeleted = true;
            UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", "");
            UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", -1);
        }
        refreshAccountList();
    }

    @Override
    public void showDeleteError(NetworkResponse response) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The server message is appended after the fixed failure text.
        ToastUtil.show(this, "删除帐号失败："+response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onBackPressed() {
        // After a deletion of the selected account, the caller gets LATEST_SELECTED_ACCOUNT as
        // null with type 2. Otherwise it gets RESULT_OK with no data.
        if (accountDeleted) {
            Intent intent = new Intent();
            intent.putExtra("LATEST_SELECTED_ACCOUNT", (Parcelable) null);
            intent.putExtra("LATEST_SELECTED_ACCOUNT_TYPE", 2);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_OK, null);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data is taken, and the new account comes back under
        // NEW_ACCOUNT_NAME as a CashAccountModel.
        if (requestCode == 1001 && data != null) {
            CashAccountModel newAccount = data.getParcelableExtra("NEW_ACCOUNT_NAME");
            accounts.add(newAccount);
            refreshAccountList();
        }
    }
}
