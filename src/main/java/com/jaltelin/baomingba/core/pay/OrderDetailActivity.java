/*
 * Shows the details of one payment order received through the launching Intent: the title, signed
 * amount, avatar and cover images, description, payment method label, order number and trade time.
 * onCreate binds the views with ButterKnife and reads the PaymentOrder and its creation time from
 * the extras. It fills the views only when both extras are present; otherwise the layout stays as
 * inflated. onClick handles the wrapper view id by opening the event detail page for the order's
 * event.
 */
package com.jaltelin.baomingba.core.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;

import java.util.Date;

public class OrderDetailActivity extends BMBBaseActivity implements View.OnClickListener {
    @Bind(R.id.order_detail_title)
    TextView orderTitle;
    @Bind(R.id.order_detail_money)
    TextView orderMoney;
    @Bind(R.id.order_detail_cover)
    RoundedImageView orderCover;
    @Bind(R.id.order_detail_avatar)
    RoundedImageView orderAvatar;
    @Bind(R.id.order_detail)
    TextView orderDetail;
    @Bind(R.id.order_detail_pay_type)
    TextView orderType;
    @Bind(R.id.order_detail_trade_no)
    TextView orderTradeNo;
    @Bind(R.id.order_detail_trade_time)
    TextView orderTradeTime;

    private PaymentOrder order;
    /**
     * Creation time in milliseconds, as handed to new Date for display; -1 means the extra was
     * absent.
     */
    private long createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        order = getIntent().getParcelableExtra("ORDER_DETAIL");
        // A missing time defaults to -1, which the check below treats as absent, so an order that
        // has no time is not displayed.
        createTime = getIntent().getLongExtra("ORDER_DETAIL_CREATE_TIME", -1);
        if ((order != null) && (-1 != createTime)) {
            showOrderDetail();
        }
    }

    private void showOrderDetail() {
        String tradeAmount = "";
        setTitle(order.getShortName());
        order.getOrderType();
        try {
            // If MoneyUtil.centsToYuanGrouped throws, tradeAmount keeps its empty value, so the
            // money view shows only the plus or minus sign.
            tradeAmount = MoneyUtil.centsToYuanGrouped(order.getAmount());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        orderAvatar.setVisibility(View.VISIBLE);
        orderTitle.setText(order.getName());
        // Flow type 1 is shown with a plus sign in the accent colour. Every other flow type gets a
        // minus sign in the sublevel font colour.
        if (order.getFlowType() == 1) {
            orderMoney.setText("+" + tradeAmount);
            orderMoney.setTextColor(getResources().getColor(R.color.accent_color));
        } else {
            orderMoney.setText("-" + tradeAmount);
            orderMoney.setTextColor(getResources().getColor(R.color.font_sublevel));
        }
        ImageLoader.getInstance().displayImage(order.getAvatarURL(), orderAvatar, ImageUtils.headOptions());
        ImageLoader.getInstance().displayImage(order.getCoverURL(), orderCover, ImageUtils.walletOptions());
        orderDetail.setText(order.getTitle());
        // Payment methods 1, 2 and 3 each map to a fixed label. Any other value leaves orderType
        // with the text it already had.
        if (1 == order.getPaymentMethod()) {
            orderType.setText("支付宝支付");
        } else if (2 == order.getPaymentMethod()) {
            orderType.setText("微信支付");
        } else if (3 == order.getPaymentMethod()) {
            orderType.setText("余额支付");
        }
        orderTradeNo.setText(order.getOrderNo());
        // createTime is read as milliseconds and formatted through
        // DateTimeUtils.formatDateTimeFull.
        orderTradeTime.setText(DateTimeUtils.formatDateTimeFull(new Date(createTime)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the event page for this order's event, passing orderdetail as the source in
            // the statistics parameters.
            case R.id.order_detail_wrapper:
                EventDetailParams params = new EventDetailParams();
                params.setSource("orderdetail");
                EventDetailPageActivity.startWithStat(this, order.getEventId(), params.build());
                break;
        }
    }

}
