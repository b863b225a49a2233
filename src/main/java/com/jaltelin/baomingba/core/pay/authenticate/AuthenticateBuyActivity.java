/*
 * Shows the price of an authentication purchase, runs its WeChat payment and returns an int "pay"
 * extra to the caller. On creation it reads the auth id and type from the intent and asks the
 * presenter for the fee. refreshStatus writes the fee into the labels and unlocks the pay button.
 * Paying runs as a chain: a confirmation dialog, the presenter's order fetch, dealWxPay, a delayed
 * handler message that opens WeChat, an EventBus ErrorCodeHolder carrying WeChat's return code,
 * and a delayed server query whose answer handlePayResult shows before finishing. The handler,
 * mProgressDialog, latestWxPayModel, wxpayTradeNo and latestWxResult carry state between these
 * asynchronous steps.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.wxpay.WxPayRequestSender;
import com.jaltelin.baomingba.core.pay.wxpay.ErrorCodeHolder;
import com.jaltelin.baomingba.core.push.handler.PayStatusEvent;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.AuthenticateBuyResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.AppUtil;

import de.greenrobot.event.EventBus;

public class AuthenticateBuyActivity extends BMBBaseActivity implements View.OnClickListener, IAuthenticateBuyView {

    /**
     * Message codes for the handler; each is posted with a delay so the progress dialog or WeChat
     * hand-off can settle first.
     */
    private static final int START_BMBPAY_BY_WX = 5;
    private static final int BMBPAY_SUCCED_SEND_RESULT = 7;
    private static final int BMBPAY_WAITING_CONFIRED_SEND_RESULT = 8;
    private static final int BMBPAY_FAIL_SEND_RESULT = 9;
    private static final int BMBPAY_CHECK_RESULT_FROM_BMB = 11;

    /**
     * Outcome codes accepted by handlePayResult, each mapped to a result icon, a text and one of
     * the send-result messages.
     */
    public final static int BMBPAY_SUCCEED = 14;	//支付成功
    public final static int BMBPAY_WAITING_CONFIRED = 15;	//支付待确认
    public final static int BMBPAY_FAIL = 16;	//支付失败
    public final static int BMBPAY_CANCELED = 17;	//支付取消

    /**
     * Intent extra keys read as ints in initData; when an extra is absent the value falls back to
     * 0.
     */
    public final static String BMB_AUTH_ID = "BMB_AUTH_ID";
    public final static String BMB_AUTH_TYPE = "BMB_AUTH_TYPE";
    @Bind(R.id.bmb_pay_place) TextView mPayPlace;
    @Bind(R.id.bmb_type_place) TextView mTypePlace;
    @Bind(R.id.bmb_pay_wx_icon) ImageView mPayWxIcon;
    @Bind(R.id.bmb_pay_wx_tip) TextView mPayWxTip;
    @Bind(R.id.bmb_pay_wx_checkbox) ImageView mPayWxCheckbox;
    @Bind(R.id.go_to_pay_wrapper) View mGoToPayWrapper;
    @Bind(R.id.go_to_pay) TextView mGoToPay;
    @Bind(R.id.payment_protocol_checkbox) CheckBox mPayProtocolCheckbox;

    /**
     * Set to this in onCreate and used as the context for every MessageDialog and SmartDialog
     * built here.
     */
    private AuthenticateBuyActivity activityInstance = null;

    /**
     * doBmbPay refuses to proceed while this is false; only resetCheckbox writes it, and every
     * call passes true.
     */
    private boolean isWxpaySelected = true;
    private boolean isProtocolSelected = true;

    Integer mAuthId;
    Integer mAuthType;
    /**
     * Fee from the server response, handed to MoneyUtil.centsToYuanGrouped for display and to
     * fetchWxPayDetail for the order; it stays 0 until refreshStatus runs.
     */
    long mChargeF;

    AuthenticateBuyPresenter mPresenter;

    /**
     * Created in initView and shared by the whole pay flow: shown during the order fetch, shown
     * again when WeChat reports back, then turned into the result display by handlePayResult.
     */
    ProgressDialog mProgressDialog;

    WxPayRequestSender wxPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_authenticate_buy);
        ButterKnife.bind(this);
        mPresenter = new AuthenticateBuyPresenter(this);
        setPresenter(mPresenter);
        showLoadingView(R.id.container);
        activityInstance = this;
        // Registering before any request is sent ensures the ErrorCodeHolder and PayStatusEvent
        // callbacks can be delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        // initData must run before the fetch below because it fills mAuthId and mAuthType from the
        // intent.
        initData();
        mPresenter.fetchAuthenticateBuyDetail(mAuthId, mAuthType);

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
     * Back always reports pay = 0, the same value as the pending-confirmation path, and only
     * success reports 1.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.putExtra("pay", 0);
        AuthenticateBuyActivity.this.setResult(RESULT_OK, i);
        AuthenticateBuyActivity.this.finish();
    }

    /**
     * EventBus delivers this by method name; it only records the event and does not drive the pay
     * flow.
     */
    public void onEvent(PayStatusEvent payEvent) {
        refreshBMBPayResult(payEvent);
    }

    private PayStatusEvent latestPayEvent;

    /**
     * WeChat's return code arrives here. The dialog is shown again because START_BMBPAY_BY_WX
     * dismissed it before opening WeChat, and handlePayResult needs a visible dialog to show its
     * result.
     */
    public void onEvent(ErrorCodeHolder errorCodeHolder) {

        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        latestWxResult = errorCodeHolder.getCode();

        checkWxPayStatus();
    }

    /**
     * Stored by dealWxPay and read about 500 ms later when START_BMBPAY_BY_WX is handled.
     */
    WxPayModel latestWxPayModel;

    /**
     * 刷新支付结果信息
     *
     * @param payEvent
     */
    private void refreshBMBPayResult(PayStatusEvent payEvent) {

        latestPayEvent = payEvent;
        DebugLog.logInfo("9527++", "payEvent.getPayId() is:" + latestPayEvent.getPayId());
        DebugLog.logInfo("9527++", "payEvent.getStatus() is:" + latestPayEvent.getStatus());
    }

    /**
     * The pay button starts dimmed and unclickable; refreshStatus or resetCheckbox enables it.
     */
    private void initView() {
        mPayWxCheckbox.setSelected(true);
        mProgressDialog = new ProgressDialog(this);
        mGoToPay.setAlpha(0.3f);
        mGoToPayWrapper.setClickable(false);
    }

    /**
     * refreshStatus later keeps only the first four characters of the button text, so the label in
     * front of the amount is expected to be exactly four characters long.
     */
    private void initData() {
        mAuthId = getIntent().getIntExtra(BMB_AUTH_ID, 0);
        mAuthType = getIntent().getIntExtra(BMB_AUTH_TYPE, 0);
        wxPay = new WxPayRequestSender();

        //重置文字信息
        StringBuilder sb = new StringBuilder();
        sb.append(mGoToPay.getText()).append("(0.00元)");
        SpannableString ss = new SpannableString(sb);
        ss.setSpan(new AbsoluteSizeSpan(15, true), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(sb);
    }

    /**
     * Created on the main thread in the field initializer, so every delayed step in this class
     * runs on the UI thread in posting order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The progress dialog is dismissed before WeChat opens. If WeChat is not
                // installed, only a toast is shown and the user can tap pay again.
                case START_BMBPAY_BY_WX:
                    // 开始支付微信支付
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (AppUtil.isWeChatInstalled(AuthenticateBuyActivity.this)) {
                        wxPay.pay(AuthenticateBuyActivity.this, latestWxPayModel);
                    } else {
                        ToastUtil.show(AuthenticateBuyActivity.this, "请先安装微信", Toast.LENGTH_SHORT);
                    }
                    break;
                // 支付成功 处理结果
                case BMBPAY_SUCCED_SEND_RESULT: {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
                    Intent i = new Intent();
                    i.putExtra("pay", 1);
                    AuthenticateBuyActivity.this.setResult(RESULT_OK, i);
                    AuthenticateBuyActivity.this.finish();
                }
                break;

                // 支付待确认 处理结果
                case BMBPAY_WAITING_CONFIRED_SEND_RESULT: {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
                    Intent i = new Intent();
                    i.putExtra("pay", 0);
                    AuthenticateBuyActivity.this.setResult(RESULT_OK, i);
                    AuthenticateBuyActivity.this.finish();
                }
                break;

                // 支付失败 处理结果
                case BMBPAY_FAIL_SEND_RESULT: {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
                }
                break;
                // Queries the server with the trade number saved by dealWxPay, and the answer
                // comes back through fetchBMBPayResultFromBMB or its Fail variant.
                case BMBPAY_CHECK_RESULT_FROM_BMB:
                    mPresenter.fetchBMBPayResultFromBMB(wxpayTradeNo);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set only when dealWxPay gets a non-blank trade number; it is later compared with the payId
     * in the server's answer.
     */
    String wxpayTradeNo;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bmb_pay_wx_wrapper:
            case R.id.bmb_pay_wx_checkbox:
                resetCheckbox(true);
                break;
            case R.id.go_to_pay_wrapper:
                doBmbPay();
                break;
            case R.id.payment_protocol_checkbox:
                // Only the selected state is toggled; the checkbox's own checked state is not read
                // here.
                isProtocolSelected = !isProtocolSelected;
                mPayProtocolCheckbox.setSelected(isProtocolSelected);
                break;
            case R.id.payment_protocol:
                // Opens the payment agreement page in the app's WebViewActivity with sharing
                // turned off.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", getResources().getString(R.string.pay_authenticate_agreement_title1));
                intent.putExtra("INTENT_DATA_URL", "html/payc.html");
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * Enables the pay button only when the argument is true; passing false would not dim it again.
     */
    private void resetCheckbox(boolean isWxCkecked) {
        isWxpaySelected = isWxCkecked;
        mPayWxCheckbox.setSelected(isWxpaySelected);
        if (isWxpaySelected) {
            mGoToPay.setAlpha(1f);
            mGoToPayWrapper.setClickable(true);
        }
    }

    /**
     * The checks run in order and stop at the first failure, each showing its own message. For
     * example, with WeChat selected and mChargeF = 0 (the fee fetch failed), only the amount error
     * appears.
     */
    private void doBmbPay() {
        if (!isWxpaySelected) {
            new MessageDialog(activityInstance)
                    .setMessage("请选择支付方式")
                    .show();
            return;
        }
        if (mChargeF <= 0) {
            new MessageDialog(activityInstance)
                    .setMessage("金额错误")
                    .show();
            return;
        }
        if (!isProtocolSelected) {
            new MessageDialog(activityInstance)
                    .setMessage("请先知晓本平台协议")
                    .show();
            return;
        }
        //以对话框提醒
        new SmartDialogBuilder(activityInstance)
                .setTitle("支付说明")
                .setMessage(getString(R.string.authenticate_pay_before_tips))
                .setPositiveText("立即支付")
                .setPositiveListener(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
                        DebugLog.logInfo("9527++", "fetch wx order");
                        mProgressDialog.setTitle("支付中...");
                        mProgressDialog.show();
                        // The answer comes back through fetchWxPayDetail or fetchWxPayDetailFail;
                        // either way the progress dialog shown above gets dismissed.
                        mPresenter.fetchWxPayDetail(mAuthId, mChargeF, mAuthType);
                    }
                })
                .show();
    }

    @Override
    public void fetchAuthenticateBuyDetail(AuthenticateBuyResponse authenticateBuyResponse) {
        //刷新界面数据
        refreshStatus(authenticateBuyResponse);
        dismissLoadingView();
    }

    /**
     * On failure mChargeF stays 0 and the pay button stays dimmed and unclickable, so doBmbPay's
     * amount check would block payment.
     */
    @Override
    public void fetchAuthenticateBuyDetailFail(NetworkResponse networkResponse) {
        dismissLoadingView();
        ToastUtil.show(this, "获取认证费用失败," + networkResponse.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void fetchWxPayDetail(WxPayModel wxPayModel, String tradeNo) {
        dealWxPay(wxPayModel, tradeNo);
    }

    @Override
    public void fetchWxPayDetailFail(NetworkResponse networkResponse) {
        dealWxPayFail();
    }

    /**
     * A payId that differs from wxpayTradeNo, or any status other than "3", is treated as pending
     * confirmation rather than failure.
     */
    @Override
    public void fetchBMBPayResultFromBMB(BmbPayResultResponse payResultResponse) {
        if (payResultResponse.getPaymentOrder().getPayId().equals(wxpayTradeNo)) {
            if (payResultResponse.getPaymentOrder().getStatus().equals("3")) {
                handlePayResult(BMBPAY_SUCCEED);
            } else {
                handlePayResult(BMBPAY_WAITING_CONFIRED);
            }
        } else {
            handlePayResult(BMBPAY_WAITING_CONFIRED);
        }
    }

    /**
     * A failed status query is reported as a payment failure, even though WeChat itself returned
     * 0.
     */
    @Override
    public void fetchBMBPayResultFromBMBFail(NetworkResponse networkResponse) {
        handlePayResult(BMBPAY_FAIL);
    }

    private int latestWxResult;

    /**
     * Code 0 waits 1000 ms before querying the server. Codes other than 0, -1 and -2 match no
     * case, so the progress dialog stays shown with no result.
     */
    private void checkWxPayStatus() {

        // 微信支付返回码：0 成功，-2 取消，-1 失败
        switch (latestWxResult) {
            case 0:
                handler.sendEmptyMessageDelayed(BMBPAY_CHECK_RESULT_FROM_BMB, 1000);
                break;
            case -2:
                handlePayResult(BMBPAY_CANCELED);
                break;
            case -1:
                handlePayResult(BMBPAY_FAIL);
                break;
        }
    }

    /**
     * A type other than 1 to 3 leaves mTypePlace unchanged. If the price conversion throws, "0.00"
     * is shown. The button is enabled whatever the fee is, and doBmbPay guards against a fee of 0
     * or less.
     */
    private void refreshStatus(AuthenticateBuyResponse authenticateBuyResponse) {
        long charge = authenticateBuyResponse.getFee();
        int type = authenticateBuyResponse.getType();
        mChargeF = charge;
        switch (type) {
            case 1:
                mTypePlace.setText("个人认证");
                break;
            case 2:
                mTypePlace.setText("企业认证");
                break;
            case 3:
                mTypePlace.setText("组织认证");
                break;
        }
        String priceStr = "0.00";
        try {
            priceStr = MoneyUtil.centsToYuanGrouped(charge);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mGoToPay.setAlpha(1f);
        mGoToPayWrapper.setClickable(true);

        StringBuilder sb = new StringBuilder();
        // Example: if centsToYuanGrouped returns "12.50", the button becomes its first four
        // characters followed by "(12.50元)". The existing "(0.00元)" suffix is cut off by the
        // substring.
        sb.append(mGoToPay.getText().toString().substring(0, 4)).append("(" + priceStr + "元)");
        SpannableString ss = new SpannableString(sb);
        ss.setSpan(new AbsoluteSizeSpan(15, true), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(sb);

        StringBuilder sb2 = new StringBuilder();
        // Keeps only the first character of the current mPayPlace text and appends the price, for
        // example "12.50元".
        sb2.append(mPayPlace.getText().toString().substring(0, 1)).append(priceStr + "元");
        mPayPlace.setText(sb2);

    }

    /**
     * The flow moves on only when both the order model and a non-blank trade number are present.
     * Otherwise it shows the same retry dialog as dealWxPayFail, and the confirm button only
     * closes it.
     */
    private void dealWxPay(WxPayModel wxpayModel, String tradeNo) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        latestWxPayModel = wxpayModel;
        if (latestWxPayModel != null && !StringUtil.isBlank(tradeNo)) {
            wxpayTradeNo = tradeNo;

            // WeChat is opened about 500 ms later through the handler, after the dismissed dialog
            // has gone.
            handler.sendEmptyMessageDelayed(START_BMBPAY_BY_WX, 500);
        } else {
            //dismiss loading
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            //提示信息
            new SmartDialogBuilder(activityInstance)
                    .setTitle("微信支付")
                    .setMessage("获取微信支付信息失败，请重试")
                    .setCancelable(false) //点击对话框外、返回均不会被取消
                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setPositiveListener(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
                        }
                    })
                    .show();
        }
    }

    /**
     * The dialog cannot be cancelled by an outside tap or by back, so the user has to confirm it.
     */
    private void dealWxPayFail() {
        //dismiss loading
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        //提示信息
        new SmartDialogBuilder(activityInstance)
                .setTitle("微信支付")
                .setMessage("获取微信支付信息失败，请重试")
                .setCancelable(false) //点击对话框外、返回均不会被取消
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setPositiveListener(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
                    }
                })
                .show();
    }

    /**
     * Each outcome shows an icon and text on the shared progress dialog, then 1500 ms later posts
     * the matching send-result message. Cancel uses the failure message, and pending shows the
     * failure icon but reports pay = 0.
     */
    private void handlePayResult(int result) {
        switch (result) {
            case BMBPAY_FAIL:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付失败");
                handler.sendEmptyMessageDelayed(BMBPAY_FAIL_SEND_RESULT, 1500);
                break;
            case BMBPAY_CANCELED:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付取消");
                handler.sendEmptyMessageDelayed(BMBPAY_FAIL_SEND_RESULT, 1500);
                break;
            case BMBPAY_WAITING_CONFIRED:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付待确认");
                handler.sendEmptyMessageDelayed(BMBPAY_WAITING_CONFIRED_SEND_RESULT, 1500);
                break;
            case BMBPAY_SUCCEED:
                mProgressDialog.showResult(R.mipmap.share_success, "支付成功");
                handler.sendEmptyMessageDelayed(BMBPAY_SUCCED_SEND_RESULT, 1500);
                break;
        }
    }
}
