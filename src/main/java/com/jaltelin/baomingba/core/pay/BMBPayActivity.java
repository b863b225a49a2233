/*
 * Runs a single pay or refund order screen where the user picks wallet balance or WeChat, agrees
 * to the protocol and starts the payment through PayPresenter. onCreate binds the views and
 * creates the presenter. It registers on EventBus, then reads the intent extras and asks the
 * presenter for the order detail. The presenter answers through the PayView show* callbacks, which
 * route to the handle* helpers. The order and result steps go to PayHandler as delayed message
 * codes, and showPayResult(int) shows the outcome on the shared loadingDialog before posting the
 * next step. WeChat results arrive as ErrorCodeHolder events. Balance payments go through
 * PayPasswordDialog, whose listener callbacks are onPayStart, onPasswordError and
 * openPasswordSetting.
 */
package com.jaltelin.baomingba.core.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.dialog.PasswordInputListener;
import com.jaltelin.baomingba.component.dialog.PayPasswordDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.pay.alipay.AliPayResult;
import com.jaltelin.baomingba.core.pay.alipay.PayLauncher;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.core.pay.wxpay.ErrorCodeHolder;
import com.jaltelin.baomingba.core.pay.wxpay.WxPayRequestSender;
import com.jaltelin.baomingba.core.push.handler.PayStatusEvent;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.utils.CountDownHelper;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BMBPayActivity extends BMBBaseActivity implements View.OnClickListener, PasswordInputListener, PayView {

    @Bind(R.id.bmb_pay_cover)
    RoundedImageView mPayCover;
    @Bind(R.id.bmb_pay_title)
    TextView mPayTitle;
    @Bind(R.id.bmb_pay_cost)
    TextView mPayCost;
    @Bind(R.id.bmb_pay_place)
    TextView mPayPlace;

    @Bind(R.id.bmb_pay_balance_wrapper)
    View mPayBalanceWrapper;
    @Bind(R.id.bmb_pay_balance_icon)
    ImageView mPayBalanceIcon;
    @Bind(R.id.bmb_pay_balance_tip)
    TextView mPayBalanceTip;
    @Bind(R.id.bmb_pay_balance_checkbox)
    ImageView mPayBalanceCheckbox;

    @Bind(R.id.bmb_pay_wx_icon)
    ImageView mPayWxIcon;
    @Bind(R.id.bmb_pay_wx_tip)
    TextView mPayWxTip;
    @Bind(R.id.bmb_pay_wx_checkbox)
    ImageView mPayWxCheckbox;

    @Bind(R.id.go_to_pay_wrapper)
    View mGoToPayWrapper;
    @Bind(R.id.go_to_pay)
    TextView mGoToPay;
    @Bind(R.id.payment_protocol_checkbox)
    CheckBox mPayProtocolCheckbox;

    /**
     * One progress dialog serves for loading, for the "支付中..." state and for the final result icon
     * via showResult; onBackPressed may replace it with a fresh instance.
     */
    ProgressDialog loadingDialog;

    private String eventTitle;
    private String cover;
    private String balance;
    /**
     * Places left; set to -1 for payType 13 and 24, where it is shown as unlimited. A value of 0
     * or -1 lets a back press cancel without asking first.
     */
    private int leftNum;
    /**
     * Comes from the intent for payType 13 and 24 or from the server for payType 12; it is
     * compared with the wallet balance and sent with tip orders.
     */
    double cost;

    private boolean balanceSelected = false;
    boolean aliSelected = false;
    boolean wxSelected = false;
    /**
     * Starts as true, so the protocol counts as agreed until the user taps its checkbox.
     */
    private boolean protocolAgreed = true;

    /**
     * Decides where back presses and cancellations lead; values 1, 2, 3 and 23 are handled.
     */
    private int calledBy;
    int payType;
    int payPurpose;
    String eventId;
    String userId;
    int refundId = -1;
    private String alipayOrderInfo;
    private String alipaySign;

    BMBPayActivity thisActivity = null;
    SmartDialog confirmDialog;

    private SmartDialog bindPhoneDialog;

    PayPresenter payPresenter;

    PayLauncher aliPayHelper;
    WxPayRequestSender wxPayHelper;
    PayPasswordDialog passwordDialog;

    /**
     * Receives the delayed message codes posted throughout this class and holds this activity.
     */
    Handler handler = new PayHandler(this);

    /*================= 微信支付 ================= */
    private int wxPayCode;
    WxPayModel wxPayModel;
    /**
     * The WeChat trade code kept from the order, later matched against the server's payId in
     * showPayResult.
     */
    String wxPayId;

    PayStatusEvent payEvent;

    /*================= 支付宝支付 ================= */
    AliPayResult alipayResult;
    /**
     * Alipay trade number from the order response, matched against the server's payId in
     * showPayResult.
     */
    String tradeNo;
    /**
     * The full string built in handleAliPayOrder: order info, URL-encoded sign and sign type.
     */
    String alipayParams;

    /*================= 结果处理 ================= */
    private int resultCode;

    /*================= 倒计时 ================= */
    CountDownHelper countDownTimer;
    private CountDownListener countDownListener;

    /**
     * The order of steps matters here. Views must be bound before initViews and readIntentExtras
     * touch them, and readIntentExtras must fill eventId before loadPayDetail sends it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        payPresenter = new PayPresenter(this);
        setPresenter(payPresenter);

        thisActivity = this;
        EventBus.getDefault().register(this);

        passwordDialog = new PayPasswordDialog(this);
        passwordDialog.setPasswordListener(this);

        initViews();
        readIntentExtras();

        payPresenter.loadPayDetail(eventId);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Only payType 12 checks the pay status, and it does so on every resume, including the
        // first one right after onCreate.
        if(12 == payType){
            payPresenter.loadPayStatus(eventId);
        }
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        // Cancels the timer so its listener no longer ticks against a destroyed activity.
        if(null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Pairs with the register call in onCreate so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calls finish after starting the detail page, so a back press there does not return to this
     * screen.
     */
    private void openEventDetail(){
        Intent intent = new Intent(thisActivity, EventDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed is never called, so for any calledBy other than 1, 2, 3 or 23 the
        // back key does nothing. For calledBy 1 with leftNum 0 or -1 the order is cancelled at
        // once; otherwise the user must confirm first.
        if(1 == calledBy){
            if(0 == leftNum || -1 == leftNum){
                // A new dialog replaces loadingDialog; showPayCancelled or showCancelPayFailure
                // then acts on this one.
                loadingDialog = new ProgressDialog(this);
                loadingDialog.show();

                payPresenter.cancelPay(eventId);
            }
            else{
                new SmartDialogBuilder(thisActivity)
                        .setTitle("确定放弃付款")
                        .setMessage("放弃后该名额将不再保留")
                        .setPositiveText(getString(R.string.dialog_positive_confirm))
                        .setNegativeText(getString(R.string.dialog_negative_cancel))
                        .setPositiveListener(new CancelPayDialogListener(this))
                        .show();
            }
        }
        else if(2 == calledBy ||
                3 == calledBy ||
                23 == calledBy){
            finish();
        }
    }

    /**
     * greenrobot EventBus delivers to public methods named onEvent by parameter type; this one
     * only stores and logs the status.
     */
    public void onEvent(PayStatusEvent payStatusEvent){
        handlePayStatusEvent(payStatusEvent);
    }

    public void onEvent(ErrorCodeHolder errorCodeHolder){
        // Shows the dialog again so the result drawn by showPayResult is visible after returning
        // from WeChat.
        if(null != loadingDialog && !loadingDialog.isShowing()){
            loadingDialog.show();
        }

        wxPayCode = errorCodeHolder.getCode();
        handleWxPayEvent();
    }

    private void handlePayStatusEvent(PayStatusEvent payStatusEvent){
        payEvent = payStatusEvent;

        DebugLog.logInfo("9527++", "tradeNo is:" + tradeNo);
        DebugLog.logInfo("9527++", "payEvent.getPayId() is:" + payEvent.getPayId());
        DebugLog.logInfo("9527++", "payEvent.getStatus() is:" + payEvent.getStatus());
    }

    /**
     * The pay button starts faded to 0.3 and not clickable; only selectPayMethod enables it.
     */
    private void initViews(){
        loadingDialog = new ProgressDialog(this);

        // Every row handled in onClick sends its clicks there.
        for (int id : new int[]{R.id.bmb_pay_balance_wrapper, R.id.bmb_pay_balance_checkbox, R.id.bmb_pay_wx_wrapper,
                R.id.bmb_pay_wx_checkbox, R.id.payment_protocol_checkbox, R.id.payment_protocol, R.id.go_to_pay_wrapper}) {
            findViewById(id).setOnClickListener(this);
        }

        mGoToPay.setAlpha(0.3f);
        mGoToPayWrapper.setClickable(false);
    }

    /**
     * Missing extras fall back to defaults: calledBy and payType 0, and payPurpose -1, which sets
     * no title and leaves WeChat enabled.
     */
    private void readIntentExtras(){
        eventId = getIntent().getStringExtra("BMB_EVENT_ID");
        userId = getIntent().getStringExtra("BMB_USER_ID");
        calledBy = getIntent().getIntExtra("BMB_PAY_CALLED_BY", 0);

        payType = getIntent().getIntExtra("BMB_PAY_TYPE", 0);
        payPurpose = getIntent().getIntExtra("BMB_PAY_PURPOSE", -1);
        // For payType 13 and 24, cost, cover and title come from the intent. For payType 12,
        // handlePayDetail fills them from the server.
        if(13 == payType ||
                24 == payType){
            cost = getIntent().getDoubleExtra("BMB__REWARD_COST", 0.0);
            cover = getIntent().getStringExtra("BMB_EVENT_COVER");
            eventTitle = getIntent().getStringExtra("BMB_EVENT_TITLE");
            refundId = getIntent().getIntExtra("BMB_REFUND_ID", -1);

            // Unlimited places, so handlePayDetail shows "不限" and a back press with calledBy 1
            // cancels without a dialog.
            leftNum = -1;
        }

        // For payPurpose 19 the WeChat row is only dimmed; onClick is what refuses the selection.
        if(19 == payPurpose){
            setTitle("退款－取消活动");

            mPayWxIcon.setAlpha(0.3f);
            mPayWxTip.setTextColor(getResources().getColor(R.color.font_hint));
        }
        else{
            mPayWxIcon.setAlpha(1.0f);
            mPayWxTip.setTextColor(getResources().getColor(R.color.font_title));

            if(18 == payPurpose){
                setTitle("支付");
            }
            else if(21 == payPurpose){
                setTitle("退款－取消报名");
            }
            else if(20 == payPurpose){
                setTitle("退款－拒绝报名");
            }
        }

        // Both helpers are built here, after the handler field has been set up, so PayLauncher can
        // post to it.
        aliPayHelper = new PayLauncher(thisActivity, handler);
        wxPayHelper = new WxPayRequestSender();

        countDownListener = new PayCountDownTicker(this);
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.bmb_pay_balance_wrapper:
            case R.id.bmb_pay_balance_checkbox:
                selectPayMethod(true, false,false);
                break;
            case R.id.bmb_pay_wx_wrapper:
            case R.id.bmb_pay_wx_checkbox:
                if(19 == payPurpose){
                    new MessageDialog(thisActivity)
                            .setMessage("取消活动不支持此种支付方式")
                            .show();
                }
                else{
                    selectPayMethod(false, true, false);
                }

                break;
            case R.id.payment_protocol_checkbox:
                // protocolAgreed is tracked on its own and mirrored into the checkbox's selected
                // state; onGoToPay reads only the flag.
                protocolAgreed = !protocolAgreed;
                mPayProtocolCheckbox.setSelected(protocolAgreed);
                break;
            case R.id.payment_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", getResources().getString(R.string.pay_agreement_title));
                intent.putExtra("INTENT_DATA_URL", "html/payc.html");
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
                break;
            case R.id.go_to_pay_wrapper:
                onGoToPay();
                break;
            default:
                break;
        }
    }

    /**
     * Sets all three method flags together, so at most one is true. Any call also enables the pay
     * button, even when every flag is false.
     */
    private void selectPayMethod(boolean balance, boolean wx, boolean ali){
        balanceSelected = balance;
        mPayBalanceCheckbox.setSelected(balanceSelected);
        wxSelected = wx;
        mPayWxCheckbox.setSelected(wxSelected);
        aliSelected = ali;

        mGoToPay.setAlpha(1.0f);
        mGoToPayWrapper.setClickable(true);
    }

    private void onGoToPay(){
        // The flags are only set by selectPayMethod, so nothing is chosen until the user taps a
        // row or handlePayDetail selects balance.
        if(!balanceSelected && !wxSelected && !aliSelected){
            new MessageDialog(thisActivity).setMessage("请选择支付方式").show();
        }
        else if(protocolAgreed){
            if(balanceSelected){
                handleBalancePay();
            }
            else if(wxSelected){
                DebugLog.logInfo("9527++", "fetch wx order");

                loadingDialog.setTitle("支付中...");
                loadingDialog.show();

                // Only the listed payType and payPurpose pairs send a request; for example,
                // payType 24 with payPurpose 21 calls loadWxRefundOrder(eventId, userId).
                if(13 == payType){
                    payPresenter.loadWxTipOrder(eventId, cost);
                }
                else if(12 == payType){
                    if(18 == payPurpose){
                        payPresenter.loadWxSignupOrder(eventId);
                    }
                }
                else if(24 == payType){
                    if(19 == payPurpose){
                        payPresenter.loadWxCancelOrder(eventId);
                    }
                    else if(21 == payPurpose){
                        payPresenter.loadWxRefundOrder(eventId, userId);
                    }
                    else if(20 == payPurpose){
                        payPresenter.loadWxRejectOrder(eventId, userId);
                    }
                }
            }
            else if(aliSelected){
                DebugLog.logInfo("9527++", "fetch ali order");

                loadingDialog.setTitle("支付中...");
                loadingDialog.show();

                if(13 == payType){
                    payPresenter.loadAliTipOrder(eventId, cost);
                }
                else if(12 == payType){
                    if(18 == payPurpose){
                        payPresenter.loadAliSignupOrder(eventId);
                    }
                }
                else if(24 == payType){
                    if(19 == payPurpose){
                        payPresenter.loadAliCancelOrder(eventId);
                    }
                    else if(21 == payPurpose){
                        payPresenter.loadAliRefundOrder(eventId, userId);
                    }
                    else if(20 == payPurpose){
                        payPresenter.loadAliRejectOrder(eventId, userId);
                    }
                }
            }
        }
        else{
            new MessageDialog(thisActivity).setMessage("请先知悉报名吧协议").show();
        }
    }

    @Override
    public void showPayDetail(BmbPayDetailResponse response) {
        handlePayDetail(response);
    }

    @Override
    public void showPayDetailFailure(NetworkResponse error) {

    }

    /**
     * 开始倒计时
     */
    @Override
    public void showCountDown(String time){
        if(null != countDownTimer){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownHelper(Long.parseLong(time) * 1000L, 1000L, countDownListener);
        countDownTimer.start();
    }

    @Override
    public void showCountDownFailure() {

    }

    @Override
    public void showPayCancelled() {
        if(1 == calledBy ||
                2 == calledBy ||
                23 == calledBy){
            finish();
        }
        else if(3 == calledBy){
            openEventDetail();
        }
    }

    @Override
    public void showCancelPayFailure(NetworkResponse error) {
        // A failed cancellation is shown as a failed payment.
        showPayResult(16);
    }

    @Override
    public void showAliPayOrder(BmbAliPayResponse response){
        handleAliPayOrder(response);
    }

    @Override
    public void showAliPayFailure(NetworkResponse error){
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        new SmartDialogBuilder(thisActivity)
                .setTitle("支付宝支付")
                .setMessage("获取支付宝支付信息失败，请重试")
                .setCancelable(false)
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setPositiveListener(new NoOpDialogListener1(this))
                .show();
    }

    @Override
    public void showAliPayCancel(BmbAliPayResponse response) {
        handleAliPayOrder(response);
    }

    @Override
    public void showAliPayCancelFailure(NetworkResponse error) {
        // Every Alipay order failure shares the same retry dialog through showPayCheckError.
        showPayCheckError();
    }

    @Override
    public void showAliPayRefund(BmbAliPayResponse response) {
        handleAliPayOrder(response);
    }

    @Override
    public void showAliPayRefundFailure(NetworkResponse error) {
        showPayCheckError();
    }

    @Override
    public void showAliPayReject(BmbAliPayResponse response) {
        handleAliPayOrder(response);
    }

    @Override
    public void showAliPayRejectFailure(NetworkResponse error) {
        showPayCheckError();
    }

    @Override
    public void showWxPayOrder(WxPayModel model, String tradeCode) {
        // Each successful WeChat order callback, whether tip, cancel, reject or refund, goes
        // through the same handler.
        handleWxPayOrder(model, tradeCode);
    }

    @Override
    public void showWxPayFailure(NetworkResponse error) {
        showWxPayError();
    }

    @Override
    public void showWxPayCancel(WxPayModel model, String tradeCode) {
        handleWxPayOrder(model, tradeCode);
    }

    @Override
    public void showWxPayCancelFailure(NetworkResponse error) {
        showWxPayError();
    }

    @Override
    public void showWxPayReject(WxPayModel model, String tradeCode) {
        handleWxPayOrder(model, tradeCode);
    }

    @Override
    public void showWxPayRejectFailure(NetworkResponse error) {
        showWxPayError();
    }

    @Override
    public void showWxPayRefund(WxPayModel model, String tradeCode){
        handleWxPayOrder(model, tradeCode);
    }

    @Override
    public void showWxPayRefundFailure(NetworkResponse error){
        showWxPayError();
    }

    @Override
    public void showBalanceSignupSuccess(){
        // All four balance operations map success to result 14 and failure to 16.
        showPayResult(14);
    }

    @Override
    public void showBalanceSignupFailure(NetworkResponse error){
        showPayResult(16);
    }

    @Override
    public void showBalanceCancelSuccess() {
        showPayResult(14);
    }

    @Override
    public void showBalanceCancelFailure(NetworkResponse error) {
        showPayResult(16);
    }

    @Override
    public void showBalanceRejectSuccess() {
        showPayResult(14);
    }

    @Override
    public void showBalanceRejectFailure(NetworkResponse error) {
        showPayResult(16);
    }

    @Override
    public void showBalanceRefundSuccess() {
        showPayResult(14);
    }

    @Override
    public void showBalanceRefundFailure(NetworkResponse error) {
        showPayResult(16);
    }

    @Override
    public void showAliPayTip(BmbAliPayResponse response) {
        handleAliPayOrder(response);
    }

    @Override
    public void showAliPayTipFailure(NetworkResponse error) {
        showPayCheckError();
    }

    @Override
    public void showWxPayTip(WxPayModel response, String tradeCode) {
        handleWxPayOrder(response, tradeCode);
    }

    @Override
    public void showWxPayTipFailure(NetworkResponse error) {
        showWxPayError();
    }

    @Override
    public void showPaySuccess() {
        showPayResult(14);
    }

    @Override
    public void showBalanceFailure(NetworkResponse error) {
        showPayResult(16);
    }

    @Override
    public void showPayResult(BmbPayResultResponse response) {
        if(aliSelected){
            if(response.getPaymentOrder().getPayId().equals(tradeNo) && response.getPaymentOrder().getStatus().equals("3")){
                checkAlipayStatus();
            }
            else{
                showPayResult(15);
            }
        }
        else if(wxSelected){
            if(response.getPaymentOrder().getPayId().equals(wxPayId) && response.getPaymentOrder().getStatus().equals("3")){
                showPayResult(14);
            }
            else{
                showPayResult(15);
            }
        }
    }

    @Override
    public void showPayResultFailure(NetworkResponse error) {
        showPayResult(16);
    }

    /**
     * Checks run in a fixed order: a bound phone, then a pay password, then the password dialog.
     * If the account info is null, every branch is skipped and nothing is shown.
     */
    private void handleBalancePay(){
        if(null != AccountManager.getInstance().getAccountInfo() &&
                StringUtil.isBlank(AccountManager.getInstance().getAccountInfo().getTelephone())){
            if(null != bindPhoneDialog && bindPhoneDialog.isShowing()){
                bindPhoneDialog.dismiss();
            }
            bindPhoneDialog = new SmartDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.bind_phone_tips))
                    .setPositiveText("去绑定")
                    .setPositiveListener(new BindPhoneDialogListener(this))
                    .setNegativeText("取消")
                    .setNegativeListener(new NoOpDialogListener1(this))
                    .create();
            bindPhoneDialog.show();
        }
        else if(null != AccountManager.getInstance().getAccountInfo() &&
                !AccountManager.getInstance().getAccountInfo().isHasPayPasswd()){
            new SmartDialogBuilder(this)
                    .setMessage("你还没有支付密码，为了你的账户资金安全，请立即设置")
                    .setPositiveTextRes(R.string.dialog_positive_go_to_set)
                    .setNegativeTextRes(R.string.dialog_negative_cancel)
                    .setPositiveListener(new TradePswDialogListener(this))
                    .show();
        }
        else{
            DebugLog.logInfo("9527++", "fetch balance order");

            if (null != AccountManager.getInstance().getAccountInfo() &&
                    AccountManager.getInstance().getAccountInfo().isHasPayPasswd()) {
                try {
                    // The amount is cost as text, so 25.0 becomes "25.0".
                    passwordDialog.setAmount(String.valueOf(cost));
                } catch(Exception e){
                    e.printStackTrace();
                }

                // Asks for the keyboard 200 ms ahead of time so it can appear for the password
                // dialog shown next.
                NavigationUtils.showKeyboardDelayed(this, 200L);
                passwordDialog.show();
            }
        }
    }

    /**
     * 支付宝支付, 根据同步参数处理
     */
    final void checkAlipayStatus(){
        // Does nothing while alipayResult is null. Otherwise "9000" maps to 14, "8000" to 15 and
        // anything else to 16.
        if(null != alipayResult){
            DebugLog.logInfo("9527++", "checkAlipayStatus");
            DebugLog.logInfo("9527++", alipayResult.toString());

            String resultStatus = alipayResult.getResultStatus();

            if (TextUtils.equals(resultStatus, "9000")) {
                resultCode = 14;
            } else {
                // "8000" 表示支付结果待确认
                if (TextUtils.equals(resultStatus, "8000")) {
                    resultCode = 15;
                }
                else {
                    // 其他值视为支付失败
                    resultCode = 16;
                }
            }

            showPayResult(resultCode);
        }
    }

    /**
     * 微信支付回调结果处理
     */
    private void handleWxPayEvent(){
        // Code 0 does not show success here; it posts message 11 after 1 s. -1 maps to failure
        // (16) and -2 to cancelled (17). Any other code is ignored and leaves the dialog showing.
        switch(wxPayCode){
            case 0:
                handler.sendEmptyMessageDelayed(11, 1000L);
                break;
            case -1:
                showPayResult(16);
                break;
            case -2:
                showPayResult(17);
                break;
            default:
                break;
        }
    }

    /**
     * Only payType 12 takes cost, places, cover and title from the server, but the balance always
     * comes from it. A blank cover falls back to the fixed share image.
     */
    private void handlePayDetail(BmbPayDetailResponse response){
        if(12 == payType){
            cost = response.getCharge();
            leftNum = response.getLeftNum();
            cover = response.getCover();
            eventTitle = response.getTitle();
        }

        balance = response.getBalance();

        if(StringUtil.isBlank(cover)){
            cover = "http://upload.cdn-host.example/act_share_cover";
        }

        ImageLoader.getInstance().displayImage(cover, mPayCover, ImageUtils.headOptions());

        mPayTitle.setText(eventTitle);
        // cost is a double, so 30 is shown as "30.0元".
        mPayCost.setText(cost + "元");
        if(13 == payType){
            mPayPlace.setText("不限");
        }
        else{
            if(-1 == leftNum){
                mPayPlace.setText("不限");
            }
            else{
                mPayPlace.setText("剩余名额：" + leftNum);
            }
        }

        // Only the exact text "0" takes this branch; "0.00" goes to the numeric comparison below
        // and is disabled there when cost is above zero.
        if(balance.equals("0")){
            mPayBalanceWrapper.setClickable(false);
            mPayBalanceCheckbox.setClickable(false);
            mPayBalanceCheckbox.setEnabled(false);

            mPayBalanceIcon.setAlpha(0.3f);
            mPayBalanceTip.setText("钱包余额：" + balance + "元（余额不足）");
            mPayBalanceTip.setTextColor(getResources().getColor(R.color.font_hint));
        }
        else{
            // For example, balance "50" with cost 30.0 enables the row and preselects balance,
            // while balance "20" disables it with the "余额不足" tip.
            if(Double.valueOf(balance) < cost){
                mPayBalanceWrapper.setClickable(false);
                mPayBalanceCheckbox.setClickable(false);
                mPayBalanceCheckbox.setEnabled(false);

                mPayBalanceIcon.setAlpha(0.3f);
                mPayBalanceTip.setText("钱包余额：" + balance + "元（余额不足）");
                mPayBalanceTip.setTextColor(getResources().getColor(R.color.font_hint));
            }
            else{
                mPayBalanceWrapper.setClickable(true);
                mPayBalanceCheckbox.setClickable(true);
                mPayBalanceCheckbox.setEnabled(true);

                mPayBalanceIcon.setAlpha(1.0f);
                mPayBalanceTip.setText("钱包余额：" + balance + "元");
                mPayBalanceTip.setTextColor(getResources().getColor(R.color.font_title));

                selectPayMethod(true, false, false);
            }
        }
    }

    /**
     * 支付宝支付, 获得订单信息后准备发起调起
     * @param response
     */
    private void handleAliPayOrder(BmbAliPayResponse response){
        alipayOrderInfo = response.getOrderInfo();
        alipaySign = response.getSign();
        tradeNo = response.getOutTradeNo();

        if(StringUtil.isBlank(alipayOrderInfo)
            || StringUtil.isBlank(alipaySign)){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

            new SmartDialogBuilder(thisActivity)
                    .setTitle("支付宝支付")
                    .setMessage("获取支付宝支付信息失败，请重试")
                    .setCancelable(false)
                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setPositiveListener(new NoOpDialogListener1(this))
                    .show();
        }
        else{
            try {
                alipaySign = URLEncoder.encode(alipaySign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // For example, order info a="1" and sign x+y give a="1"&sign="x%2By"&sign_type="RSA".
            // UTF-8 is always supported in Java, so the catch does not run in practice and the
            // sign is always encoded.
            alipayParams = alipayOrderInfo + "&" + "sign=\"" + alipaySign + "\"" + "&" + "sign_type=\"RSA\"";

            // The loading dialog stays up while message 6 is pending.
            handler.sendEmptyMessageDelayed(6, 500L);
        }
    }

    private void showPayCheckError(){
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        new SmartDialogBuilder(thisActivity)
                .setTitle("支付宝支付")
                .setMessage("获取支付宝支付信息失败，请重试")
                .setCancelable(false)
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setPositiveListener(new NoOpDialogListener1(this))
                .show();
    }

    /**
     * 微信支付, 获得订单信息后准备发起调起
     * @param model
     */
    private void handleWxPayOrder(WxPayModel model, String tradeCode){
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        wxPayModel = model;

        if(null == wxPayModel || StringUtil.isBlank(tradeCode)){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

            new SmartDialogBuilder(thisActivity)
                    .setTitle("微信支付")
                    .setMessage("获取微信支付信息失败，请重试")
                    .setCancelable(false)
                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setPositiveListener(new NoOpDialogListener1(this))
                    .show();
        }
        else{
            // Stored so showPayResult can match the server's payId with this trade code.
            wxPayId = tradeCode;

            handler.sendEmptyMessageDelayed(5, 500L);
        }
    }

    private void showWxPayError(){
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

        new SmartDialogBuilder(thisActivity)
                .setTitle("微信支付")
                .setMessage("获取微信支付信息失败，请重试")
                .setCancelable(false)
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setPositiveListener(new NoopDialogListener(this))
                .show();
    }

    /**
     * 支付结果
     */
    void showPayResult(int resultCode){
        switch(resultCode){
            case 14:
                loadingDialog.showResult(R.mipmap.share_success, "支付成功");
                handler.sendEmptyMessageDelayed(7, 1500L);
                break;
            case 15:
                loadingDialog.showResult(R.mipmap.pay_fail, "支付待确认");
                handler.sendEmptyMessageDelayed(8, 1500L);
                break;
            case 16:
                loadingDialog.showResult(R.mipmap.pay_fail, "支付失败");
                handler.sendEmptyMessageDelayed(9, 1500L);
                break;
            case 17:
                loadingDialog.showResult(R.mipmap.pay_fail, "支付取消");
                handler.sendEmptyMessageDelayed(9, 1500L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPayStart() {
        NavigationUtils.hideKeyboard(this);

        if(null != passwordDialog){
            passwordDialog.dismiss();
        }

        loadingDialog.setTitle("支付中...");
        loadingDialog.show();

        handler.sendEmptyMessageDelayed(22, 1500L);
    }

    @Override
    public void onPasswordError(String message) {
        NavigationUtils.hideKeyboard(this);

        if(null != passwordDialog){
            passwordDialog.dismiss();
        }

        new SmartDialogBuilder(thisActivity)
                .setTitle("支付密码错误，请重试")
                .setNegativeText(getString(R.string.dialog_negative_cancel))
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setCancelable(false)
                .setPositiveListener(new PasswordCheckListener(this))
                .show();
    }

    @Override
    public void openPasswordSetting() {
        Intent intent = new Intent(this, TradePswActivity.class);
        intent.putExtra("PSW_MODE", 1003);
        startActivity(intent);
    }
}
