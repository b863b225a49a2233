/*
 * Manages the account: it shows the bound phone number and WeChat status and offers rows for
 * rebinding the phone, changing the password, binding or unbinding WeChat, and account safety.
 * onCreate covers the container with a loading view and asks AccountInfoPresenter to refresh the
 * bind status. The presenter answers through showResult, which stores both values, removes the
 * loading view and enables password change only when a phone is bound. Unbinding goes through a
 * confirm dialog whose listener calls unbindWeixin. That method creates loadingDialog before
 * calling the presenter, so the failure and hideLoading callbacks can dismiss it. Binding sends a
 * WeChat SendAuth request instead.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtils;
import com.jaltelin.baomingba.component.dialog.DialogBuilder;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;
import com.jaltelin.baomingba.core.authenticate.ResetPasswordActivity;
import com.jaltelin.baomingba.utils.AppUtils;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtils;
import com.jaltelin.baomingba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 账户管理页。包括修改密码，绑定手机号，绑定/解绑微信
 */
public class AccountActivity extends BMBBaseActivity implements View.OnClickListener, AccountActionView {

    private TextView bindPhoneText;
    private TextView weixinBindText;
    private TextView modifyPasswordText;
    private View modifyPasswordWrapper;
    private View weixinWrapper;
    private View accountSafeWrapper;
    /**
     * This flag decides whether tapping the WeChat row unbinds or binds. It is kept so a phone
     * rebind result can be shown without losing it.
     */
    private boolean weixinBound;
    private String bindPhone;

    private AccountInfoPresenter presenter;

    /**
     * Created only in unbindWeixin. hideLoading and onUnbindWeixinFailed dismiss it without a null
     * check, so they expect unbindWeixin to have run first.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        bindViews();
        presenter = new AccountInfoPresenter(this);
        setPresenter(presenter);

        // The loading view stays over the container until showResult calls dismissLoadingView.
        showLoadingView(R.id.container);
        if (null != presenter) {
            presenter.refreshBindStatus();
        }
    }

    private void bindViews() {
        bindPhoneText = (TextView) findViewById(R.id.bind_phone_text);
        weixinBindText = (TextView) findViewById(R.id.weixin_bind_text);
        modifyPasswordText = (TextView) findViewById(R.id.modify_password_text);
        weixinWrapper = findViewById(R.id.weixin_wrapper);
        accountSafeWrapper = findViewById(R.id.account_safe_wrapper);
        modifyPasswordWrapper = findViewById(R.id.modify_password);

        modifyPasswordWrapper.setOnClickListener(this);
        weixinWrapper.setOnClickListener(this);
        accountSafeWrapper.setOnClickListener(this);
        // No field is kept for this row, because it only needs a click listener.
        findViewById(R.id.rebind_phone).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 matches the rebind launch in onClick, and 2001 is the result code expected
        // from BindPhoneActivity. Only the phone number changed, so the stored WeChat flag is
        // passed through unchanged.
        if (requestCode == 1001 && resultCode == 2001) {
            String bindPhone = data.getStringExtra("BOND_PHONE_NUM");
            showResult(weixinBound, bindPhone);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rebind_phone:
                startActivityForResult(new Intent(this, BindPhoneActivity.class), 1001);
                break;
            case R.id.modify_password:
                Intent intent = new Intent(AccountActivity.this, ResetPasswordActivity.class);
                // ResetPasswordActivity is reused for changing the password. This extra sets its
                // title.
                intent.putExtra("INTENT_INIT_TITLE", "修改密码");
                startActivity(intent);
                break;
            case R.id.weixin_wrapper:
                if (weixinBound) {
                    showUnbindWeixinDialog();
                } else {
                    bindWeixin();
                }
                break;
            case R.id.account_safe_wrapper:
                startActivity(new Intent(this,AccountSafeActivity.class));
                break;
        }
    }

    private void showUnbindWeixinDialog() {
        new DialogBuilder(this)
                .setTitle("确定解除微信绑定?")
                .setPositiveText(R.string.dialog_positive_confirm)
                .setListener(new UnbindWeixinDialogListener(this))
                .setNegativeText(R.string.dialog_negative_cancel)
                .show();
    }

    public void unbindWeixin() {
        if (null != presenter) {
            // The dialog is assigned before the presenter call, so the callbacks the presenter
            // triggers can reach it.
            loadingDialog = new LoadingDialogBuilder(this).setMessage("正在解除绑定").build();
            presenter.unbindWeixin();
        }
    }

    private void bindWeixin() {
        // Without WeChat installed the user sees a toast and no request is sent.
        if (!AppUtils.isWeixinInstalled(this)) {
            ToastUtils.show(this, "未安装微信", Toast.LENGTH_SHORT);
            return;
        }

        // setRequestType(101) tags this request and returns the state string that is sent along
        // with it.
        String state = WXEntryActivity.setRequestType(101);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat authorization scope that grants access to the user's
        // profile.
        req.scope = "snsapi_userinfo";
        req.state = state;
        // The send result is only logged; the user sees no feedback either way.
        if (BMBApplication.wxApi.sendReq(req)) {
            Log.e("BMB", "send Weixin Req success");
        } else {
            Log.e("BMB", "send Weixin Req failure");
        }
    }

    @Override
    public void showResult(boolean weixinBound, String bindPhone) {
        dismissLoadingView();
        this.weixinBound = weixinBound;
        this.bindPhone = bindPhone;
        // With no phone bound, the phone row reads "未绑定" and the password row is greyed out and
        // disabled. A non-empty number is shown formatted by PhoneUtils and re-enables password
        // change.
        if (StringUtils.isEmpty(bindPhone)) {
            bindPhoneText.setText("未绑定");
            modifyPasswordText.setTextColor(getResources().getColor(R.color.disabled_text_color));
            modifyPasswordWrapper.setEnabled(false);
        } else {
            bindPhoneText.setText(PhoneUtils.formatPhone(bindPhone));
            modifyPasswordText.setTextColor(getResources().getColor(R.color.black));
            modifyPasswordWrapper.setEnabled(true);
        }

        if (weixinBound) {
            weixinBindText.setText("已绑定");
        } else {
            weixinBindText.setText("未绑定");
        }
    }

    @Override
    public void onUnbindWeixinFailed() {
        // The stored WeChat status is left unchanged, so the row keeps its previous text.
        loadingDialog.dismiss();
        ToastUtils.show(this, "解绑微信失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
