package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.account.AccountManager;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.model.PersonInfo1;

/**
 * 设置: account and security, the new-fan notice switch, about, and log out. Logging out first
 * unbinds this device's push client id, then clears the login.
 */
public class SettingsActivity extends BMBBaseActivity implements View.OnClickListener, SettingsView {

    SettingsPresenter presenter;
    ProgressDialog loadingDialog;
    CompoundButton fanInformSwitch;

    /**
     * Set while the switch is moved by code, so the change listener sends no request.
     */
    private boolean updatingSwitch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.account_wrapper).setOnClickListener(this);
        findViewById(R.id.about_wrapper).setOnClickListener(this);
        findViewById(R.id.logout_wrapper).setOnClickListener(this);
        fanInformSwitch = (CompoundButton) findViewById(R.id.fan_inform_switch);
        fanInformSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!updatingSwitch) {
                    presenter.setFanInformEnabled(isChecked);
                }
            }
        });

        presenter = new SettingsPresenter(this);
        setPresenter(presenter);

        showFanInformSwitch();
        presenter.loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_wrapper:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.about_wrapper:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.logout_wrapper:
                new SmartDialogBuilder(this).setMessage("确定退出登录?")
                        .setPositiveText(getString(R.string.dialog_positive_confirm))
                        .setNegativeText(getString(R.string.dialog_negative_cancel))
                        .setPositiveListener(new LogoutClickListener(this)).show();
                break;
            default:
                break;
        }
    }

    private void showFanInformSwitch() {
        PersonInfo1 info = com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo();
        updatingSwitch = true;
        fanInformSwitch.setChecked(info != null && info.getFanInformSwitch() == 1);
        updatingSwitch = false;
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The switch request succeeded: the cached account keeps the new state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        com.jaltelin.baomingba.cache.AccountManager.getInstance().setFanInformSwitch(enabled ? 1 : 0);
        showFanInformSwitch();
    }

    /**
     * The switch request failed: the message is shown and the switch goes back.
     */
    @Override
    public void showMessage(String msg, boolean requested) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
        updatingSwitch = true;
        fanInformSwitch.setChecked(!requested);
        updatingSwitch = false;
    }

    /**
     * Unbinding the push client id failed, so the user stays logged in.
     */
    @Override
    public void showLogoutFailure() {
        dismissLoadingDialog();
        ToastUtil.show(this, "退出登录失败，请稍后重试", Toast.LENGTH_SHORT);
    }

    /**
     * The account info was reloaded from the server.
     */
    @Override
    public void showUserInfo() {
        showFanInformSwitch();
    }

    @Override
    public void refresh() {
        showFanInformSwitch();
    }

    /**
     * The push client id was unbound: clear the login and return to the main screen.
     */
    @Override
    public void finishLogout() {
        dismissLoadingDialog();
        AccountManager.getInstance().logout();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }
}
