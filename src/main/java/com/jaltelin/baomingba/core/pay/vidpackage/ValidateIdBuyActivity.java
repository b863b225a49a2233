/*
 * Runs a purchase screen for a verification-code package paid through WeChat Pay. On creation it
 * asks the presenter for the package list and fills the adapter. Picking a package calls back into
 * calculateTotalMoney, which records the id, count and price and enables the pay button while
 * WeChat is selected. Tapping pay checks the package, payment method, amount and agreement, then
 * asks the presenter for a WeChat order, which dealWxPay hands to a delayed Handler message that
 * opens WeChat. The WeChat result arrives as an ErrorCodeHolder EventBus event. A success code
 * starts a server query by trade number, and each outcome shows in the progress dialog before a
 * second delayed message finishes the screen or only closes the dialog.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.wxpay.ErrorCodeHolder;
import com.jaltelin.baomingba.core.pay.wxpay.WxPayRequestSender;
import com.jaltelin.baomingba.core.push.handler.PayStatusEvent;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.ValidateIdPackageResponse;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ValidateIdBuyActivity extends BMBBaseActivity implements View.OnClickListener, IValidateIdBuyView, ValidateIdBuyAdapter.Delegate {
    @Bind(R.id.bmb_pay_place)
    TextView mPayPlace;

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

    @Bind(R.id.condition_list)
    ListView mConditionList;

    private ValidateIdBuyAdapter mAdapter;

    /**
     * Set to this in onCreate and used as the context for the message and SmartDialog popups.
     */
    private ValidateIdBuyActivity activityInstance = null;

    private List<ValidateIdPackageItem> validateIdPackageItems;
    private int bmb_pay_called_by;    //调用方标识，区分本次支付的来源

    /**
     * WeChat starts selected and is the only payment option handled here; the pay button stays dim
     * until isPackageItemSelected also turns true in calculateTotalMoney.
     */
    private boolean isWxpaySelected = true;             //微信支付方式是否勾选
    private boolean isProtocolSelected = true;          //协议是否勾选
    private boolean isPackageItemSelected = false;      //套餐是否勾选，默认未勾选

    ProgressDialog mProgressDialog;

    ValidateIdBuyPresenter mPresenter;
    WxPayRequestSender wxPay;

    /**
     * A value callers can pass in the BMB_PAY_CALLED_BY extra; initData copies that extra into
     * bmb_pay_called_by, using 0 when it is absent.
     */
    public static final int BMBPAY_CALLED_BY_VID_PACKAGE = 1;

    /**
     * 买验证码包，验证码包的数量上限
     */
    public static final int BMBPAY_VID_PACKAGE_COUNT_LIMIT = 100000;

    /**
     * The WeChat result code from the latest ErrorCodeHolder event, read by checkWxPayStatus.
     */
    private int latestWxResult;
    WxPayModel latestWxPayModel;
    /**
     * Set in dealWxPay before WeChat opens; the server's payment order must carry this same pay id
     * for the purchase to count as succeeded.
     */
    String wxpayTradeNo;
    private PayStatusEvent latestPayEvent;

    /**
     * These codes are Handler message ids, kept apart from the public result codes that
     * handlePayResult receives.
     */
    private static final int START_BMBPAY_BY_WX  = 5;
    private static final int BMBPAY_CHECK_RESULT_FROM_BMB = 11;
    private static final int BMBPAY_SUCCED_SEND_RESULT = 7;
    private static final int BMBPAY_WAITING_CONFIRED_SEND_RESULT = 8;
    private static final int BMBPAY_FAIL_SEND_RESULT = 9;


    /**
     * 验证码包第三方支付的结果
     */
    public static final int BMBPAY_SUCCEED = 14;
    public static final int BMBPAY_WAITING_CONFIRED = 15;
    public static final int BMBPAY_FAIL = 16;
    public static final int BMBPAY_CANCELED = 17;

    /**
     * Stays null until calculateTotalMoney records a package; on success it is returned to the
     * caller as "buyCount".
     */
    Integer mCount;
    private String mChargeY;
    private long mChargeF;

    /**
     * 支付页面调用方对应的数值
     */
    public static final  String BMB_PAY_CALLED_BY = "BMB_PAY_CALLED_BY";
    public static final String BMB_USER_ID = "BMB_USER_ID";

    private Integer mVidPackageId;
    private String mUserId;

    /**
     * Created with the default constructor while the activity is being instantiated, so it runs on
     * that thread's looper and carries out the delayed steps of the payment flow.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case BMBPAY_CHECK_RESULT_FROM_BMB:
                    mPresenter.fetchBMBPayResultFromBMB(wxpayTradeNo);
                    break;
                case BMBPAY_SUCCED_SEND_RESULT:
                    // On success the dialog is closed and the bought count is returned with
                    // RESULT_OK.
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
                        Intent intent = new Intent();
                        intent.putExtra("buyCount", mCount);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    break;

                case BMBPAY_WAITING_CONFIRED_SEND_RESULT:
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
                    // A payment still awaiting confirmation also ends the screen with RESULT_OK,
                    // but without a buyCount extra.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

                case BMBPAY_FAIL_SEND_RESULT:
                    // Failure and cancellation only close the dialog, leaving the user on the
                    // screen to try again.
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
                    break;

                case START_BMBPAY_BY_WX:

                    // The dialog is closed before control passes to WeChat; onEvent for
                    // ErrorCodeHolder shows it again when WeChat reports back.
                    if(mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Without WeChat installed only a toast appears, and no result event follows.
                    if(AppUtil.isWeChatInstalled(ValidateIdBuyActivity.this)){
                        wxPay.pay(ValidateIdBuyActivity.this, latestWxPayModel);
                    }else{
                        ToastUtil.showToast(ValidateIdBuyActivity.this, "请先安装微信", Toast.LENGTH_SHORT);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that the views it looks up exist.
        setContentView(R.layout.activity_vid_package_buy);
        ButterKnife.bind(this);

        mPresenter = new ValidateIdBuyPresenter(this);
        setPresenter(mPresenter);
        activityInstance = this;
        // Registered here and unregistered in onDestroy, so the onEvent methods receive events
        // only while the activity exists.
        EventBus.getDefault().register(this);

        initView();
        // initData must run before the fetch below because it is what reads mUserId from the
        // intent.
        initData();


        mPresenter.fetchValidateIdPackageDetail(mUserId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishing without setResult leaves the caller with Activity's default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The push-side status is only recorded and logged; the outcome shown to the user comes from
     * the ErrorCodeHolder path and the server query.
     */
    public void onEvent(PayStatusEvent payEvent) {
        refreshBMBPayResult(payEvent);
    }

    public void onEvent(ErrorCodeHolder errorCodeHolder) {
         // Reopens the dialog that was closed before WeChat launched, so the result that
         // handlePayResult shows appears in a visible dialog.
         if(mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();

        }
        latestWxResult = errorCodeHolder.getCode();
        checkWxPayStatus();
    }

    private void refreshBMBPayResult(PayStatusEvent payEvent) {
        latestPayEvent = payEvent;

        DebugLog.logInfo("9527++", "payEvent.getPayId() is:" + latestPayEvent.getPayId());
        DebugLog.logInfo("9527++", "payEvent.getStatus() is:" + latestPayEvent.getStatus());
    }

    private void initView() {

        // Matches the initial isWxpaySelected value; the pay button below starts at 0.3 alpha and
        // unclickable until a package is chosen.
        mPayWxCheckbox.setSelected(true);

        /**
         * 初始化支付对话框
         */
        mProgressDialog = new ProgressDialog(this);

        mGoToPay.setAlpha(0.3f);
        mGoToPayWrapper.setClickable(false);

        mAdapter = new ValidateIdBuyAdapter(this);
        mAdapter.setDelegate(this);
        mConditionList.setAdapter(mAdapter);
    }

    private void initData() {
        mUserId = getIntent().getStringExtra(BMB_USER_ID);
        bmb_pay_called_by = getIntent().getIntExtra(BMB_PAY_CALLED_BY, 0);

        wxPay = new WxPayRequestSender();

        /**
         * 去支付处使用大小写，以便美观
         */
        StringBuilder sb = new StringBuilder();
        sb.append(mGoToPay.getText()).append("(0.00元)");
        SpannableString spanStr = new SpannableString(sb);
        // The span enlarges from index 5 to the end. With a 4-character label plus "(0.00元)", the
        // string has 11 characters; index 4 "(" keeps its size and "0.00元)" is drawn at 15 dip.
        spanStr.setSpan(new AbsoluteSizeSpan(15, true), 5, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(spanStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bmb_pay_wx_wrapper:
            case R.id.bmb_pay_wx_checkbox:
                resetCheckbox(true);
                break;
            case R.id.go_to_pay_wrapper:
                doBmbPay();
                break;
            case R.id.payment_protocol_checkbox:
                // Flips the agreement flag and mirrors it on the checkbox's selected state.
                isProtocolSelected = isProtocolSelected ? false : true;
                mPayProtocolCheckbox.setSelected(isProtocolSelected);
                break;
            case R.id.payment_protocol:
                final Intent protocolIntent = new Intent(this, WebViewActivity.class);
                protocolIntent.putExtra("INTENT_TITLE", getResources().getString(R.string.pay_vid_package_agreement_title));
                // A relative page path handed to WebViewActivity together with the title and a
                // no-share flag.
                protocolIntent.putExtra("INTENT_DATA_URL", "html/payvid.html");
                protocolIntent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(protocolIntent);
                break;
            default:
                break;
        }

    }

    private void resetCheckbox(final boolean _isWxpaySelected) {
        isWxpaySelected = _isWxpaySelected;
        mPayWxCheckbox.setSelected(isWxpaySelected);

        // This only ever enables the pay button; nothing here dims it again.
        if (isWxpaySelected && isPackageItemSelected) {
            mGoToPay.setAlpha(1f);
            mGoToPayWrapper.setClickable(true);
        }
    }

    private void doBmbPay() {
        // The checks run in order and only the first failing one shows a message. For example,
        // with a package chosen, WeChat selected and mChargeF at 0, the user sees the amount error
        // even if the agreement is unchecked.
        if(!isPackageItemSelected) {
            new MessageDialog(activityInstance).withMessage("请选择充值套餐").display();
        }else if(!isWxpaySelected){
            new MessageDialog(activityInstance).withMessage("请选择支付方式").display();
        }else if(mChargeF <= 0){
            new MessageDialog(activityInstance).withMessage("金额错误").display();
        } else if(isProtocolSelected){
            DebugLog.logInfo("9527++", "fetch wx order");
            mProgressDialog.setTitle("支付中...");
            mProgressDialog.show();
            // The dialog stays up until dealWxPay or dealWxPayFail closes it.
            mPresenter.fetchWxPayDetail(mVidPackageId, mCount, mChargeF);
        }else{
            new MessageDialog(activityInstance).withMessage("请先知晓认证包支付协议").display();
        }
    }

    @Override
    public void fetchValidateIdPackageDetail(ValidateIdPackageResponse response) {
        refreshStatus(response);
    }

    @Override
    public void fetchValidateIdPackageDetailFail(NetworkResponse response) {
        ToastUtil.showToast(this, "获取充值套餐失败," + response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void fetchWxPayDetail(WxPayModel wxPayModel, String wxpayTradeNo) {
        dealWxPay(wxPayModel, wxpayTradeNo);
    }

    @Override
    public void fetchWxPayDetailFail(NetworkResponse response) {
        dealWxPayFail();
    }

    @Override
    public void fetchBMBPayResultFromBMB(BmbPayResultResponse response) {
        // Success requires both that the returned pay id equals wxpayTradeNo and that the status
        // is the string "3"; any other answer is treated as awaiting confirmation, not as failure.
        if(response.getPaymentOrder().getPayId().equals(wxpayTradeNo) && response.getPaymentOrder().getStatus().equals("3")){
            handlePayResult(BMBPAY_SUCCEED);
        }else{
            handlePayResult(BMBPAY_WAITING_CONFIRED);
        }
    }

    @Override
    public void fetchBMBPayResultFromBMBFail(NetworkResponse response) {
        // A failed server query is reported to the user as a failed payment.
        handlePayResult(BMBPAY_FAIL);
    }


    // 微信支付返回码：-1 失败，0 成功，-2 用户取消
    private void checkWxPayStatus() {
            // Code 0 does not by itself mark the purchase paid: after 1000 ms the handler asks the
            // server. Codes other than the three listed are ignored.
            switch (latestWxResult) {
                case -1:
                    handlePayResult(BMBPAY_FAIL);
                    break;
                case 0:
                    handler.sendEmptyMessageDelayed(BMBPAY_CHECK_RESULT_FROM_BMB, 1000);
                    break;
                case -2:
                    handlePayResult(BMBPAY_CANCELED);
                    break;
                default:
                    break;
            }
    }

    private void refreshStatus(final ValidateIdPackageResponse response){
        validateIdPackageItems = response.getPackageItems();
        // A null or empty list leaves the adapter's current data unchanged.
        if(validateIdPackageItems != null && validateIdPackageItems.size() > 0){
            mAdapter.resetData(validateIdPackageItems);
            mAdapter.notifyDataSetChanged();
        }

    }

    private void dealWxPay(WxPayModel wxPayModel, String wxpayTradeNo) {

        if(mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }

        latestWxPayModel = wxPayModel;
        // Without an order model or a trade number, WeChat is not opened and a popup asks the user
        // to retry.
        if(latestWxPayModel == null || StringUtil.isBlank(wxpayTradeNo)){

            if(mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }

            SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(activityInstance).setTitle("微信支付")
                    .setContent("获取微信支付信息失败，请重试").setCancelable(false)
                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog dialog, DialogAction action) {

                        }
                    });

            smartDialogBuilder.show();
            return;
        }

        // The trade number is stored before the message is posted so that the later server query
        // uses it; WeChat opens after 500 ms.
        this.wxpayTradeNo = wxpayTradeNo;
        handler.sendEmptyMessageDelayed(START_BMBPAY_BY_WX, 500);
    }

    private void dealWxPayFail() {
        if(mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }

        // A failed order request shows the same retry popup as an incomplete order in dealWxPay.
        SmartDialogBuilder smartDialogBuilder = new SmartDialogBuilder(activityInstance).setTitle("微信支付")
                .setContent("获取微信支付信息失败，请重试").setCancelable(false)
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, DialogAction action) {

                    }
                });

        smartDialogBuilder.show();
    }

    /**
     * @param reason
     * 第三方支付的结果
     */
    private void handlePayResult(int reason){
        // Each outcome is shown in the dialog, then 1500 ms later a handler message finishes or
        // closes it; cancellation reuses the failure message, so it only closes the dialog.
        switch(reason){
            case BMBPAY_SUCCEED:
                mProgressDialog.showResult(R.mipmap.share_success, "支付成功");
                handler.sendEmptyMessageDelayed(BMBPAY_SUCCED_SEND_RESULT, 1500);
                break;
            case BMBPAY_WAITING_CONFIRED:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付待确认");
                handler.sendEmptyMessageDelayed(BMBPAY_WAITING_CONFIRED_SEND_RESULT, 1500);
                break;
            case BMBPAY_FAIL:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付失败");
                handler.sendEmptyMessageDelayed(BMBPAY_FAIL_SEND_RESULT, 1500);
                break;
            case BMBPAY_CANCELED:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付取消");
                handler.sendEmptyMessageDelayed(BMBPAY_FAIL_SEND_RESULT, 1500);
                break;
            default:
                break;
        }

    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void calculateTotalMoney(Integer vidPackageId, Integer count, String vidPackagePriceY) {
        // count is unboxed here, so it must be non-null. A count above 100000 returns before any
        // state changes, keeping the earlier selection.
        if (count > BMBPAY_VID_PACKAGE_COUNT_LIMIT) {
            new MessageDialog(activityInstance).withMessage("请输入合理的充值条数").display();
            return;
        }

        isPackageItemSelected = true;

        if(isWxpaySelected && isPackageItemSelected){
            mGoToPay.setAlpha(1f);
            mGoToPayWrapper.setClickable(true);
        }

        /**
         * 去支付处使用大小写，以便美观
         */
        StringBuilder sb = new StringBuilder();
        // Keeps the first 4 characters of the current label and appends the price. For "12.50",
        // the text is 4 characters plus "(12.50元)", 13 in all, and the span covers indices 5 to
        // 13, which is "12.50元)"; the text must have at least 4 characters or substring throws.
        sb.append(mGoToPay.getText().toString().substring(0,4)).append("(" + vidPackagePriceY + "元)");
        SpannableString spanStr = new SpannableString(sb);
        spanStr.setSpan(new AbsoluteSizeSpan(15, true), 5, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(spanStr);

        StringBuilder sb2 = new StringBuilder();
        // Keeping the first 3 characters of the current text means a later selection replaces only
        // the old price.
        sb2.append(mPayPlace.getText().toString().substring(0, 3)).append(vidPackagePriceY + "元");
        mPayPlace.setText(sb2);

        mVidPackageId = vidPackageId;
        mCount = count;
        // doBmbPay refuses to pay while this parsed value is zero or less.
        mChargeF = MoneyUtil.parseCents(vidPackagePriceY);
        mChargeY = vidPackagePriceY;
    }
}
