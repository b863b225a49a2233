/*
 * Hosts the trade password flows in one container and moves between fragments as each step reports
 * back through the callback interfaces it implements. The PSW_MODE extra, 1001 by default, picks
 * the first fragment and the title: ValidateCodeFragment for 1001 and 1003, or
 * VerifyTradePswFragment for 1002. After that, onConfirm or onVerified swaps in
 * SetTradePswFragment, and onPasswordEntered swaps in ValidateTradePswFragment with the first
 * entry. onPasswordVerified marks the account as having a pay password and shows a success dialog.
 * flowState decides whether the back key asks before leaving.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

/**
 * 辅助支付密码页面
 *
 */
public class TradePswActivity extends BMBBaseActivity implements
        ValidateTradePswDelegate,VerifyTradePswDelegate,
        PasswordEnteredCallback,ConfirmCallback{

    /**
     * Becomes 1004 when mode 1002 starts and 1005 after onVerified. It is saved in
     * onSaveInstanceState so the back-key check survives recreation.
     */
    private int flowState;
    Fragment currentFragment;
    int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_password);
        initFragmentForMode();
        // Restoring after initFragmentForMode lets the saved value override the 1004 that mode
        // 1002 has just set. getInt falls back to the current value if the key is absent.
        if (savedInstanceState != null) {
            flowState = savedInstanceState.getInt("flowState", flowState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flowState", flowState);
    }

    private void initFragmentForMode() {
        mode = getIntent().getIntExtra("PSW_MODE",1001);
        // On recreation the fragment manager has already put the previous fragment back in the
        // container, so a new one is added only when the container is empty. Otherwise
        // currentFragment is pointed at the restored one below. For example, rotating during mode
        // 1003 keeps whichever step was showing instead of adding ValidateCodeFragment again.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
        // A mode other than 1001, 1002 or 1003 matches no case, so no fragment is added and no
        // title is set.
        switch (mode){
            case 1001://设置支付密码
                currentFragment = ValidateCodeFragment.newInstance(mode);
                if (restored == null) getSupportFragmentManager().beginTransaction().add(R.id.container,currentFragment).commit();
                setTitle("设置支付密码");
                break;
            case 1002://修改支付密码
                currentFragment = VerifyTradePswFragment.newInstance();
                if (restored == null) getSupportFragmentManager().beginTransaction().add(R.id.container,currentFragment).commit();
                setTitle("修改支付密码");
                flowState = 1004;
                break;
            case 1003://重置支付密码
                currentFragment = ValidateCodeFragment.newInstance(mode);
                if (restored == null) getSupportFragmentManager().beginTransaction().add(R.id.container,currentFragment).commit();
                setTitle("找回支付密码");
                break;
        }
        if (restored != null) currentFragment = restored;
    }

    /**
     * 验证完成后进入设置密码页面
     */
    @Override public void onConfirm() {
        showSetPasswordFragment();
    }

    /**
     * 第一次密码输入完成
     */
    @Override
    public void onPasswordEntered(String pswOnce) {
        showValidateFragment(pswOnce);
    }

    private void showSetPasswordFragment() {
        // The same mode is passed on so that SetTradePswFragment shows the tips that match this
        // flow.
        currentFragment = SetTradePswFragment.newInstance(mode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_left_in, R.anim.fragment_right_out);
        transaction.replace(R.id.container,currentFragment);
        // Adding to the back stack makes the back key return to the previous step instead of
        // leaving the activity.
        transaction.addToBackStack("trade password");
        transaction.commit();
    }

    private void showValidateFragment(String pswOnce) {
        currentFragment = ValidateTradePswFragment.newInstance(mode,pswOnce);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_left_in, R.anim.fragment_right_out);
        transaction.replace(R.id.container,currentFragment);
        transaction.addToBackStack("trade password");
        transaction.commit();
    }

    @Override
    public void onPasswordVerified() {
        // The local account flag is updated before the dialog is shown, without waiting for the
        // user to confirm it.
        AccountManager.getInstance().setHasPayPasswd(true);//  设置完毕后，直接更新状态
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        // Because the dialog is not cancelable, it closes only through its button, which
        // TradePswResultDialogListener handles.
        builder.setTitle("支付密码设置成功")
                .setPositiveText(this.getString(R.string.dialog_positive_confirm))
                .setCancelable(false)
                .setListener(new TradePswResultDialogListener(this))
                .show();
    }

    @Override
    public void onVerified() {
        showSetPasswordFragment();
        // Setting 1005 here makes every later back press in this flow ask whether to abandon the
        // change.
        flowState = 1005;
    }

    @Override
    public void onPasswordError(String reason) {
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        builder.setTitle(reason)
                .setPositiveText(this.getString(R.string.dialog_positive_confirm))
                .show();
    }

    @Override
    public void onBackPressed() {
        // In state 1005 the back key only opens the abandon dialog, and TradePswExitDialogListener
        // handles what follows.
        if(1005 ==flowState){
            SmartDialogBuilder builder = new SmartDialogBuilder(this);
            builder.setTitle("是否放弃修改支付密码")
                    .setPositiveText(this.getString(R.string.dialog_positive_confirm))
                    .setNegativeText(this.getString(R.string.dialog_negative_cancel))
                    .setListener(new TradePswExitDialogListener(this))
                    .show();
        }else{
            // In mode 1002 outside state 1005, the activity finishes with a slide-out-bottom
            // animation, and super.onBackPressed still runs after finish.
            if (1002 == mode){
                finish();
                overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
            }
            super.onBackPressed();
        }
    }
}
