/*
 * Shows one exported member list for an event: its cover image, title and download link, all taken
 * from Intent extras. onCreate reads the extras, then initViews fills the views and hides the
 * loading view. Taps are handled in onClick. The order row opens the event's detail page, and the
 * link text hands the URL to an app that can view it.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.utils.ImageUtils;

public class ActivityMemberExportDetailActivity extends BMBBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys a caller sets; getStringExtra returns null for any that is missing.
     */
    public static final String ACT_MEMBER_COVER          = "ACT_MEMBER_COVER";
    public static final String ACT_MEMBER_URL            = "ACT_MEMBER_URL";
    public static final String ACT_MEMBER_TITLE          = "ACT_MEMBER_TITLE";
    public static final String ACT_MEMBER_EVENTID        = "ACT_MEMBER_EVENTID";
    @Bind(R.id.order_detail_cover)
    RoundedImageView orderCover;
    @Bind(R.id.order_detail)
    TextView         orderDetail;
    @Bind(R.id.act_member_export_url)
    TextView         mUrlTextView;
    private String downloadUrl;
    private String cover;
    private String title;
    private String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_act_member_export_detail);
        ButterKnife.bind(this);

        downloadUrl = getIntent().getStringExtra(ACT_MEMBER_URL);
        title       = getIntent().getStringExtra(ACT_MEMBER_TITLE);
        cover       = getIntent().getStringExtra(ACT_MEMBER_COVER);
        eventId = getIntent().getStringExtra(ACT_MEMBER_EVENTID);

        // The loading view is dismissed at the end of initViews, which runs right after, without
        // waiting for the image that ImageLoader loads asynchronously.
        showLoadingView(R.id.container);

        initViews();
    }

    private void initViews() {
        DisplayImageOptions options = ImageUtils.walletOptions();
        // walletOptions supplies the display settings used for the cover image.
        ImageLoader.getInstance().displayImage(cover, orderCover, options);

        orderDetail.setText(title);
        mUrlTextView.setText(downloadUrl);

        dismissLoadingView();
    }


	@Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.order_detail_wrapper: {

                EventDetailParams eventDetailParams = new EventDetailParams();
                // The source tag "actmemberexport" goes into the params built and passed with the
                // event id.
                eventDetailParams.setSource("actmemberexport");

                EventDetailPageActivity.startWithStat(this, this.eventId, eventDetailParams.build());
            }
            break;
            case R.id.act_member_export_url: {

                Intent intent = new Intent();

                // An ACTION_VIEW intent lets the system choose an app for the URL; if none can
                // handle it, startActivity throws ActivityNotFoundException.
                intent.setAction("android.intent.action.VIEW");

                Uri content_url = Uri.parse(this.downloadUrl);

                intent.setData(content_url);

                startActivity(intent);
            }
            break;
            default:
                break;
        }

    }
}
