/*
 * Shows one withdrawal record as up to three steps: application, review and outcome. The record
 * and its apply, review and finish times come from intent extras. If none of them are present but
 * an order id is, the record is fetched with getCashDetail and DetailCallback handles the reply.
 * showDetail fills the amount, account name and payment icon, then picks the step display from the
 * withdrawal status. A link in the review step opens WithdrawalTimeTipsActivity.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.account.WithdrawalTimeTipsActivity;
import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;

import java.util.Date;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalCashRecordDetailActivity extends BMBBaseActivity {
    @Bind(R.id.step1)
    LinearLayout step1;

    @Bind(R.id.step2)
    LinearLayout step2;

    @Bind(R.id.step3)
    LinearLayout step3;

    @Bind(R.id.step2_line)
    View step2Line;

    @Bind(R.id.step2_status)
    TextView step2Status;

    @Bind(R.id.step2_time)
    TextView step2Time;

    @Bind(R.id.step1_time)
    TextView step1Time;

    @Bind(R.id.step3_time)
    TextView step3Time;

    @Bind(R.id.step3Title)
    TextView step3Title;

    @Bind(R.id.step3_spot)
    View step3Spot;

    @Bind(R.id.amount)
    TextView amount;

    @Bind(R.id.account_name)
    TextView accountName;

    @Bind(R.id.step3_failure_reason)
    TextView step3FailureReason;

    @Bind(R.id.pay_method_icon)
    ImageView paymentMethodIcon;

    @Bind(R.id.step2_tips)
    LinearLayout step2Tips;

    CashWithdrawalRecordModel record;
    /**
     * The three times are epoch milliseconds passed to new Date and default to -1 when their extra
     * is missing; for example, a missing review time displays as one millisecond before the epoch.
     */
    long applyTime;
    long reviewTime;
    long finishTime;
    /**
     * -1 means no order id was passed.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_withdrawal_cash_record_detail);
        ButterKnife.bind(this);
        record = getIntent().getParcelableExtra("INTENT_RECORD");
        applyTime = getIntent().getLongExtra("INTENT_RECORD_APPLY_TIME",-1);
        reviewTime = getIntent().getLongExtra("INTENT_RECORD_REVIEW_TIME",-1);
        finishTime = getIntent().getLongExtra("INTENT_RECORD_FINISH_TIME",-1);
        orderId = getIntent().getIntExtra("INTENT_RECORD_ORDER_ID",-1);
        // Without record data in the intent, fetch it by order id
        if (record==null&&-1==applyTime&&-1==reviewTime&&-1==finishTime) {
            // With no order id either, nothing is loaded and the screen stays as inflated.
            if (-1!=orderId) {
                loadDetailByOrderId();
            }
        } else {
            // Any one of the four extras being present leads straight to showDetail, which reads
            // record and the three times as given.
            showDetail();
            }
        }


    /**
     * Package-visible, so classes in this package holding the activity can call it once record and
     * the times are set; record must be non-null.
     */
    final void showDetail() {
        accountName.setText(record.getShowName());
        try {
            // On a conversion failure the stack trace is printed and amount keeps its layout text.
            amount.setText(MoneyUtil.centsToYuanGrouped(Long.valueOf(record.getCashNum())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Payment method 1 shows alipay_icon, 2 shows wx_default_icon_enable, and any other value
        // removes the icon from the layout.
        if (record.getPaymentMethod() == 1) {
            paymentMethodIcon.setVisibility(View.VISIBLE);
            paymentMethodIcon.setImageResource(R.mipmap.alipay_icon);
        } else if (record.getPaymentMethod() == 2) {
            paymentMethodIcon.setVisibility(View.VISIBLE);
            paymentMethodIcon.setImageResource(R.mipmap.wx_default_icon_enable);
        } else {
            paymentMethodIcon.setVisibility(View.GONE);
        }
        // Statuses 5, 6 and 7 pick a step display. Any other value makes all three steps
        // INVISIBLE, so they keep their space rather than collapsing as with GONE.
        switch (record.getWithdrawStatus()) {
            case 5:
                showReviewingStep();
                break;
            case 6:
                showSuccessStep();
                break;
            case 7:
                showFailureStep();
                break;
            default:
                hideSteps();
                break;
        }
    }

    private void loadDetailByOrderId(){
        HttpClient.getService()
                .getCashDetail(String.valueOf(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailCallback(this));
    }

    private void hideSteps() {
        step1.setVisibility(View.INVISIBLE);
        step2.setVisibility(View.INVISIBLE);
        step3.setVisibility(View.INVISIBLE);
    }

    /**
     * Leaves step3's visibility as the layout set it and hides step2Line; step2Status is shown
     * only here.
     */
    void showReviewingStep() {
        step1Time.setText(DateTimeUtils.formatDateTime(new Date(applyTime)));
        step2Status.setVisibility(View.VISIBLE);
        step2Time.setText(DateTimeUtils.formatDateTime(new Date(reviewTime)));
        step2Line.setVisibility(View.INVISIBLE);
    }

    void showSuccessStep() {
        step3.setVisibility(View.VISIBLE);
        step1Time.setText(DateTimeUtils.formatDateTime(new Date(applyTime)));
        step2Time.setText(DateTimeUtils.formatDateTime(new Date(reviewTime)));
        if (record.getPaymentMethod() == 1) {
            // On success, step3FailureReason is reused to show the trade number after a label
            // chosen by payment method.
            step3FailureReason.setText(getString(R.string.pay_wc_status_success_alipay_trade_no) + record.getTradeNo());
        } else if (record.getPaymentMethod()==2) {
            step3FailureReason.setText(getString(R.string.pay_wc_status_success_wechat_trade_no)+record.getTradeNo());
        } else {
            // With an unknown payment method the text is hidden but keeps its space.
            step3FailureReason.setVisibility(View.INVISIBLE);
        }
        step3Time.setText(DateTimeUtils.formatDateTime(new Date(finishTime)));
        step3Title.setText(getString(R.string.pay_wc_status_success));
    }

    /**
     * Uses the same step3FailureReason view for the reason text, and switches the spot drawable
     * and title color, which the success step leaves as in the layout.
     */
    void showFailureStep() {
        step3.setVisibility(View.VISIBLE);
        step1Time.setText(DateTimeUtils.formatDateTime(new Date(applyTime)));
        step2Time.setText(DateTimeUtils.formatDateTime(new Date(reviewTime)));
        step3Time.setText(DateTimeUtils.formatDateTime(new Date(finishTime)));
        step3Title.setText(getString(R.string.pay_wc_status_failed));
        String failureReason = record.getFailureReason();
        if (failureReason==null) failureReason = "";
        step3FailureReason.setText(failureReason);
        step3Spot.setBackgroundResource(R.drawable.shape_orange_spot);
        step3Title.setTextColor(0xFFFF711B);
    }

    /**
     * Declared as the click handler for step2_tips_look; it opens the tips screen with no extras.
     */
    @OnClick(R.id.step2_tips_look)
    public void toWithdrawalTimeTips(){
        Intent intent=new Intent(this,WithdrawalTimeTipsActivity.class);
        startActivity(intent);
    }
}
