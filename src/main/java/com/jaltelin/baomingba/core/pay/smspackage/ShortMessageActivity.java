/*
 * Screen showing the user's SMS balance (left, total, used) with a list of flow records in a child
 * fragment, and the entry point for buying more. ShortMessageCountPresenter loads the counts in
 * onCreate and on every resume and reports back through IShortMessageCountView. A buy tap first
 * checks for a bound phone, then for a pay password, and only then opens ShortMessageBuyActivity.
 * Results from the purchase and password screens arrive in onActivityResult, which refreshes
 * counts and the list or rereads the password flag.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.ShortMessageCountEvent;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.utils.LogUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class ShortMessageActivity extends BMBBaseActivity implements IShortMessageCountView, ShortMessageCountDetailFragment.Delegate {

    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int REQUEST_BUY_SMSPACKAGE   = 100;
    private static final int REQUEST_WITH_SET_PSW     = 101;

    @Bind(R.id.sms_left_count)
    TextView mLeftCountDisplay;

    @Bind(R.id.sms_all_count)
    TextView mAllCountDisplay;

    @Bind(R.id.sms_use_count)
    TextView mUseCountDisplay;

    ShortMessageCountDetailFragment detailFragment;

    private ShortMessageCountPresenter mPresenter;
    /**
     * Null until a purchase returns RESULT_OK; onBackPressed passes it on unchanged under
     * buyCount.
     */
    private Integer mCount;
    /**
     * Copy of the account's pay-password flag, read in onCreate and reread after the set-password
     * screen returns OK; it decides whether a buy tap prompts for a password first.
     */
    private boolean isManagePaymentShowing;

    /**
     * Kept so that a bind-phone dialog still showing is dismissed before a new one is built.
     */
    private SmartDialog mBindPhoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sms_package);
        ButterKnife.bind(this);

        mPresenter = new ShortMessageCountPresenter(this);
        setPresenter(mPresenter);

        showLoadingView(R.id.container);

        isManagePaymentShowing = AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
        LogUtil.log("9527++", "isManagePaymentShowing is:" + isManagePaymentShowing);

        // onResume runs right after onCreate and loads the count again, so the first open requests
        // it twice.
        loadShortMessageCount();

        navigateToSmsDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadShortMessageCount();

        // Registered only between onResume and onPause, so ShortMessageCountEvent posts are
        // delivered only while the screen is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    private void loadShortMessageCount() {
        if (mPresenter != null) {
            mPresenter.loadCount();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK with buyCount, whether or not anything was bought.
        Intent intent = new Intent();
        intent.putExtra("buyCount", mCount);
        setResult(RESULT_OK, intent);

        finish();
    }

    private void displayShortMessageCount(long leftCount, long allCount, long usedCount) {
        // Counts become text by string concatenation, e.g. 120 left shows as "120".
        mLeftCountDisplay.setText(leftCount + "");

        mAllCountDisplay.setText(allCount  + "");

        mUseCountDisplay.setText(usedCount + "");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results act. A bought package reloads the counts and refreshes the list
        // fragment. A finished password setup rereads the flag for the next buy tap.
        if (RESULT_OK == resultCode) {

            if (ShortMessageActivity.REQUEST_BUY_SMSPACKAGE == requestCode) {

                // data is read directly, so an OK purchase result needs an Intent; a missing
                // buyCount gives 0.
                mCount = data.getIntExtra("buyCount", 0);

                loadShortMessageCount();

                if (detailFragment != null) {
                    detailFragment.doRefresh();
                }
            }
            else if (ShortMessageActivity.REQUEST_WITH_SET_PSW == requestCode) {

                isManagePaymentShowing = AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
            }
        }
    }


    /**
     * Reuses the fragment already in container1 if there is one; otherwise adds a new one and
     * keeps it in the detailFragment reference. onCreate calls it once.
     */
    public void navigateToSmsDetailView() {

        FragmentManager       fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment in container1, so reusing it
        // avoids adding a second one.
        if (fragmentManager.findFragmentById(R.id.container1) instanceof ShortMessageCountDetailFragment) {
            detailFragment = (ShortMessageCountDetailFragment) fragmentManager.findFragmentById(R.id.container1);
            return;
        }

        detailFragment = new ShortMessageCountDetailFragment();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit() runs later, so detailFragment is assigned before the fragment is attached.
        transaction.add(R.id.container1, detailFragment).commit();
    }

    @OnClick(R.id.buy_smspackage)
    public void navigateToBuySmsPackage() {

        // A blank telephone wins first, but only when account info exists; a missing pay password
        // comes next, and only then is the purchase screen opened.
        if (AccountManager.getInstance().getAccountInfo() != null && StringUtil.isBlank(AccountManager.getInstance().getAccountInfo().getTelephone())) {

            if (mBindPhoneDialog != null && mBindPhoneDialog.isShowing()) {
                mBindPhoneDialog.dismiss();
            }

            mBindPhoneDialog = new SmartDialogBuilder(this)
                    .title(getResources().getString(R.string.bind_phone_tips))
                    .positiveText("去绑定")
                    .onPositive(new DialogClickListener() {

                        @Override
                        public void onClick(SmartDialog dialog, SmartDialog.DialogAction dialogAction) {
                            Intent user_info_intent = new Intent(ShortMessageActivity.this, BindPhoneActivity.class);
                            // Started without a request code, so nothing here is refreshed when
                            // BindPhoneActivity returns.
                            startActivity(user_info_intent);
                        }
                    })
                    .negativeText("取消")
                    .onNegative(new DialogClickListener() {

                        @Override
                        public void onClick(SmartDialog dialog, SmartDialog.DialogAction dialogAction) {
                        }
                    })
                    .build();

            mBindPhoneDialog.show();
        }
        else if (!isManagePaymentShowing) {
            new SmartDialogBuilder(ShortMessageActivity.this).content("你还没有支付密码，为了你的账户资金安全，请立即设置").positiveTextRes(R.string.dialog_positive_go_to_set).negativeTextRes(R.string.dialog_negative_cancel)
                    .onPositive(new DialogClickListener() {

                        @Override
                        public void onClick(SmartDialog dialog, SmartDialog.DialogAction dialogAction) {

                            Intent intent = new Intent(ShortMessageActivity.this, TradePswActivity.class);
                            intent.putExtra("PSW_MODE", 1001);
                            // Started for a result so that an OK return rereads the pay-password
                            // flag in onActivityResult.
                            startActivityForResult(intent, ShortMessageActivity.REQUEST_WITH_SET_PSW);
                        }
                    })
                    .show();
        }
        else {
            Intent intent = new Intent().setClass(ShortMessageActivity.this, ShortMessageBuyActivity.class);
            // Passes BMB_PAY_CALLED_BY 1 and the account's user id; the reply arrives under
            // REQUEST_BUY_SMSPACKAGE.
            intent.putExtra("BMB_PAY_CALLED_BY", 1);
            intent.putExtra("BMB_USER_ID", AccountManager.getInstance().getAccountInfo().getUserId());

            startActivityForResult(intent, ShortMessageActivity.REQUEST_BUY_SMSPACKAGE);
        }
    }

    @Override
    public void onFlowsLoad(boolean hasCacheData) {

        // The empty-state image is hidden only when cached flows exist; a false flag leaves it as
        // it is.
        if (hasCacheData) {
            findViewById(R.id.empty_smscount_img).setVisibility(View.GONE);
        }
    }

    @Override
    public void onShortMessageCountLoad(long leftCount, long allCount, long usedCount) {
        // Success and failure both dismiss the loading view shown in onCreate.
        dismissLoadingView();
        try {
            this.displayShortMessageCount(leftCount, allCount, usedCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShortMessageCountLoadFail(String err) {
        dismissLoadingView();
    }

    /**
     * EventBus 2 finds subscriber methods by their onEvent name prefix; register in onResume needs
     * at least one such method here.
     */
    public void onEventMainThread(ShortMessageCountEvent event) {
    }
}
