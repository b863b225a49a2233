/*
 * Lets the user add text and send an event share to the moments feed. start packs the event title,
 * id, cover and a flag into the launching intent and starts the screen for a result. onCreate
 * inflates the layout, binds the views, reads those extras back and fills the header. Tapping done
 * shows a loading dialog and sends the id plus the typed text through ApiClient, handing the
 * dialog to ShareMomentCallback.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.network.ApiClient;

public class ShareToMomentActivity extends BMBBaseActivity {
    /**
     * Extra keys shared by start and onCreate; both sides must use the same constants or the
     * values read back are null.
     */
    private static final String INTENT_EVENT_ID = "INTENT_EVENT_ID";
    private static final String INTENT_EVENT_TITLE = "INTENT_EVENT_TITLE";
    private static final String INTENT_EVENT_COVER = "INTENT_EVENT_COVER";
    private static final String INTENT_RETURN_MOMENT = "INTENT_RETURN_MOMENT";

    String eventId;
    String eventTitle;
    String eventCover;
    boolean returnMoment;

    @Bind(R.id.share_text) EditText mShareText;
    @Bind(R.id.done) TextView mDoneText;
    @Bind(R.id.event_cover) ImageView mEventCover;
    @Bind(R.id.event_title) TextView mEventTitle;

    /**
     * The caller chooses requestCode so it can tell this screen's result apart in its own
     * onActivityResult.
     */
    public static void start(Activity activity, int requestCode, String eventTitle, String eventId,
        String eventCover, boolean returnMoment) {
        Intent intent = new Intent(activity, ShareToMomentActivity.class);
        intent.putExtra(INTENT_EVENT_TITLE, eventTitle);
        intent.putExtra(INTENT_EVENT_COVER, eventCover);
        intent.putExtra(INTENT_EVENT_ID, eventId);
        intent.putExtra(INTENT_RETURN_MOMENT, returnMoment);
        activity.startActivityForResult(intent, requestCode);
    }

    private void refreshViews() {
        mDoneText.setText("发送");
        mEventTitle.setText(eventTitle);
        ImageLoader.getInstance().displayImage(eventCover, mEventCover);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_share_to_moment);
        // ButterKnife.bind must follow setContentView because the binder finds views in the
        // inflated layout; otherwise refreshViews would meet null fields.
        ButterKnife.bind(this);

        eventCover = getIntent().getStringExtra(INTENT_EVENT_COVER);
        eventTitle = getIntent().getStringExtra(INTENT_EVENT_TITLE);
        eventId = getIntent().getStringExtra(INTENT_EVENT_ID);
        // A missing flag defaults to false.
        returnMoment = getIntent().getBooleanExtra(INTENT_RETURN_MOMENT, false);

        refreshViews();
    }

    @OnClick(R.id.done) public void shareEvent() {
        LoadingDialog dialog = new LoadingDialogBuilder(this).show();
        ApiClient.getInstance().shareToMoment(eventId, mShareText.getText().toString(), new ShareMomentCallback(this, dialog));
    }
}
