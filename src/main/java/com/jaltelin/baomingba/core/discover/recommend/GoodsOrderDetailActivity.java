/*
 * Shows one goods order loaded by id and lets the user ask for after-sales help or delete it.
 * onCreate binds the views, reads the order id from the intent, sets up a GoodsOrderPresenter and
 * the overflow menu, then starts fetchOrder behind a loading view. showOrder stores the returned
 * order, which later steps read, and fills the screen. showLoadError and showActionError only show
 * a toast. Deleting goes through a confirmation dialog, and showActionSuccess returns RESULT_OK to
 * the caller and finishes.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.component.popup.MenuItemSelectListener;
import com.jaltelin.baomingba.component.popup.MenuPopupWindow;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.model.GoodsSpecsModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.SimpleGoodsModel;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

public class GoodsOrderDetailActivity extends BMBBaseActivity implements View.OnClickListener, MenuItemSelectListener, GoodsOrderView {


    @Bind(R.id.toolbar) View toolbar;
    @Bind(R.id.selected_more) View selectedMore;
    @Bind(R.id.receiver_name_phone_text) TextView receiverNamePhoneText;
    @Bind(R.id.receiver_address_text) TextView receiverAddressText;
    @Bind(R.id.cover) ImageView goodsCover;
    @Bind(R.id.goods_title) TextView goodsTitle;
    @Bind(R.id.goods_specs) TextView goodsSpecs;
    @Bind(R.id.goods_price) TextView goodsPrice;
    @Bind(R.id.goods_count) TextView goodsCount;
    @Bind(R.id.vip_discount) TextView vipDiscount;
    @Bind(R.id.freight_fee) TextView freightFee;
    @Bind(R.id.goods_total_fee) TextView goodsTotalFee;
    @Bind(R.id.goods_order_no) TextView goodsOrderNO;
    @Bind(R.id.complete_time) TextView completeTime;
    @Bind(R.id.goods_trade_no) TextView goodsTradeNO;
    @Bind(R.id.logistics_company) TextView logisticsCompany;
    @Bind(R.id.logistics_company_wrapper) View logisticsCompanyWrapper;
    @Bind(R.id.logistics_no) TextView logisticsNO;
    @Bind(R.id.logistics_no_wrapper) View logisticsNOWapper;
    @Bind(R.id.refund_time) TextView refundTime;
    @Bind(R.id.refund_time_wrapper) View refundTimeWapper;
    @Bind(R.id.refund_no) TextView refundNO;
    @Bind(R.id.refund_no_wrapper) View refundNOWapper;
    @Bind(R.id.logistics_status) TextView logisticsStatus;
    @Bind( R.id.goods_order_tips )       TextView goodsOrderTips;
    @Bind(R.id.goods_order_complete) View goodsOrderComplete;

    String orderId;
    GoodsOrderPresenter presenter;
    private GoodsOrderModel order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_goods_order_detail);
        // Must follow setContentView, because binding looks up every id in the layout that has
        // just been set.
        ButterKnife.bind(this);

        // Null when the intent carries no such extra; the value is passed to fetchOrder unchanged.
        orderId = getIntent().getStringExtra("GOODS_ORDER_ID");
        presenter = new GoodsOrderPresenter(this);
        setPresenter(presenter);

        selectedMore.setOnClickListener(this);
        // Built here so that showMenu finds menu already set whenever selectedMore is tapped.
        initMenu();

        // Stays up until showOrder or showLoadError dismisses it.
        showLoadingView(R.id.container);
        presenter.fetchOrder(orderId);
    }

    /**
     * Requires order to be set; only showOrder calls this.
     */
    private void showOrderDetail() {
        setTitle(order.getOrderTradeStatusDesc(order.getTradeStatus()));

        // Logistics statuses 1, 2 and 4 reveal the company and tracking rows; any other value,
        // such as 3, reveals the refund time and number rows instead. Rows are only made visible
        // here and never hidden, so whatever the layout sets decides how the other group appears.
        if (order.getLogistiscStatus() == 1 || order.getLogistiscStatus() == 2 || order.getLogistiscStatus()==4) {
            logisticsCompanyWrapper.setVisibility(View.VISIBLE);
            logisticsNOWapper.setVisibility(View.VISIBLE);
            logisticsCompany.setText(order.getLogisticsCompany());
            logisticsNO.setText(order.getLogisticsNo());
        } else {
            refundTimeWapper.setVisibility(View.VISIBLE);
            refundNOWapper.setVisibility(View.VISIBLE);
            refundTime.setText(DateTimeUtils.formatWithPattern(order.getRefundCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
            refundNO.setText(order.getRefundNo());
        }

        // The tips line needs a logistics status of 2 or 4 and also trade status 1, so logistics 2
        // with trade 3 leaves it as the layout set it.
        if ((order.getLogistiscStatus() == 2 || order.getLogistiscStatus() == 4 )  && order.getTradeStatus() == 1) {
            goodsOrderTips.setVisibility(View.VISIBLE);
        }

        // Trade status 3 is also the only status for which confirmDeleteOrder offers deletion.
        if (order.getTradeStatus() == 3) {
            goodsOrderComplete.setVisibility(View.VISIBLE );
        }

        goodsOrderNO.setText(order.getOrderNo());
        completeTime.setText(DateTimeUtils.formatWithPattern(order.getPayCompleteTime(), "yyyy-MM-dd HH:mm:ss"));
        goodsTradeNO.setText(order.getTradeNo());

        logisticsStatus.setText(order.getOrderLogisticsStatusDesc(order.getLogistiscStatus()));
        receiverNamePhoneText.setText(order.getReceiverName() + " " + order.getReceiverPhone());
        receiverAddressText.setText(order.getCorrectAddress(order.getReceiverAddress()));

        // good and spec must be non-null, and the main package list must yield at least one photo,
        // or the get(0) below throws.
        SimpleGoodsModel good = order.getGood();
        GoodsSpecsModel spec = good.getSpec();
        long count = order.getCount();
        long discount= order.getTotalFee();
        PhotoModel photoModel = good.getPhotoModelList(good.getPackageMain()).get(0);
        ImageHelper.getInstance().display(photoModel.getName(), goodsCover, ImageUtils.whiteWalletOptions());
        goodsTitle.setText(good.getName());
        goodsSpecs.setText(spec.getName());
        goodsPrice.setText(good.getPriceStr(spec.getFee(), true));
        goodsCount.setText("×" + count);

        // The VIP saving is the unit fee times count minus getTotalFee, floored at zero. Fee 50,
        // count 2 and total 90 show 10; a total of 100 shows 0.
        if ( spec.getFee() * count  - discount > 0 ){
            double value = spec.getFee() * count  - discount;
            vipDiscount.setText("会员优惠：-" + good.getPriceStr(value, true));
        } else {
            vipDiscount.setText("会员优惠：-" + good.getPriceStr(0, true));
        }

        // The total shown is getTotalFee itself, the same value subtracted above.
        goodsTotalFee.setText(good.getPriceStr(discount, true));
    }

    @Override
    public void onClick(View v) {
        if (v == selectedMore) {
            showMenu();
        }
    }

    private MenuPopupWindow menu;
    private void initMenu() {
        // No icons and three titles; a title's index is the position that onItemSelect receives.
        int [] icons = new int[]{};
        int [] titles = new int[]{R.string.goods_order_detail_menu1,
                R.string.goods_order_detail_menu2,
                R.string.goods_order_detail_menu3};
        menu = new MenuPopupWindow(this, icons, titles, 135, 38);
        menu.setOnItemSelectListener(this);
    }

    public void showMenu(){
        if (menu != null){
            // x is SharedState.firstValue minus the menu width and 6 dp, and y is 4 dp up. With
            // firstValue 1080, width 400 and 6 dp as 18 px, x is 662.
            menu.showAsDropDown(toolbar, SharedState.firstValue - (menu.getWidth() + DensityUtils.dip2px(this , 6.0F)), -DensityUtils.dip2px(this,4.0F));
        }
    }

    @Override
    public void showOrder(GoodsOrderLastResponse response) {
        // Stored before showOrderDetail runs, because that method reads it without a null check.
        this.order = response.getGoodorder();
        showOrderDetail();
        dismissLoadingView();
    }

    @Override
    public void showLoadError(String msg) {
        // msg is not shown; the toast text is fixed.
        ToastUtil.show(this,"服务器内部错误", 0);
        dismissLoadingView();
    }

    @Override
    public void showActionSuccess() {
        ToastUtil.show(this,"订单删除成功", 0);
        // The result reaches the caller only if the caller started this activity for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showActionError(String msg) {
        ToastUtil.show(this,"服务器内部错误", 0);
    }

    @Override
    public void onItemSelect(int position) {
        // Each case dismisses the menu before opening a dialog. Positions 0 and 1 both show the
        // customer-service notice, 2 starts deletion, and any other position is ignored.
        switch (position){
            case 0:
                menu.dismiss();;
                showServiceWarning();
                break;
            case 1:
                menu.dismiss();
                showServiceWarning();
                break;
            case 2:
                menu.dismiss();
                confirmDeleteOrder();
                break;
            default:
        }
    }

    /**
     * Opened for both after-sales menu items; its single button is handled by
     * ServiceWarningDialogListener.
     */
    private void showServiceWarning() {
        // 设置内容
        new SmartDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage("售后请联系客服，微信号：service_account01")
                .setPositiveText(R.string.dialog_positive_confirm).setCancelable(false)
                .setClickListener(new ServiceWarningDialogListener(this))
                .show();
    }

    /**
     * Reads order, so it does nothing until showOrder has set it.
     */
    private void confirmDeleteOrder() {
        if (order == null) {
            return;
        }
        // Deletion needs trade status 3; any other status only shows a toast saying that the trade
        // must be completed first.
        if (order.getTradeStatus() == 3) {
            new SmartDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage("是否删除此订单")
                    .setPositiveText(R.string.dialog_positive_confirm)
                    .setNegativeText(R.string.dialog_negative_cancel)
                    .setCancelable(false)
                    .setClickListener(new ConfirmDialogClickListener(this))
                    .show();
        } else {
            ToastUtil.show(this, "交易已完成才能删除订单", 0);
        }
    }
}
