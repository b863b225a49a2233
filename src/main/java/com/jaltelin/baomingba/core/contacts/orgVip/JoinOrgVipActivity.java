/*
 * Runs the form a user fills in to apply as a volunteer for one organizer, whose id arrives in the
 * launching intent. On create it asks JoinOrgVipPresenter for any existing record and, depending
 * on the returned status, either fills in the form or shows a dialog whose button calls
 * onBackPressed. The send-code control checks the phone number and requests an SMS code; success
 * starts a background countdown that keeps the control disabled until it ends. Submitting checks
 * that all four fields are filled and that the ID number is valid, then sends an OrgVipModel and
 * waits for the save callback.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.OrgVipModel;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.List;

/**
 * 主办方志愿者页面
 */
public class JoinOrgVipActivity extends BMBBaseActivity implements View.OnClickListener,IJoinOrgVipView{

    /**
     * Created in onCreate before any request; every request in this class goes through it.
     */
    private JoinOrgVipPresenter mPresenter;

    public static final String INTENT_CONTENT_USER_ID = "INTENT_CONTENT_USER_ID";

    @Bind(R.id.container)
    LinearLayout mAllContainer;

    @Bind(R.id.user_name_container)
    RelativeLayout mUserNameContainer;

    @Bind(R.id.user_name_tip)
    TextView mUserNameTip;

    @Bind(R.id.user_name_info)
    EditText mUserNameInfo;

    @Bind(R.id.bind_tel_container)
    RelativeLayout mBindTelContainer;

    @Bind(R.id.bind_tel_info)
    EditText mBindTelInfo;

    @Bind(R.id.cnt_down_wrapper)
    RelativeLayout mCntDownWrapper;

    @Bind(R.id.count_down)
    TextView mCountDown;

    @Bind(R.id.tel_code_container)
    RelativeLayout mTelCodeContainer;

    @Bind(R.id.tel_code_tip)
    TextView mTelCodeTip;

    @Bind(R.id.tel_code_info)
    EditText mTelCodeInfo;

    @Bind(R.id.id_number_container)
    RelativeLayout mIdNumberContainer;

    @Bind(R.id.id_number_tip)
    TextView mIdNumberTip;

    @Bind(R.id.id_number_info)
    EditText mIdNumberInfo;

    @Bind(R.id.go_to_post_wrapper)
    RelativeLayout mGoToPostWrapper;

    @Bind(R.id.go_to_post)
    TextView mGoToPost;

    private String mOrgId;

    /**
     * Checked by the countdown thread on each pass and again before the reset; while it is true
     * the loop stops and the reset is skipped.
     */
    boolean fragmentStopped=false;

    /**
     * Seconds left in the current countdown; the background thread writes it, and it is set back
     * to 60 each time a countdown starts.
     */
    int mCount=60;

    /**
     * Holds the most recently shown progress dialog, either the code-request one or the submit
     * one; the matching success or failure callback dismisses it.
     */
    private ProgressDialog mProcessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgId = getIntent().getStringExtra(INTENT_CONTENT_USER_ID);
        setContentView(R.layout.activity_join_org_vip);
        ButterKnife.bind(this);
        mPresenter = new JoinOrgVipPresenter(this);
        setPresenter(mPresenter);
        // The loading view covers the form until onFetchMessageDetailSucc dismisses it.
        // onFetchMessageDetailFail dismisses it and shows a toast.
        showLoadingView(R.id.container);
        // Passes only the organizer id; the reply arrives in onFetchMessageDetailSucc or
        // onFetchMessageDetailFail.
        mPresenter.fetchOrgVipInfo(null,mOrgId,null);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can hide the keyboard, which happens when the focused view is an
        // EditText and the touch lands outside it; the event is still dispatched normally either
        // way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isShouldHideInput returns true only for a non-null EditText, so v is
                    // non-null here.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * Compares the touch point with the view's bounds in the window using strict inequalities, so
     * a tap exactly on the edge counts as outside. Example: an EditText at (100, 200) sized 300x80
     * spans x 100..400 and y 200..280. A tap at (150, 250) returns false and keeps the keyboard,
     * while a tap at (50, 250) returns true. A null or non-EditText focus returns false.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void initListener(){
        mCntDownWrapper.setOnClickListener(this);
        mGoToPostWrapper.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cnt_down_wrapper:
                sendSmsCode();
                break;
            case R.id.go_to_post_wrapper:
                doPostInfo();
                break;
        }
    }

    public void sendSmsCode(){
        getValidateCode();
    }

    private void getValidateCode(){
        String phoneNum = mBindTelInfo.getText().toString();
        // An invalid number only shows a toast; no dialog opens and no countdown starts.
        if (!checkPhoneValid(phoneNum)){
            ToastUtil.show(this,"请输入有效的手机号",0);
        } else {
            // do send request
            mProcessDialog = new ProgressDialogBuilder(this)
                    .setTitle("正在获取验证码")
                    .show();
            // The dialog opened just above is dismissed by onValidateMsgSent or by
            // onValidateMsgSentFail.
            mPresenter.fetchMsgRequest(phoneNum);
        }
    }

    private boolean checkPhoneValid(String s){
        return ValidateUtil.isPhone(s);
    }

    public void doPostInfo(){
        // All four fields must be non-empty before the ID format is checked; either failure
        // returns before any dialog is shown or the button is disabled.
        if (StringUtils.isEmpty(mUserNameInfo.getText().toString())
                || StringUtils.isEmpty(mIdNumberInfo.getText().toString())
                || StringUtils.isEmpty(mBindTelInfo.getText().toString())
                || StringUtils.isEmpty(mTelCodeInfo.getText().toString())){
            ToastUtil.show(this,"填写内容不能为空",0);
            return;
        }
        if (!ValidateUtil.isIdCard(mIdNumberInfo.getText().toString())){
            ToastUtil.show(this, this.getString(R.string.pay_wc_add_user_idCard_wrong_alert), 0);
            return;
        }
        mProcessDialog = new ProgressDialogBuilder(this)
                .setTitle("正在提交...")
                .show();
        // Blocks repeat submissions while the request is pending; only onSaveMessageFail makes the
        // button clickable again.
        mGoToPostWrapper.setClickable(false);

        sendPostRequest();
    }

    public void sendPostRequest(){
        // Collects the current field texts plus mOrgId; the SMS code the user typed is sent in the
        // vertifycode field.
        OrgVipModel model = new OrgVipModel();
        model.setContactName(mUserNameInfo.getText().toString());
        model.setContactId(mIdNumberInfo.getText().toString());
        model.setContactPhone(mBindTelInfo.getText().toString());
        model.setVertifycode(mTelCodeInfo.getText().toString());
        model.setOrgId(mOrgId);

        mPresenter.saveOrgVipInfo(model);
    }

    /**
     * Counts down on a separate thread so the one-second sleeps do not block the UI. Each text
     * update and the final reset are posted back with runOnUiThread, because views may only be
     * changed on the UI thread.
     */
    private void beginCountDown(){
        mCount=60;
        setViewBeginCntDown();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decrements before showing, so the first text shows 59 and the last shows 0, each
                // followed by a one-second sleep. Starting from 60, the loop runs 60 times, about
                // 60 seconds, and exits with mCount at 0.
                while(mCount>0 && !fragmentStopped){
                    mCount--;
                    // Copied into a final local so the posted Runnable shows this pass's value,
                    // not whatever mCount holds when the Runnable runs.
                    final String countDownText = mCount+"秒后重发";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCountDown.setText(countDownText);
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                }

                if(!fragmentStopped) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetCountDownView();
                        }
                    });
                }
            }
        }).start();
    }

    private void setViewBeginCntDown(){
        // Disables the wrapper so a second code request cannot start until resetCountDownView
        // runs.
        mCntDownWrapper.setEnabled(false);
        mCntDownWrapper.setClickable(false);
    }

    final void resetCountDownView(){
        mCntDownWrapper.setEnabled(true);
        mCntDownWrapper.setClickable(true);
        mCountDown.setText("获取验证码");
    }

    @Override
    public void onFetchMessageListSucc(List<OrgVipModel> messageModels) {

    }

    @Override
    public void onFetchMessageListFail(String e) {

    }

    @Override
    public void onSaveMessageSucc() {
        // The submit dialog closes before the result dialog opens; the result dialog cannot be
        // cancelled and its button calls onBackPressed, so the submit button stays disabled.
        mProcessDialog.dismiss();
        new SmartDialogBuilder(this)
                .setTitle("提交成功")
                .setCancelable(false)
                .setMessage("志愿者申请已提交，请耐心等待")
                .setPositiveButton("确认")
                .setPositiveCallback(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void onSaveMessageFail(String e) {
        mProcessDialog.dismiss();
        mGoToPostWrapper.setClickable(true);
        ToastUtil.show(this,e,0);
    }

    @Override
    public void onReviewMessageSucc() {

    }

    @Override
    public void onReviewMessageFail(String e) {

    }

    @Override
    public void onFetchMessageDetailSucc(OrgVipModel messageModel) {
        if (messageModel!=null){
            // For status 3, the earlier contact name, ID number and phone are copied into the
            // form, with null shown as empty text, and the form is revealed. Any other status goes
            // to handleFetchResult, which leaves the loading view up and shows a dialog instead.
            if (messageModel.getStatus() == 3){
                mUserNameInfo.setText(messageModel.getContactName()==null?"":messageModel.getContactName());
                mIdNumberInfo.setText(messageModel.getContactId()==null?"":messageModel.getContactId());
                mBindTelInfo.setText(messageModel.getContactPhone()==null?"":messageModel.getContactPhone());
                dismissLoadingView();
            } else {
                handleFetchResult(messageModel.getStatus());
            }
        } else {
            // No existing record, so the form is revealed empty.
            dismissLoadingView();
        }

    }

    private void handleFetchResult(int resultId){
        // Only status 1 gets the waiting-for-review message; any other value that reaches here,
        // such as 2, gets the already-a-volunteer message.
        String msg = resultId ==1?"申请已提交，等待审核":"你已是该主办方志愿者";
        // The dialog cannot be cancelled, so its button, which calls onBackPressed, is the only
        // way to close it.
        new SmartDialogBuilder(this)
                .setTitle(msg)
                .setCancelable(false)
                .setPositiveButton("我知道了")
                .setPositiveCallback(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void onFetchMessageDetailFail(String e) {
        dismissLoadingView();
        ToastUtil.show(this,e,0);
    }

    @Override
    public void OnDoExportToEmailCompleted(String e, boolean succ, String destination) {

    }

    @Override
    public void onValidateMsgSent() {
        if (mProcessDialog != null){
            mProcessDialog.dismiss();
        }
        // The countdown starts only after the SMS request succeeds; on failure the control stays
        // enabled so the user can try again.
        beginCountDown();
    }

    @Override
    public void onValidateMsgSentFail(String e) {
        if (mProcessDialog != null){
            mProcessDialog.dismiss();
        }
        ToastUtil.show(this,e,0);
    }
}
