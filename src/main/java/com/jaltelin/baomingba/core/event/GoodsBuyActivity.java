/*
 * Drives a two-step goods checkout screen: step one collects receiver name, phone, area and detail
 * address, prefilled from the last order the presenter loads, and step two shows the order summary
 * and starts a WeChat payment. Goods, specs, count, prices and total arrive as intent extras and
 * are read before any view is filled. The total is rounded once, and that rounded value is both
 * displayed on the pay button and sent as the charge. Payment runs through presenter callbacks
 * (showWxPay, showPayError, showPayResult, showQueryError) and an EventBus result event, and ends
 * in showPayStatus, which shows the outcome in the loading dialog and posts a delayed message to
 * the handler.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.pay.wxpay.ErrorCodeHolder;
import com.jaltelin.baomingba.core.pay.wxpay.WxPayRequestSender;
import com.jaltelin.baomingba.core.push.handler.PayStatusEvent;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.infrastructure.pickers.AddressPicker;
import de.greenrobot.event.EventBus;

public class GoodsBuyActivity extends BMBBaseActivity implements View.OnClickListener, GoodsPayView {

    WxPayRequestSender wxPay;

    WxPayModel wxPayModel;
    ProgressDialog loadingDialog;
    GoodsPayPresenter presenter;

    @Bind(R.id.goods_buy_step1)
    View step1View;
    @Bind(R.id.receiver_name)
    EditText receiverNameInput;
    @Bind(R.id.receiver_phone)
    EditText receiverPhoneInput;
    @Bind(R.id.addressWrapper)
    View addressWrapper;
    @Bind(R.id.address_text)
    TextView addressText;
    @Bind(R.id.addressInput)
    EditText addressInput;
    @Bind(R.id.confirm_btn_wrapper)
    View confirmBtn;

    @Bind(R.id.goods_buy_step2)
    View step2View;
    @Bind(R.id.receiver_name_phone_text)
    TextView receiverNamePhoneText;
    @Bind(R.id.receiver_address_text)
    TextView receiverAddressText;
    @Bind(R.id.cover)
    ImageView goodsCover;
    @Bind(R.id.goods_title)
    TextView goodsTitle;
    @Bind(R.id.goods_specs)
    TextView goodsSpecs;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_count)
    TextView goodsCount;
    @Bind(R.id.vip_discount)
    TextView vipDiscount;
    @Bind(R.id.freight_fee)
    TextView freightFee;
    @Bind(R.id.goods_total_fee)
    TextView goodsTotalFee;
    @Bind(R.id.bmb_pay_wx_checkbox)
    ImageView mPayWxCheckbox;
    @Bind(R.id.go_to_pay_wrapper)
    View mGoToPayWrapper;
    @Bind(R.id.go_to_pay)
    TextView mGoToPay;

    /**
     * Same object as this, set in onCreate, used as the Context for dialogs built inside this
     * class.
     */
    private GoodsBuyActivity activity = null;

    private String eventId;
    /**
     * Gates createWxOrder. It is only ever set to true here, so once chosen the selection stays
     * for the life of the screen.
     */
    private boolean wxPaySelected = false;
    /**
     * Stored by handlePayEvent from the EventBus; nothing in this class reads it back for the
     * payment outcome.
     */
    private PayStatusEvent payEvent;
    /**
     * Result code copied from the latest ErrorCodeHolder event, then switched on in
     * handlePayResult.
     */
    private int payStatus;

    private GoodsModel goods;
    private String specsId;
    private int count;
    private double notVipPrice;
    private double vipPrice;
    /**
     * Raw total from the intent. totalFeeText and totalFeeRounded both come from Math.round of it,
     * e.g. 1999.6 becomes 2000.
     */
    private double totalFee;
    private String totalFeeText;
    /**
     * Stays 0 if the rounding block throws, and createWxOrder then refuses to pay with the amount
     * error dialog.
     */
    private long totalFeeRounded;
    private boolean chooseVipPrice;
    private String receiverName;
    private String receiverPhone;
    private String receiverArea;
    private String receiverDetailAddress;
    /**
     * Payment id returned with the WeChat order. showPayResult compares the server's payment order
     * against it.
     */
    String payId;

    private AddressPicker addressPicker;

    /**
     * Takes delayed messages with what codes 5, 7, 8, 9 and 11, posted from handleWxPayInfo,
     * handlePayResult and showPayStatus.
     */
    private Handler handler = new GoodsBuyHandler(this);
    /**
     * province, city and district stay empty unless fillOrderInfo parses them from the last order.
     * createWxOrder joins them with detailAddress, so unset parts go out as empty fields between
     * commas.
     */
    String province = "";
    String city = "";
    String district = "";
    private String detailAddress= "";

    /**
     * Order matters: extras must be read before bindGoodsInfo uses goods and totalFeeText. The
     * picker must exist before loadLastOrder, because fillOrderInfo calls
     * addressPicker.setSelectedItem. Registering on the EventBus here lets payment result events
     * reach this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_buy_page);
        ButterKnife.bind(this);
        presenter = new GoodsPayPresenter(this);
        setPresenter(presenter);
        activity = this;
        EventBus.getDefault().register(this);
        readIntentExtras();
        initViews();
        bindGoodsInfo();
        initAddressPicker();
        presenter.loadLastOrder();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the registration made in onCreate so the bus stops delivering events to a
        // finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Step one is GONE only after submitReceiverInfo switched to step two, so back returns to
        // the receiver form instead of closing the screen.
        if (step1View.getVisibility() == View.GONE) {
            step1View.setVisibility(View.VISIBLE);
            step2View.setVisibility(View.GONE);
            setTitle("请输入收件信息");
        } else {
            finish();
        }
    }

    /**
     * EventBus picks between the two onEvent overloads by the posted event's type.
     */
    public void onEvent(PayStatusEvent event) {
        handlePayEvent(event);
    }

    public void onEvent(ErrorCodeHolder errorCodeHolder) {
        // Reshows the loading dialog because showPayStatus draws the payment result inside it.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        payStatus = errorCodeHolder.getCode();
        handlePayResult();
    }

    private void handlePayEvent(PayStatusEvent event) {
        this.payEvent = event;
        DebugLog.logInfo("9527++", "payEvent.getPayId() is:" + payEvent.getPayId());
        DebugLog.logInfo("9527++", "payEvent.getStatus() is:" + payEvent.getStatus());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // bindGoodsInfo dereferences goods without a check, so this extra must be present.
        goods = intent.getParcelableExtra("INTENT_GOODS_MODEL");
        eventId = intent.getStringExtra("INTENT_EVENT_ID");
        specsId = intent.getStringExtra("INTENT_GOODS_SPECS_ID");
        // Defaults to one item when the extra is absent.
        count = intent.getIntExtra("INTENT_GOODS_COUNT", 1);
        notVipPrice = intent.getDoubleExtra("INTENT_GOODS_NOTVIP_PRICE",0);
        vipPrice = intent.getDoubleExtra("INTENT_GOODS_VIP_PRICE",0);
        totalFee = intent.getDoubleExtra("INTENT_GOODS_TOTAL_FEE",0);
        try {
            totalFeeText = MoneyUtil.centsToYuanGrouped(Math.round(totalFee));
            totalFeeRounded = Math.round(totalFee);
        } catch (Exception e) {
            e.printStackTrace();
        }
        chooseVipPrice = intent.getBooleanExtra("INTENT_GOODS_CHOOSE_VIP_PRICE",false);
    }

    private void initViews() {
        loadingDialog = new ProgressDialog(this);
        // The pay button starts dimmed and unclickable; only setWxPaySelected(true) enables it.
        mGoToPay.setAlpha(0.3f);
        mGoToPayWrapper.setClickable(false);
    }

    private void bindGoodsInfo() {
        wxPay = new WxPayRequestSender();
        StringBuilder sb = new StringBuilder();
        // Appends the rounded total in parentheses to the button's existing label.
        sb.append(mGoToPay.getText()).append("(" + totalFeeText + "元)");
        SpannableString ss = new SpannableString(sb);
        ss.setSpan(new AbsoluteSizeSpan(15, true), 5, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoToPay.setText(sb);
        // Shows the first photo of the main package, so that photo list must hold at least one
        // entry.
        ImageHelper.getInstance().display(goods.getPhotoModelList(goods.getPackageMain()).get(0).getName(), goodsCover, ImageUtils.whiteWalletOptions());
        goodsTitle.setText(goods.getName());
        goodsSpecs.setText(goods.getSpecsName(specsId));
        goodsPrice.setText(goods.getPriceStr(notVipPrice,true));
        goodsCount.setText("×" + count);
       if(chooseVipPrice){
           // Saving per unit times count, e.g. 100 and 80 with count 2 gives 40; without the VIP
           // price the line shows zero.
           double vipDiscountNum = (notVipPrice - vipPrice) * count;
           vipDiscount.setText("会员优惠：-" + goods.getPriceStr(vipDiscountNum,true));
       }else{
           vipDiscount.setText("会员优惠：-" + goods.getPriceStr(0.0,true));
       }
        goodsTotalFee.setText(goods.getPriceStr(totalFee,true));
    }

    @Override
    public void onClick(View v) {
        // Both the WeChat row and its checkbox select WeChat pay; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.bmb_pay_wx_wrapper:
            case R.id.bmb_pay_wx_checkbox:
                setWxPaySelected(true);
                break;
            case R.id.go_to_pay_wrapper:
                createWxOrder();
                break;
            case R.id.addressWrapper:
                addressPicker.show();
                break;
            case R.id.confirm_btn_wrapper:
                submitReceiverInfo();
                break;

        }
    }

    private void initAddressPicker() {
        addressPicker = new AddressPicker(this, CityLocator.getInstance().getProvinces());
        // The listener receives this activity, so picked values are applied back to this screen.
        addressPicker.setOnAddressPickListener(new GoodsAddressPickListener(this));
    }

    private void submitReceiverInfo() {
        // Checks run in order and the first blank field shows its toast and stops. Only a fully
        // filled form is copied and moves the screen to step two.
        if (StringUtil.isBlank(receiverNameInput.getText().toString()))
            ToastUtil.show(this, "收件人姓名未填写", Toast.LENGTH_SHORT);
        else if (StringUtil.isBlank(receiverPhoneInput.getText().toString()))
            ToastUtil.show(this, "收件人电话未填写", Toast.LENGTH_SHORT);
        else if (StringUtil.isBlank(addressText.getText().toString()))
            ToastUtil.show(this, "地区未选择", Toast.LENGTH_SHORT);
        else if (StringUtil.isBlank(addressInput.getText().toString()))
            ToastUtil.show(this, "详细地址未填写", Toast.LENGTH_SHORT);
        else {
            receiverName = receiverNameInput.getText().toString();
            receiverPhone = receiverPhoneInput.getText().toString();
            receiverArea = addressText.getText().toString();
            receiverDetailAddress = addressInput.getText().toString();
            // Keeps the typed detail in the field that createWxOrder sends; province, city and
            // district are not changed here.
            detailAddress = receiverDetailAddress;
            receiverNamePhoneText.setText(receiverName + " " + receiverPhone);
            receiverAddressText.setText(receiverArea + receiverDetailAddress);
            step1View.setVisibility(View.GONE);
            step2View.setVisibility(View.VISIBLE);
            setTitle("订单支付");
        }
    }

    private void setWxPaySelected(boolean selected) {
        wxPaySelected = selected;
        mPayWxCheckbox.setSelected(selected);
        // This method only enables the button; passing false clears the checkbox but leaves the
        // button as it was.
        if (wxPaySelected) {
            mGoToPay.setAlpha(1f);
            mGoToPayWrapper.setClickable(true);
        }
    }

    private void createWxOrder() {
        if (!wxPaySelected) {
            new MessageDialog(activity).setMessage("请选择支付方式").show();
        } else if (totalFeeRounded <= 0) {
            new MessageDialog(activity).setMessage("金额错误").show();
        } else {
            DebugLog.logInfo("9527++", "fetch wx order");
            loadingDialog.setTitle("支付中...");
            loadingDialog.show();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("count",count);
            jsonObject.put("charge",totalFeeRounded);
            jsonObject.put("ps",2);
            jsonObject.put("isAuth",(chooseVipPrice ? 1 : 0));
            // Integer.valueOf throws on a null or non-numeric specsId, so the specs id extra must
            // hold digits.
            jsonObject.put("specsId",Integer.valueOf(specsId));
            jsonObject.put("receiverName", receiverName);
            jsonObject.put("receiverPhone", receiverPhone);
            // address is sent as "province,city,district,detail"
            jsonObject.put("receiverAddress", province+","+city+","+district+","+detailAddress);
            // The presenter answers through showWxPay or showPayError.
            presenter.requestWxPay(jsonObject, eventId);
        }
    }

    @Override
    public void showLastOrder(GoodsOrderLastResponse response) {
        fillOrderInfo(response);
    }

    @Override
    public void showError(NetworkResponse error) {
        ToastUtil.show(this, "获取信息失败," + error.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showWxPay(WxPayModel model, String payId) {
        handleWxPayInfo(model, payId);
    }

    @Override
    public void showPayError(NetworkResponse error) {
        showWxPayError();
    }

    @Override
    public void showPayResult(BmbPayResultResponse response) {
        // Counts as paid only when the payment id matches the one stored in handleWxPayInfo and
        // the status string is "1"; any other answer shows the pending-confirmation result.
        if (response.getPaymentOrder().getPayId().equals(payId) && response.getPaymentOrder().getStatus().equals("1")) {
            showPayStatus(14);
        } else {
            showPayStatus(15);
        }
    }

    @Override
    public void showQueryError(NetworkResponse error) {
        showPayStatus(16);
    }

    // WeChat pay result code: 0 success, -1 failure, -2 cancelled
    private void handlePayResult() {
        // Codes outside the three handled ones do nothing and leave the loading dialog showing.
        // Success does not show a result here; it posts message 11 after one second.
        switch (payStatus) {
            case -1:
                showPayStatus(16);
                break;
            case -2:
                showPayStatus(17);
                break;
            case 0:
                handler.sendEmptyMessageDelayed(11, 1000);
                break;
            default:
                break;
        }
    }

    private void fillOrderInfo(GoodsOrderLastResponse orderLastResponse) {
        // With no previous order the form stays empty, but step one is still made visible below.
        if (orderLastResponse.getGoodorder() != null) {
            GoodsOrderModel goodsOrderModel = orderLastResponse.getGoodorder();
            receiverName = goodsOrderModel.getReceiverName();
            receiverPhone = goodsOrderModel.getReceiverPhone();
            String address = goodsOrderModel.getReceiverAddress();
            // Accepts only the four-part format createWxOrder sends, e.g. "A,B,C,D". A detail
            // containing a comma gives five parts and is skipped. String.split drops trailing
            // empty parts, so "A,B,C," gives three and is skipped too.
            if(!StringUtil.isBlank(address)&&address.split(",").length == 4){
                String[] addressArray = address.split(",");
                province = addressArray[0];
                city = addressArray[1];
                district = addressArray[2];
                detailAddress = addressArray[3];
                // Presets the picker to the saved area so reopening it starts from the previous
                // choice.
                addressPicker.setSelectedItem(province, city, district);
                addressText.setText(CityLocator.getInstance().composeAddress(province, city, district));
                addressInput.setText(detailAddress);
            }
            receiverNameInput.setText(receiverName);
            receiverPhoneInput.setText(receiverPhone);
        }
        step1View.setVisibility(View.VISIBLE);

    }

    private void handleWxPayInfo(WxPayModel model, String payId) {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        wxPayModel = model;
        // A missing model or blank payId shows a retry dialog and stores nothing. Otherwise the
        // payId is kept for showPayResult and message 5 is posted after 500 ms.
        if (wxPayModel == null || StringUtil.isBlank(payId)) {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            new SmartDialogBuilder(activity).setTitle("微信支付").setMessage("获取微信支付信息失败，请重试").setCancelable(false).setPositiveText(getString(R.string.dialog_positive_confirm)).setOnConfirmListener(new GoodsBuyDialogClickListener(this)).show();
        } else {
            this.payId = payId;
            handler.sendEmptyMessageDelayed(5, 500);
        }
    }

    private void showWxPayError() {
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
        // Same dialog text as the failed-info case in handleWxPayInfo, but its confirm action goes
        // to a GoodsBuyDialogActionListener.
        new SmartDialogBuilder(activity).setTitle("微信支付").setMessage("获取微信支付信息失败，请重试").setCancelable(false).setPositiveText(getString(R.string.dialog_positive_confirm)).setOnConfirmListener(new GoodsBuyDialogActionListener(this)).show();
    }

    private void showPayStatus(int status) {
        // Each known status shows its icon and text in the loading dialog, then posts a message
        // after 1.5 s: success posts 7, pending posts 8, and failure and cancel both post 9. Other
        // values do nothing.
        switch (status) {
            case 14:
                loadingDialog.showResult(R.mipmap.share_success, "支付成功");
                handler.sendEmptyMessageDelayed(7, 1500);
                break;
            case 15:
                loadingDialog.showResult(R.mipmap.pay_fail, "支付待确认");
                handler.sendEmptyMessageDelayed(8, 1500);
                break;
            case 16:
                loadingDialog.showResult(R.mipmap.pay_fail, "支付失败");
                handler.sendEmptyMessageDelayed(9, 1500);
                break;
            case 17:
                loadingDialog.showResult(R.mipmap.pay_fail, "支付取消");
                handler.sendEmptyMessageDelayed(9, 1500);
                break;
            default:
                break;

        }
    }
}
