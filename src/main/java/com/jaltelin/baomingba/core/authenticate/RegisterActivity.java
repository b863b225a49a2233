/*
 * Runs a two-step sign-up in one container: the phone input fragment, then the set-password
 * fragment. step holds 1001 or 1002 to choose the title. onAction moves to the password step, and
 * onPasswordSet shows a progress dialog and asks BindPhonePresenter to load the profile. The
 * presenter answers through onInfoLoaded, which may start the attribute guide, or onLoadError;
 * either way the activity ends with finishAffinity.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.main.guide.AttributeGuideInActivity;
import com.jaltelin.baomingba.core.main.guide.IdentityPresenter;
import com.jaltelin.baomingba.core.main.guide.LabelPresenter;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 * Activity for register
 *
 */
public class RegisterActivity extends BMBBaseActivity implements SetPasswordDelegate, AuthView, ActionCallback {
    /**
     * 1001 is the phone step and 1002 the password step; goToSetPassword increments it and
     * onBackPressed decrements it, keeping it in step with the back stack.
     */
    public int step;
    Fragment fragment;

    private ProgressDialog progressDialog;
    private BindPhonePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.logInfo("BMB", "Register activity taskid : " + this.getTaskId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        step = 1001;
        // Mode 101 is passed to both fragments, where ResetPasswordActivity passes 102 for the
        // same pair.
        fragment = InputPhoneFragment.newInstance(101);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

        presenter = new BindPhonePresenter(this);
        setPresenter(presenter);
    }

    private void updateTitle() {
        switch (step) {
            case 1001:
                setTitle("注册");
                break;
            case 1002:
                setTitle("设置登录密码");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Popping the back stack returns from the password step to the phone step; with an empty
        // stack, back leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            step--;
            updateTitle();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The switch acts only at step 1001, so a repeated onAction cannot push a second password
     * fragment.
     */
    private void goToSetPassword() {
        switch (step) {
            case 1001:
                fragment = SetPasswordFragment.newInstance(101);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack("input phone");
                transaction.commit();
                step++;
                updateTitle();
                break;
            default:
                break;
        }
    }

    private void finishAllActivities() {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        ActivityCompat.finishAffinity(RegisterActivity.this);
    }

    private void showProgressAndSync() {
        progressDialog = new ProgressDialogBuilder(this).setTitle("正在更新数据").show();
        presenter.loadPersonInfo();
    }

    @Override
    public void onAction() {
        goToSetPassword();
    }

    @Override
    public void onPasswordSet() {
        showProgressAndSync();
    }

    @Override
    public void onLoadError(String message) {
        // The dialog was created in showProgressAndSync, so this relies on onPasswordSet having
        // run; after the toast, the stack is closed.
        progressDialog.dismiss();
        ToastUtil.show(this, message, 0);
        finishAllActivities();
    }

    @Override
    public void onInfoLoaded(PersonInfo info) {
        progressDialog.dismiss();
        // The flags are computed with false as the second argument, where login and reset pass
        // true; the guide is started with source 1, before the stack is closed.
        final boolean attributesComplete = LabelPresenter.shouldShowLabelGuide(info, false);
        final boolean isFirstGuide = !IdentityPresenter.shouldShowIdentityGuide(info, false);
        int guideType = isFirstGuide ? 4 : 5;
        final boolean isSecondGuide = !attributesComplete;
        if (!isFirstGuide || !isSecondGuide) {
            AttributeGuideInActivity.start(RegisterActivity.this, 1, guideType, isSecondGuide);
        }

        finishAllActivities();
    }
}
