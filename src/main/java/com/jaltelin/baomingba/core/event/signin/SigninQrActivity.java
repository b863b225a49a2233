/*
 * Shows an event's sign-in QR code over a blurred, darkened background, with the event title and
 * fixed subtitle and footer strings. onCreate reads the event id and title from the intent, finds
 * the views, sizes them from a screen unit, wires the clicks, and then starts the QR request. The
 * request's QrCodeCallback writes qrCode and fills qrCodeView. Tapping the page closes the screen
 * at once. Close and save both leave through onBackPressed, which adds a fade and scale
 * transition; save first writes the QR layout out as an image.
 */
package com.jaltelin.baomingba.core.event.signin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.faradaj.blurbehind.BlurBehind;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.QrCodeResponse;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 显示签到二维码
 */
public class SigninQrActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView displayTypeView;
    private TextView bottomTextView;
    private View wholePage;
    private View qrcodeLayout;
    /**
     * Package-private so that QrCodeCallback can load the downloaded image into it.
     */
    ImageView qrCodeView;
    private ImageView closeButton;
    private View saveButton;

    //下载的二维码链接
    String qrCode;
    private String eventId;
    private String eventTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_qr_code);

        wholePage = findViewById(R.id.whole_page);
        qrcodeLayout = findViewById(R.id.qrcode_layout);
        BlurBehind.getInstance().withAlpha(64).withFilterColor(Color.parseColor("#000000")).setBackground(this);

        // Both values come from the launching intent. eventId keys the QR request, and eventTitle
        // fills the title and also names the saved image.
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        eventTitle = getIntent().getStringExtra("INTENT_EVENT_TITLE");

        closeButton = (ImageView) findViewById(R.id.close);
        saveButton = findViewById(R.id.save);

        qrCodeView = (ImageView) findViewById(R.id.qrcode);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(eventTitle);

        displayTypeView = (TextView) findViewById(R.id.display_type);
        displayTypeView.setText(getString(R.string.manage_event_signin_qr_subtitle));

        bottomTextView = (TextView) findViewById(R.id.display_type2);
        bottomTextView.setText(getString(R.string.manage_event_signin_qr_bottom_txt));

        // adjustLayout must come after the findViewById calls above, because it reads and changes
        // the layout params of each view it touches.
        adjustLayout();

        bindClickListeners();

        // The request starts last, once the views it fills exist; the image arrives later, on the
        // main thread.
        loadQrCode();
    }

    private void loadQrCode() {

        Observable<QrCodeResponse> observable = HttpClient.getService().getEventQrCode(eventId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeCallback(this));
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        wholePage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.whole_page:
                // A tap on the page background finishes with the default transition, not the
                // custom one in onBackPressed.
                finish();
                break;
            case R.id.close:
                onBackPressed();
                break;
            case R.id.save:
                // Saves the rendered qrcodeLayout view, not the downloaded URL. The file is named
                // from eventTitle, an underscore, and the subtitle text.
                ImageUtils.saveQrCode(this, qrcodeLayout, eventTitle + "_" + getString(R.string.manage_event_signin_qr_subtitle));
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // This is called right after finish so the exit uses these animations; the close and save
        // clicks both take this path.
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_scale_exit);
    }

    public void adjustLayout() {
        // Integer division: a secondValue of 1080 gives a unit of 10. Any value under 100 gives 0,
        // which collapses every size built from the unit.
        int mScreenUnit = SharedState.secondValue / 100;

        //调整X号位置
        this.closeButton.measure(0, 0);
        // The measure(0, 0) call above passes UNSPECIFIED specs, so the button reports its
        // preferred width before layout. A third of that width becomes the side margin; for
        // example, 96 / 3 = 32.
        int closeButtonWidth = this.closeButton.getMeasuredWidth() / 3 * 1;

        //调整二维码布局
        ViewGroup.LayoutParams qrcodeLayoutParams = qrcodeLayout.getLayoutParams();
        // Margins are set only when the parent supplies MarginLayoutParams; otherwise the view
        // keeps the layout it already has.
        if (qrcodeLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) qrcodeLayoutParams).setMargins(
                    closeButtonWidth,
                    closeButtonWidth,
                    closeButtonWidth,
                    0);
            qrcodeLayout.requestLayout();
        }

        //调整保存图片布局
        ViewGroup.LayoutParams saveButtonParams = saveButton.getLayoutParams();
        if (saveButtonParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) saveButtonParams).setMargins(
                    closeButtonWidth,
                    0,
                    closeButtonWidth,
                    0);
            saveButton.requestLayout();
        }

        //调整二维码图片大小边距
        LinearLayout.LayoutParams qrCodeParams = new LinearLayout.LayoutParams(mScreenUnit * 37, mScreenUnit * 37);
        // With a unit of 10, the QR image is 370 by 370 pixels and sits 20 below the view above
        // it. The new LinearLayout params replace the view's old ones entirely, so any other
        // layout settings for it are dropped.
        qrCodeParams.setMargins(0, mScreenUnit * 2, 0, 0);
        qrCodeView.setLayoutParams(qrCodeParams);

        //调整标题调整边距
        ViewGroup.LayoutParams titleViewParams = titleView.getLayoutParams();
        // The title gets 4 units above it and 2 below; the bottom text further down mirrors this
        // with 2 above and 4 below.
        if (titleViewParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) titleViewParams).setMargins(
                    0,
                    mScreenUnit * 4,
                    0,
                    mScreenUnit * 2);
            titleView.requestLayout();
        }

        //调整底部信息边距
        ViewGroup.LayoutParams bottomTextViewParams = bottomTextView.getLayoutParams();
        if (bottomTextViewParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) bottomTextViewParams).setMargins(
                    0,
                    mScreenUnit * 2,
                    0,
                    mScreenUnit * 4);
            bottomTextView.requestLayout();
        }
    }
}
