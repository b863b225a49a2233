/*
 * Runs the account-cancellation flow. A tap on the cancel row shows one of two dialogs, and a
 * confirmed request is posted to the feedback endpoint with a fixed marker as its content. The
 * stored KEY_ACCOUNT_SAFE_FLAG decides which dialog appears. The dialog button listeners and the
 * request callback are separate classes, and each is handed this activity.
 */
package com.jaltelin.baomingba.core.account;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSafeActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        // Binding has to come after setContentView so ButterKnife can find the cancel row in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.cancel_account_wrapper)
    public void cancelAccount() {
        // When the flag is true, only a notice is shown and no second request is offered.
        if (UserPrefs.getInstance().getBoolean("KEY_ACCOUNT_SAFE_FLAG")) {
            showAlreadySubmittedDialog();
        } else {
            showCancelConfirmDialog();
        }
    }

    /**
     * None of the three dialogs can be cancelled, so the user has to leave each one through a
     * button that its listener handles.
     */
    private void showAlreadySubmittedDialog() {
        new SmartDialogBuilder(this)
                .setTitle("温馨提醒")
                .setCancelable(false)
                .setMessage("您已提交过注销申请，请耐心等待。")
                .setPositiveText("确定")
                .setOnButtonClickListener(new CancelAccountDialogListener(this))
                .show();
    }

    /**
     * This method is package-private and final, so other classes in this package can call it. Its
     * button press goes to AccountSafeFinishListener.
     */
    final void showSubmittedDialog() {
        new SmartDialogBuilder(this)
                .setTitle("注销申请已提交")
                .setCancelable(false)
                .setMessage("我们将在15天内审核您的信息，审核完成后将帮您注销该账号。")
                .setPositiveText("确定")
                .setOnButtonClickListener(new AccountSafeFinishListener(this))
                .show();
    }

    private void showCancelConfirmDialog() {
        new SmartDialogBuilder(this)
                .setTitle("确定要注销吗？")
                .setCancelable(false)
                .setMessage("注销账号后，您的账户信息将被清空；您将不能再次注册和使用与示例应用平台相关的操作。")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setOnButtonClickListener(new AccountSafeConfirmListener(this))
                .show();
    }

    /**
     * The progress dialog is passed to AccountSafeCallback and is not kept anywhere else, so
     * dismissing it is left to that callback.
     */
    final void submitCancelRequest() {
        final ProgressDialog progressDialog = new ProgressDialogBuilder(this)
                .setMessage("正在提交...")
                .show();

        // create feed back request body
        final JSONObject requestBody = new JSONObject();
        requestBody.put("content", "【账号注销申请】");

        // send requests
        HttpClient.getService()
                .postFeedback(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountSafeCallback(this, progressDialog));
    }
}
