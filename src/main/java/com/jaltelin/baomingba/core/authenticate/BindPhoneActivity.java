/*
 * Runs the phone-binding flow: on creation it adds an InputPhoneFragment with use type 104 to the
 * container and installs a BindPhonePresenter. When the fragment reports success through onAction,
 * the activity shows a progress dialog and asks the presenter to load the person info.
 * onInfoLoaded puts the telephone in the result intent under "BOND_PHONE_NUM" with result code
 * 2001 and finishes; onLoadError finishes without setting a result. Back presses pop fragment
 * back-stack entries first, decrementing step, before falling back to the default behaviour.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.utils.DebugLog;

public class BindPhoneActivity extends BMBBaseActivity implements AuthView, ActionCallback {
    public int step;
    Fragment inputFragment;
    private BindPhonePresenter presenter;
    private boolean rebind;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.logInfo("BMB", "BindPhone activity taskid : " + getTaskId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        Intent intent = getIntent();
        // Defaults to true when the launching intent carries no INTENT_REBIND extra.
        rebind = intent.getBooleanExtra("INTENT_REBIND", true);

        // 1001 is the only step value updateTitle maps to a title; any other value leaves the
        // current title unchanged.
        step = 1001;
        inputFragment = InputPhoneFragment.newInstance(104);
        getSupportFragmentManager().beginTransaction().add(R.id.container, inputFragment).commit();

        presenter = new BindPhonePresenter(this);
        setPresenter(presenter);
    }

    private void updateTitle() {
        switch (step) {
            case 1001:
                setTitle("绑定手机号");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            step--;
            updateTitle();
        } else {
            super.onBackPressed();
        }
    }

    private void finishActivity() {
        finish();
    }

    private void startLoading() {
        // onInfoLoaded and onLoadError dismiss this dialog, so they rely on startLoading having
        // run before them.
        progressDialog = new ProgressDialogBuilder(this).setTitle("正在更新数据").show();
        presenter.loadPersonInfo();
    }

    @Override
    public void onAction() {
        startLoading();
    }

    @Override
    public void onLoadError(String error) {
        progressDialog.dismiss();
        finishActivity();
    }

    @Override
    public void onInfoLoaded(PersonInfo info) {
        progressDialog.dismiss();
        String phoneNum = info.getTelephone();
        Intent intent = new Intent();
        intent.putExtra("BOND_PHONE_NUM", phoneNum);
        setResult(2001, intent);
        finishActivity();
    }

}
