/*
 * Shows the remaining, total and used counts from ValidateIdCountPresenter and only opens the
 * purchase screen once the account has a bound phone and a payment password. Counts load on create
 * and on every resume; after a purchase returns, they reload and any open detail fragment
 * refreshes. isManagePaymentShowing caches whether a payment password exists and is re-read when
 * the password screen returns. mCount carries the last purchase count back on back press.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.ValidateIdChangedEvent;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class ValidateIdActivity extends BMBBaseActivity implements IValidateIdCountView, ValidateIdCountDetailFragment.Delegate {
    /**
     * Request codes matched in onActivityResult to tell the purchase screen's result from the
     * password screen's.
     */
    private static final int REQUEST_BUY_VIDPACKAGE = 100;
    private static final int REQUEST_WITH_SET_PSW = 101;
    @Bind(R.id.container1)
    FrameLayout container1Display;
    @Bind(R.id.count_show)
    LinearLayout countShowDisplay;
    /*Count Views*/
    @Bind(R.id.vid_left_count)   TextView mLeftCountDisplay;
    @Bind(R.id.vid_all_count)    TextView mAllCountDisplay;
    @Bind(R.id.vid_use_count)    TextView mUseCountDisplay;
    @Bind(R.id.introduce_words) LinearLayout mIntroduceWordsDisplay;
    @Bind(R.id.detail_words) LinearLayout mDetailWordsDisplay;
    @Bind(R.id.for_xy) View viewForXY;
    @Bind(R.id.introduce_scrollview)
    ScrollView scrollView;

    //Presenters
    private ValidateIdCountPresenter mPresenter;

    /**
     * Kept so a repeat tap dismisses an already showing bind-phone prompt before building a new
     * one.
     */
    private SmartDialog mBindPhoneDialog;

    /**
     * Null until a purchase result arrives; then holds its buyCount and is returned on back press.
     */
    private Integer mCount;
    /**
     * False makes the buy button prompt for a payment password instead of opening the purchase
     * screen.
     */
    private boolean isManagePaymentShowing;

    /**
     * Set only once the detail view is opened, so a purchase result refreshes it only if it
     * exists.
     */
    ValidateIdCountDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_package);
        ButterKnife.bind(this);
        mPresenter = new ValidateIdCountPresenter(this);
        setPresenter(mPresenter);
        showLoadingView(R.id.container);
        isManagePaymentShowing = AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
        DebugLog.logInfo("9527++","isManagePaymentShowing is:"+isManagePaymentShowing);
        loadValidateIdCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return so counts changed elsewhere appear; on first launch this follows
        // the load in onCreate.
        loadValidateIdCount();
        // Registered here and unregistered in onPause, so events arrive only while the activity is
        // in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void loadValidateIdCount(){
        if(mPresenter != null){
            mPresenter.loadCount();
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, with buyCount set to mCount, which is still null if no
        // purchase completed here.
        Intent intent = new Intent();
        intent.putExtra("buyCount",mCount);
        ValidateIdActivity.this.setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void displayValidateCount(long leftCount, long allCount, long useCount){
        // String concatenation turns each long into text, so 3 shows as "3".
        mLeftCountDisplay.setText(""+leftCount);
        mAllCountDisplay.setText(""+allCount);
        mUseCountDisplay.setText(""+useCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results from either screen are ignored.
        if(resultCode == Activity.RESULT_OK ){
            if(REQUEST_BUY_VIDPACKAGE == requestCode){
                // Uses 0 if the purchase screen sent no buyCount, then refreshes both the counts
                // and the detail list.
                mCount = data.getIntExtra("buyCount",0);
                loadValidateIdCount();
                if(detailFragment != null){
                    detailFragment.doRefresh();
                }
            }else if(REQUEST_WITH_SET_PSW == requestCode){
                // Re-read so that after a password is set, the next buy tap goes straight to the
                // purchase screen.
                isManagePaymentShowing =AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
            }
        }
    }

    @OnClick(R.id.vid_detail)
    public void navigateToVidDetailView(){
        // Swaps the intro text for the detail text, shows the container and adds a new detail
        // fragment, keeping it for later refreshes.
        mIntroduceWordsDisplay.setVisibility(View.GONE);
        mDetailWordsDisplay.setVisibility(View.VISIBLE);
        container1Display.setVisibility(View.VISIBLE);
        detailFragment = new ValidateIdCountDetailFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container1,detailFragment).commit();
    }

    @OnClick(R.id.buy_vidpackage)
    public void navigateToBuyVidPackage(){
        // Checks run in order: with account info present and a blank phone the bind-phone prompt
        // shows; otherwise a missing payment password shows the set-password prompt; only then
        // does the purchase screen open.
        if(AccountManager.getInstance().getAccountInfo() !=null && StringUtil.isBlank(AccountManager.getInstance().getAccountInfo().getTelephone())){
            if((mBindPhoneDialog !=null) && (mBindPhoneDialog.isShowing())){
                mBindPhoneDialog.dismiss();
            }
            mBindPhoneDialog = new SmartDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.bind_phone_tips))
                    .setPositiveText("去绑定")
                    .setPositiveListener(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction action) {
                            // Started without a result; the account is re-read on the next buy
                            // tap, which picks up a newly bound phone.
                            startActivity(new Intent(ValidateIdActivity.this,BindPhoneActivity.class));
                        }
                    }).setNegativeText("取消").setNegativeListener(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction action) {

                        }
                    }).build();
            mBindPhoneDialog.show();
        }else if(!isManagePaymentShowing){
            new SmartDialogBuilder(this).setMessage("你还没有支付密码，为了你的账户资金安全，请立即设置").setPositiveText(R.string.dialog_positive_go_to_set).setNegativeText(R.string.dialog_negative_cancel)
                    .setPositiveListener(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
                            Intent intent = new Intent(ValidateIdActivity.this, TradePswActivity.class);
                            intent.putExtra("PSW_MODE",1001);
                            // Opened for a result so onActivityResult can refresh
                            // isManagePaymentShowing.
                            startActivityForResult(intent,REQUEST_WITH_SET_PSW);
                        }
                    }).show();
        }else{
            Intent intent = new Intent().setClass(ValidateIdActivity.this, ValidateIdBuyActivity.class);
            // The caller marker 1 and the user id go to the purchase screen, whose result returns
            // under REQUEST_BUY_VIDPACKAGE.
            intent.putExtra("BMB_PAY_CALLED_BY",1);
            intent.putExtra("BMB_USER_ID",AccountManager.getInstance().getAccountInfo().getUserId());
            startActivityForResult(intent, REQUEST_BUY_VIDPACKAGE);

        }

    }

    @Override
    public void onFlowsLoad(boolean isHasFlow) {
        // Only hides the empty-state image; a later call with false leaves it hidden.
        if(isHasFlow){
            findViewById(R.id.empty_vidcount_img).setVisibility(View.GONE);
        }
    }

    @Override
    public void onValidateCountLoad(long leftCount, long allCount, long useCount) {
        dismissLoadingView();
        // A display error is printed and swallowed rather than propagated; the loading view is
        // already dismissed before it.
        try {
            displayValidateCount(leftCount,allCount,useCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onValidateCountLoadFail(String message) {
        dismissLoadingView();
    }

    public void onEventMainThread(ValidateIdChangedEvent event) {

    }
}
