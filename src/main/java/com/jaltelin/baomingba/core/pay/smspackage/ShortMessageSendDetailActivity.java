/*
 * Shows the details of one SMS send record fetched from the server. onCreate reads the record id
 * from the intent, creates a presenter with this activity as its view, covers the container with a
 * loading view and starts the fetch. onFetchMessageDetailSucc copies the response into fields and
 * fills the views through initViews, while onFetchMessageDetailFail shows a toast, and both
 * dismiss the loading view. The template and save callbacks of the shared view interface do
 * nothing on this screen.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.network.response.pay.ShortMessageSendResponse;
import com.jaltelin.baomingba.utils.ImageUtils;

public class ShortMessageSendDetailActivity extends BMBBaseActivity implements View.OnClickListener, IShortMessageSendtView {

    /**
     * Intent extra key for the int id of the send record to show.
     */
    public static final String SMS_FLOW_DETAIL = "SMS_FLOW_DETAIL";

    @Bind(R.id.order_detail_title)
    TextView orderTitle;

    @Bind(R.id.order_detail_count)
    TextView orderCount;

    @Bind(R.id.order_detail_count_desc)
    TextView orderCountDesc;

    @Bind(R.id.order_detail_cover)
    RoundedImageView orderCover;

    @Bind(R.id.order_detail_avatar)
    RoundedImageView orderAvatar;

    @Bind(R.id.order_detail)
    TextView orderDetail;

    @Bind(R.id.text_content)
    EditText mEditText;

    private Integer smsSendId;

    /**
     * These fields stay null until onFetchMessageDetailSucc copies them from the response, so
     * initViews must not run before it.
     */
    private Integer status;

    private String userAvatar;

    private String activityCover;

    private String activityTitle;

    private String smsContent;

    private Integer sendCount;

    private String eventId;

    private ShortMessageSendPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_send_detail);
        ButterKnife.bind(this);
        // A missing extra yields 0, and that 0 is still passed to the fetch.
        smsSendId = getIntent().getIntExtra(SMS_FLOW_DETAIL, 0);
        mPresenter = new ShortMessageSendPresenter(this);
        setPresenter(mPresenter);
        // The loading view stays over R.id.container until one of the two detail callbacks
        // dismisses it.
        showLoadingView(R.id.container);
        mPresenter.fetchSmsSendDetail(smsSendId);
    }

    private void initViews() {
        // Switching on the Integer unboxes it, so a response without a status throws a
        // NullPointerException here. Codes 4 and 7 turn the title the accent color, and any
        // unlisted code gets the same label as code 2.
        switch (status) {
            case 2:
                orderTitle.setText("短信审核中");
                break;
            case 4:
                orderTitle.setTextColor(getResources().getColor(R.color.accent_color));
                orderTitle.setText("短信审核失败");
                break;
            case 5:
                orderTitle.setText("短信审核通过");
                break;
            case 6:
                orderTitle.setText("短信已群发");
                break;
            case 7:
                orderTitle.setTextColor(getResources().getColor(R.color.accent_color));
                orderTitle.setText("短信群发失败");
                break;
            default:
                orderTitle.setText("短信审核中");
                break;
        }
        // Only status 6 gets the longer suffix after the count; every other status, listed or not,
        // gets the short one.
        if (status == 6) {
            orderCountDesc.setText("条已群发");
        } else {
            orderCountDesc.setText("条");
        }
        // sendCount.toString() throws if the response carried no count.
        orderCount.setText(sendCount.toString());
        orderCount.setTextColor(getResources().getColor(R.color.accent_color));
        // The avatar and the cover load through ImageLoader with different option sets, so they
        // can appear after the text is already shown.
        ImageLoader.getInstance().displayImage(userAvatar, orderAvatar, ImageUtils.headOptions());
        ImageLoader.getInstance().displayImage(activityCover, orderCover, ImageUtils.walletOptions());
        orderDetail.setText(activityTitle);
        mEditText.setText(smsContent);
    }

    /**
     * eventId is null until the detail fetch succeeds, so a tap before then passes null to
     * startWithStat.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_detail_wrapper:
                EventDetailParams params = new EventDetailParams();
                params.setSource("smsflowdetail");
                EventDetailPageActivity.startWithStat(this, eventId, params.getStat());
                break;
            default:
                break;
        }
    }

    /**
     * This screen calls only fetchSmsSendDetail, so these four template and save callbacks have
     * nothing to handle.
     */
    @Override
    public void onSaveMessageSucc(Integer whichAPI) {

    }

    @Override
    public void onSaveMessageFail(Integer whichAPI, String error) {

    }

    @Override
    public void onFetchMessageTempSucc(Integer id, String content, Integer leftCount, String title) {

    }

    @Override
    public void onFetchMessageTempFail(String error) {

    }

    @Override
    public void onFetchMessageDetailSucc(ShortMessageSendResponse response) {
        // Every field must be set before initViews runs, because it reads all of them.
        status = response.getStatus();
        sendCount = response.getSendCount();
        userAvatar = response.getUserAvatar();
        activityCover = response.getActivityCover();
        activityTitle = response.getActivityTitle();
        smsContent = response.getSmsContent();
        eventId = response.getEventId();
        initViews();
        // Dismissing after initViews means the loading view hides only once the views are filled.
        dismissLoadingView();
    }

    @Override
    public void onFetchMessageDetailFail(String error) {
        // The error text is ignored, and a fixed message is shown instead.
        ToastUtil.show(this, "服务器内部错误", Toast.LENGTH_SHORT);
        dismissLoadingView();
    }
}
