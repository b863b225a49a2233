/*
 * Runs the purchase of an SMS package paid through WeChat. onCreate binds the views, creates the
 * presenter, registers on the EventBus and asks the presenter for the package list, which fills
 * the list adapter. The adapter calls calculateTotalMoney when the user picks a package, and that
 * enables the pay button. A tap then validates the choices and requests a WeChat order, which the
 * handler hands to WeChat after a short delay. WeChat's result code comes back as an
 * ErrorCodeHolder event and, on success, triggers a server check. Every outcome is shown in the
 * progress dialog for 1.5 s before the handler either finishes the page with a result or only
 * closes the dialog.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.app.Activity;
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
import android.widget.ListView;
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
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.wxpay.WxPayRequestSender;
import com.jaltelin.baomingba.core.pay.wxpay.ErrorCodeHolder;
import com.jaltelin.baomingba.core.push.handler.PayStatusEvent;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.network.response.pay.ShortMessagePackageResponse;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 支付购买短信包的页面
 */
public class ShortMessageBuyActivity extends BMBBaseActivity implements View.OnClickListener,IShortMessageBuyView,ShortMessageBuyAdapter.Delegate {

    /**
     * calculateTotalMoney rejects counts above this value: 1000001 is refused, while 1000000 is
     * accepted.
     */
    public static final int BMBPAY_SMS_PACKAGE_COUNT_LIMIT = 1000000;
    /**
     * Intent extra keys that initData reads; a missing caller extra reads as 0.
     */
    public static final String BMB_PAY_CALLED_BY = "BMB_PAY_CALLED_BY";
    public static final String BMB_USER_ID = "BMB_USER_ID";
    public static final int BMBPAY_CALLED_BY_SMS_PACKAGE = 1;

    ProgressDialog mProgressDialog;
    ShortMessageBuyPresenter mPresenter;

	/**
	 * Message codes for the handler, kept apart from the 14–17 outcome codes that handlePayResult
	 * takes.
	 */
	private static final int START_BMBPAY_BY_WX = 5;

    private static final int BMBPAY_FAIL_SEND_RESULT = 9;//支付失败或取消
    private static final int BMBPAY_SUCCED_SEND_RESULT = 7;
    private static final int BMBPAY_WAITING_CONFIRED_SEND_RESULT = 8;//支付成功，等待结果确认

    private static final int BMBPAY_CHECK_RESULT_FROM_BMB = 11;
    public static final int BMBPAY_SUCCEED = 14;//支付成功
    public static final int BMBPAY_WAITING_CONFIRED = 15;//支付待确认
    public static final int BMBPAY_FAIL = 16;//支付失败
    public static final int BMBPAY_CANCELED = 17;//支付取消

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

	private ShortMessageBuyAdapter mAdapter;

    /**
     * Set in onCreate and used as the Context for every MessageDialog and SmartDialog built on
     * this page.
     */
    private ShortMessageBuyActivity activityInstance = null;

	/**
	 * The pay button becomes usable only once isWxpaySelected and isPackageItemSelected are both
	 * true; nothing in this class sets isWxpaySelected back to false.
	 */
	private boolean isWxpaySelected = true;
    private boolean isProtocolSelected = true;
    private boolean isPackageItemSelected = false;

	private List<ShortMessagePackageItem> shortMessagePackageItems;
	/**
	 * calculateTotalMoney fills these fields from the chosen package, and doBmbPay sends them to
	 * the presenter when ordering.
	 */
	private Integer mSmsPackageId;
    Integer mCount;
    private long mChargeF;
	private String mChargeY;//元单位,用于展示
	WxPayRequestSender wxPay;
	WxPayModel latestWxPayModel;
	/**
	 * Trade number of the current WeChat order; the server check both sends it and compares the
	 * reply against it.
	 */
	String wxpayTradeNo;

    //app内部，用户id
    private String mUserId;
    private int bmb_pay_called_by;

    private PayStatusEvent latestPayEvent;
    private int latestWxResult;

	/**
	 * All delayed steps of the payment flow pass through this handler, so they run one at a time,
	 * in the order their delays expire.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
                // Queued one second after WeChat reports success; the presenter's answer comes
                // back in fetchBMBPayResultFromBMB.
                case BMBPAY_CHECK_RESULT_FROM_BMB:
                    mPresenter.fetchBMBPayResultFromBMB(wxpayTradeNo);
                    break;
                case START_BMBPAY_BY_WX:
					if(mProgressDialog != null && mProgressDialog.isShowing()){
                        mProgressDialog.dismiss();
                    }
					// Without WeChat installed the user only sees a toast, and the order that was
					// fetched stays unused.
					if(AppUtil.isWeChatInstalled(ShortMessageBuyActivity.this)){
						wxPay.pay(ShortMessageBuyActivity.this, latestWxPayModel);
					}else{
						ToastUtil.show(ShortMessageBuyActivity.this, "请先安装微信", Toast.LENGTH_SHORT);
					}
					break;
                case BMBPAY_SUCCED_SEND_RESULT:
					if(mProgressDialog != null && mProgressDialog.isShowing()){
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
					// The purchased count goes back to the caller as the "buyCount" extra.
					Intent data = new Intent();
					data.putExtra("buyCount", mCount);
					setResult(Activity.RESULT_OK, data);
					finish();
					break;
                case BMBPAY_WAITING_CONFIRED_SEND_RESULT:
					if(mProgressDialog != null && mProgressDialog.isShowing()){
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
					// For a payment that still awaits confirmation, the caller receives RESULT_OK
					// but no count.
					setResult(Activity.RESULT_OK);
					finish();
					break;
                // Failure and cancellation only close the dialog and keep the page open, so the
                // user can pay again.
                case BMBPAY_FAIL_SEND_RESULT://支付失败或取消
					if(mProgressDialog != null && mProgressDialog.isShowing()){
                        mProgressDialog.showLoading();
                        mProgressDialog.dismiss();
                    }
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_package_buy);
        // Views must be bound before initView and initData, because both read and change them.
        ButterKnife.bind(this);
		mPresenter = new ShortMessageBuyPresenter(this);
        setPresenter(mPresenter);

		activityInstance = this;

        EventBus.getDefault().register(this);

		initView();
		// initData reads mUserId from the intent, so it has to run before the package request that
		// uses that id.
		initData();
		mPresenter.fetchShortMessagePackageDetail(mUserId);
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
        // Unregisters the subscription made in onCreate, so EventBus keeps no reference to a
        // destroyed page.
        EventBus.getDefault().unregister(this);
	}

     @Override
     public void onBackPressed() {
         finish();
     }

     public void onEvent(PayStatusEvent payEvent) {
         refreshBMBPayResult(payEvent);
     }

    /**
     * The dialog was dismissed before WeChat opened, so it is shown again here for handlePayResult
     * to draw the result into.
     */
    public void onEvent(ErrorCodeHolder wxPayResult) {
        if(mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        latestWxResult = wxPayResult.getCode();
        checkWxPayStatus();
    }

    private void refreshBMBPayResult(PayStatusEvent payEvent) {
        latestPayEvent = payEvent;
        DebugLog.logInfo("9527++","payEvent.getPayId() is:"+ latestPayEvent.getPayId());
        DebugLog.logInfo("9527++","payEvent.getStatus() is:"+ latestPayEvent.getStatus());
    }

	private void initView() {
        mPayWxCheckbox.setSelected(true);

		mProgressDialog = new ProgressDialog(this);

        //未选择套餐之前，按钮不可点击
        mGoToPay.setAlpha(0.3f);
        mGoToPayWrapper.setClickable(false);

		mAdapter = new ShortMessageBuyAdapter(this);
        mAdapter.setDelegate(this);
		mConditionList.setAdapter(mAdapter);
	}

	private void initData() {
        mUserId = getIntent().getStringExtra(BMB_USER_ID);
        bmb_pay_called_by = getIntent().getIntExtra(BMB_PAY_CALLED_BY, 0);

		wxPay = new WxPayRequestSender();

        StringBuilder builder = new StringBuilder();
        builder.append(mGoToPay.getText()).append("(0.00元)");
        SpannableString spanM0 = new SpannableString(builder);
        // With a four-character label, index 4 is the "(" and the span enlarges the amount part
        // "0.00元)" to 15 dp.
        spanM0.setSpan(new AbsoluteSizeSpan(15, true), 5, spanM0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(spanM0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bmb_pay_wx_wrapper://选择微信支付
		case R.id.bmb_pay_wx_checkbox:
			resetCheckbox(true);
			break;
		case R.id.go_to_pay_wrapper://去支付
            doBmbPay();
			break;
		case R.id.payment_protocol_checkbox://点击切换协议选中状态
			// Flips the agreement flag that doBmbPay checks last, and keeps the checkbox's
			// selected state in step with it.
			isProtocolSelected = !isProtocolSelected;
			mPayProtocolCheckbox.setSelected((isProtocolSelected));
			break;
		case R.id.payment_protocol://点击进入协议界面
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("INTENT_TITLE", getResources().getString(R.string.pay_sms_package_agreement_title));
			intent.putExtra("INTENT_DATA_URL", "html/paysms.html");
			intent.putExtra("INTENT_NEED_SHARE", false);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Turns the pay button on only when a package is also selected; it never turns the button off.
	 */
	private void resetCheckbox(boolean isSelected) {
		isWxpaySelected = isSelected;
		mPayWxCheckbox.setSelected(isSelected);

        if(isWxpaySelected && isPackageItemSelected) {
            mGoToPay.setAlpha(1.0f);
            mGoToPayWrapper.setClickable(true);
        }
	}

    /**
     * Checks run in this order: package, payment method, amount (it must be above 0) and
     * agreement. Only the first failing check shows a message, and an order is requested only when
     * all of them pass.
     */
    private void doBmbPay() {
        if(!isPackageItemSelected){//套餐是否选中
            new MessageDialog(activityInstance).setMessage("请选择充值套餐").show();
        }else if(!isWxpaySelected){//支付方式
            new MessageDialog(activityInstance).setMessage("请选择支付方式").show();
        }else if(mChargeF <= 0){//充值金额
            new MessageDialog(activityInstance).setMessage("金额错误").show();
        }else if(isProtocolSelected){//是否同意短信服务协议
            DebugLog.logInfo("9527++", "fetch wx order");
            mProgressDialog.setTitle("支付中...");
            mProgressDialog.show();

            mPresenter.fetchWxPayDetail(mSmsPackageId, mCount, mChargeF);
        }else{
            new MessageDialog(activityInstance).setMessage("请先知晓短信服务协议").show();
        }
    }

    @Override
    public void fetchShortMessagePackageDetail(ShortMessagePackageResponse response){
        refreshStatus(response);
    }

    @Override
    public void fetchShortMessagePackageDetailFail(NetworkResponse errorCode){
        ToastUtil.show(ShortMessageBuyActivity.this, "获取充值套餐失败," +errorCode.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void fetchWxPayDetail(WxPayModel model, String wxOrderId){
        dealWxPay(model, wxOrderId);
    }

    @Override
    public void fetchWxPayDetailFail(NetworkResponse errorCode){
        dealWxPayFail();
    }

    @Override
    public void fetchBMBPayResultFromBMB(BmbPayResultResponse bmbPayResultResponse){
        // Success needs both the reply's payId equal to wxpayTradeNo and a status of "3"; every
        // other reply counts as waiting for confirmation.
        if(bmbPayResultResponse.getPaymentOrder().getPayId().equals(wxpayTradeNo)) {
            if(bmbPayResultResponse.getPaymentOrder().getStatus().equals("3")) {
                handlePayResult(BMBPAY_SUCCEED);
            }else {
                handlePayResult(BMBPAY_WAITING_CONFIRED);
            }
        }else {
            handlePayResult(BMBPAY_WAITING_CONFIRED);
        }
    }

    @Override
    public void fetchBMBPayResultFromBMBFail(NetworkResponse errorCode){
        // A failed server check is shown as a failed payment even after WeChat reported success.
        handlePayResult(BMBPAY_FAIL);
    }

    /**
     * 0 starts the server check, -1 reports failure and -2 reports cancellation; any other code
     * does nothing and leaves the dialog showing.
     */
    private void checkWxPayStatus() {
        switch (latestWxResult) {
            case 0://支付成功，请求是否真的成功
                handler.sendEmptyMessageDelayed(BMBPAY_CHECK_RESULT_FROM_BMB, 1000);
                break;
            case -1://支付失败
                handlePayResult(BMBPAY_FAIL);
                break;
            case -2://取消支付
                handlePayResult(BMBPAY_CANCELED);
                break;
        }
    }

	private void refreshStatus(ShortMessagePackageResponse response) {
		shortMessagePackageItems = response.getPackageItems();
        // A null or empty list leaves the adapter as it is.
        if(shortMessagePackageItems != null && shortMessagePackageItems.size() > 0) {
            mAdapter.resetData(shortMessagePackageItems);
            mAdapter.notifyDataSetChanged();
        }
	}

	/**
	 * The payment starts only when the model is present and the trade number is not blank. The 500
	 * ms delay sends it through the handler, which also dismisses any dialog before WeChat opens;
	 * otherwise a dialog that cannot be cancelled reports the failure.
	 */
	private void dealWxPay(WxPayModel wxPayModel, String wxTradeNo) {
        if(mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }

		latestWxPayModel = wxPayModel;

		if(latestWxPayModel != null && !StringUtil.isBlank(wxTradeNo)) {
			wxpayTradeNo = wxTradeNo;
			handler.sendEmptyMessageDelayed(START_BMBPAY_BY_WX, 500);
        }else {
			if(mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }

			SmartDialogBuilder builder = new SmartDialogBuilder(activityInstance);
			builder.setTitle("微信支付")
					.setMessage("获取微信支付信息失败，请重试")
					.setCancelable(false)
					.setPositiveButton(getString(R.string.dialog_positive_confirm))
					.setPositiveCallback(new DialogClickListener() {

                        @Override
                        public void onClick(SmartDialog smartDialog, DialogAction dialogAction) {

                        }
                    })
					.show();
		}
	}

    /**
     * Shows the same error dialog as the blank-order case in dealWxPay, here for a failed order
     * request.
     */
    private void dealWxPayFail() {
        if(mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }

        SmartDialogBuilder builder = new SmartDialogBuilder(activityInstance);
        builder.setTitle("微信支付")
                .setMessage("获取微信支付信息失败，请重试")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_positive_confirm))
                .setPositiveCallback(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog smartDialog, DialogAction dialogAction) {

                    }
                })
                .show();
    }

	/**
	 * Draws the outcome into the progress dialog, then queues the follow-up message 1500 ms later
	 * so the user can read it. Cancellation shares the failure follow-up, which keeps the page
	 * open.
	 */
	private void handlePayResult(int action) {
        switch(action) {
            case BMBPAY_SUCCEED:
                mProgressDialog.showResult(R.mipmap.share_success, "支付成功");
                handler.sendEmptyMessageDelayed(BMBPAY_SUCCED_SEND_RESULT, 1500);
                break;
            case BMBPAY_FAIL:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付失败");
                handler.sendEmptyMessageDelayed(BMBPAY_FAIL_SEND_RESULT, 1500);
                break;
            case BMBPAY_WAITING_CONFIRED:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付待确认");
                handler.sendEmptyMessageDelayed(BMBPAY_WAITING_CONFIRED_SEND_RESULT, 1500);
                break;
            case BMBPAY_CANCELED:
                mProgressDialog.showResult(R.mipmap.pay_fail, "支付取消");
                handler.sendEmptyMessageDelayed(BMBPAY_FAIL_SEND_RESULT, 1500);
                break;
        }
	}

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /*
     * 处理套餐选中
     */
    @Override
    public void calculateTotalMoney(Integer smsPackageId, Integer count, String chargeY) {
        // An oversized count only shows a message and leaves the previous selection and button
        // state as they were.
        if(count > BMBPAY_SMS_PACKAGE_COUNT_LIMIT) {
            new MessageDialog(activityInstance).setMessage("请输入合理的充值条数").show();
            return;
        }

        isPackageItemSelected = true;
        if(isWxpaySelected && isPackageItemSelected) {
            mGoToPay.setAlpha(1.0f);
            mGoToPayWrapper.setClickable(true);
        }

        StringBuilder builder = new StringBuilder();
        // Keeps the first four characters of the button label and appends the amount; for chargeY
        // "12.50" that gives the label plus "(12.50元)", with the span again starting at index 5.
        builder.append(mGoToPay.getText().toString().substring(0, 4)).append("("+chargeY+"元)");
        SpannableString spanM = new SpannableString(builder);
        spanM.setSpan(new AbsoluteSizeSpan(15, true), 5, spanM.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(spanM);

        StringBuilder builder1 = new StringBuilder();
        // Keeps the first three characters of mPayPlace and appends the amount, so that text needs
        // at least three characters.
        builder1.append(mPayPlace.getText().toString().substring(0, 3)).append(chargeY+"元");
        mPayPlace.setText(builder1);

        mSmsPackageId = smsPackageId;
        mCount = count;
        // doBmbPay tests this parsed value, not chargeY, when it checks that the amount is above
        // 0.
        mChargeF = MoneyUtil.parseCents(chargeY);
        mChargeY = chargeY;
    }
}
