/*
 * Runs a two-step password reset: the phone input fragment, then the set-password fragment, both
 * in mode 102. step holds 1001 or 1002 to choose between the caller's title and the fixed password
 * title. onAction moves to the password step, and onPasswordSet shows a progress dialog and loads
 * the profile through BindPhonePresenter. On success the attribute guide may be started with
 * source 3. Either outcome closes the activity's affinity stack with a downward slide.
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
import com.jaltelin.baomingba.core.main.guide.AttributeGuideInActivity;
import com.jaltelin.baomingba.core.main.guide.LabelPresenter;
import com.jaltelin.baomingba.core.main.guide.IdentityPresenter;
import com.jaltelin.baomingba.model.PersonInfo;

/**
 * Activity for reset password
 *
 */
public class ResetPasswordActivity extends BMBBaseActivity implements SetPasswordDelegate, AuthView, ActionCallback {
    private int             step;
    private Fragment        fragment;
    /**
     * This default is replaced by INTENT_INIT_TITLE when the caller supplies it, and it is
     * restored whenever the user backs up to step 1001.
     */
    private String          title = "填写手机号";
    private ProgressDialog  progressDialog;
    private BindPhonePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // A missing extra leaves the default title in place.
        if (getIntent().getStringExtra("INTENT_INIT_TITLE") != null) {
            title = getIntent().getStringExtra("INTENT_INIT_TITLE");
        }
        setTitle(title);

        step = 1001;
        // Mode 102 is passed to both fragments, where RegisterActivity passes 101.
        fragment = InputPhoneFragment.newInstance(102);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();

        presenter = new BindPhonePresenter(this);
        setPresenter(presenter);
    }

    private void updateTitle() {
        switch (step) {
            case 1001:
                setTitle(title);
                break;
            case 1002:
                setTitle("重设登录密码");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Popping the back stack returns from the password step to the phone step and restores the
        // initial title; with an empty stack, back leaves the activity.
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
                fragment = SetPasswordFragment.newInstance(102);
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

    /**
     * The slide-out is applied after finishAffinity closes this activity and the ones below it
     * that share its affinity.
     */
    private void finishWithTransition(){
        ActivityCompat.finishAffinity(ResetPasswordActivity.this);
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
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
        // The dialog is dismissed and the activity closes without showing the error message to the
        // user.
        progressDialog.dismiss();
        finishWithTransition();
    }

    @Override
    public void onInfoLoaded(PersonInfo info) {
        progressDialog.dismiss();
        // The flags are computed with true, as on the login screen, and the guide is started with
        // source 3 before the stack is closed.
        final boolean attributesComplete = LabelPresenter.shouldShowLabelGuide(info, true);
        final boolean isFirstGuide = !IdentityPresenter.shouldShowIdentityGuide(info, true);
        int guideType = isFirstGuide ? 4 : 5;
        final boolean isSecondGuide = !attributesComplete;
        if (!isFirstGuide || !isSecondGuide) {
            AttributeGuideInActivity.start(ResetPasswordActivity.this, 3, guideType, isSecondGuide);
        }

        finishWithTransition();
    }
}
