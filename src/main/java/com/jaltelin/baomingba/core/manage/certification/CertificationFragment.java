/*
 * Shows one event voucher and lets an organizer validate it by long-pressing its QR code. On each
 * resume the presenter fetches the voucher; showCertification then either finishes the activity or
 * fills the views, removes the loading view and reveals the layout. QrImageLoadListener stores the
 * loaded QR bitmap and sets qrLoaded, which together with isOrganizer gates the confirm dialog.
 * ConfirmDialogListener then opens progressDialog, decodes the bitmap and asks the presenter to
 * validate, and the result or error callback dismisses that dialog. Status styling goes through
 * StatusUpdateTask on the UI thread, both after loading and when a matching VoucherStatusEvent
 * arrives.
 */
package com.jaltelin.baomingba.core.manage.certification;

import android.app.Service;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.BMBLoadingView;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.model.VoucherStatusEvent;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.CertificationModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.QrParseResult;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.zbar.lib.ZbarManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

public class CertificationFragment extends BMBBaseFragment implements View.OnClickListener, View.OnLongClickListener, CertificationView {

    /**
     * The package-visible fields here are read and written by the helper classes in this package
     * (dialog listeners, QrImageLoadListener, StatusUpdateTask), so they must stay non-private.
     */
    CertificationPresenter presenter;
    TextView statusView, serialView, serialTitleView, usernameView, usernameTitleView;
    ImageView statusImageView;
    TextView specView;
    ImageView qrView;
    /**
     * Argument key shared with CertificationActivity, which puts the event id under it before
     * calling newInstance.
     */
    final static String ARGS_EVENT_ID = "ARGS_EVENT_ID";
    private String mEventId;
    private TextView titleView;
    private TextView timeView;
    private TextView moneyView;
    private ViewGroup container;
    private BMBLoadingView loadingView;
    private Vibrator vibrator;

    /**
     * True when the voucher's organizer uid equals the signed-in user's id; set in fillData, it
     * picks the hint text and decides whether a long press can validate.
     */
    private boolean isOrganizer;
    /**
     * Set by QrImageLoadListener once the QR image has loaded; until then a long press on the QR
     * does nothing.
     */
    boolean qrLoaded = false;
    /**
     * Raw serial of the loaded voucher, without the display spaces; onEvent matches incoming
     * events against it.
     */
    private String serial;
    /**
     * Created by ConfirmDialogListener just before a validation request and dismissed by
     * showValidateResult or showValidateError, which both expect it to be assigned.
     */
    ProgressDialog progressDialog;
    /**
     * Bitmap delivered by the image loader; decodeQr reads the voucher content back from it and
     * returns null while it is unset.
     */
    Bitmap qrBitmap;

    /**
     * The args must carry ARGS_EVENT_ID, since onCreate reads the event id from getArguments().
     */
    public static CertificationFragment newInstance(Bundle args) {
        CertificationFragment fragment = new CertificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null id still reaches the presenter; openEventDetail skips navigation in that case.
        mEventId = getArguments().getString(ARGS_EVENT_ID);
        DebugLog.logInfo("DEVLOGTAG", "CertificationFragment : onCreate() mEventId = " + mEventId);

        // The presenter keeps this fragment as its view; setPresenter hands the presenter to the
        // base fragment.
        presenter = new CertificationPresenter(this);
        setPresenter(presenter);
        vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        // Registered here and unregistered in onDestroy; while registered, VoucherStatusEvent
        // events reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The content stays invisible until showCertification has data; meanwhile a loading view
        // fills the parent container.
        View view = inflater.inflate(R.layout.fragment_event_certification, container, false);
        view.setVisibility(View.INVISIBLE);
        bindViews(view);
        // The parent container is kept so showCertification can later remove the loading view from
        // it.
        this.container = container;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        loadingView = new BMBLoadingView(getContext());
        container.addView(loadingView, params);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the voucher status after returning from another
        // screen, and each reload runs fillData again.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        presenter.loadCertification(mEventId);
    }

    @Override
    public void showCertification(CertificationModel certi) {
        // A null model comes from an empty voucher list in CertificationLoadCallback and closes
        // the activity.
        if (certi == null)
            getActivity().finish();
        else {
            fillData(certi);
            container.removeView(loadingView);
            // getView() is null if the view was destroyed before the response arrived, so the
            // reveal is skipped then.
            if (getView() != null) getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showValidateResult(int status) {
        // Dismisses the progress dialog ConfirmDialogListener opened. Status 101 gets its message
        // with icon type 2; 104 and 102 each get their own message, and any other status a generic
        // one, all with icon type 1.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        SmartDialogBuilder builder = new SmartDialogBuilder(getActivity());
        if (status == 101) builder.setMessage("\u9a8c\u8bc1\u901a\u8fc7").setIconType(2).setPositiveText("\u786e\u5b9a").show();
        else if (status == 104) builder.setMessage("\u9a8c\u8bc1\u5931\u8d25\uff0c\u51ed\u8bc1\u5df2\u8fc7\u671f").setIconType(1).setPositiveText("\u786e\u5b9a").show();
        else if (status == 102) builder.setMessage("\u9a8c\u8bc1\u5931\u8d25\uff0c\u51ed\u8bc1\u5df2\u4f7f\u7528").setIconType(1).setPositiveText("\u786e\u5b9a").show();
        else builder.setMessage("\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5").setIconType(1).setPositiveText("\u786e\u5b9a").show();
    }

    @Override
    public void showValidateError(int code) {
        // Same dialog flow for a failed request: codes 101 and 204 get their own messages, and any
        // other code the generic retry message, all with icon type 1.
        if (progressDialog.isShowing()) progressDialog.dismiss();
        SmartDialogBuilder builder = new SmartDialogBuilder(getActivity());
        if (code == 101) builder.setMessage("\u5bf9\u4e0d\u8d77,\u4f60\u6ca1\u6709\u6743\u9650,\u8bf7\u63d0\u4f9b\u7ed9\u4e3b\u529e\u65b9\u5b8c\u6210\u9a8c\u8bc1").setIconType(1).setPositiveText("\u786e\u5b9a").show();
        else if (code == 204) builder.setMessage("\u9a8c\u8bc1\u5931\u8d25\uff0c\u4e8c\u7ef4\u7801\u5c5e\u4e8e\u65e0\u6548\u51ed\u8bc1").setIconType(1).setPositiveText("\u786e\u5b9a").show();
        else builder.setMessage("\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5").setIconType(1).setPositiveText("\u786e\u5b9a").show();
    }

    private void bindViews(View v) {
        titleView = (TextView) v.findViewById(R.id.certi_event_title);
        timeView = (TextView) v.findViewById(R.id.certi_start_time);
        moneyView = (TextView) v.findViewById(R.id.certi_money);
        serialTitleView = (TextView) v.findViewById(R.id.certi_serial_title);
        serialView = (TextView) v.findViewById(R.id.certi_serial);
        usernameTitleView = (TextView) v.findViewById(R.id.certi_username_title);
        usernameView = (TextView) v.findViewById(R.id.certi_username);
        statusView = (TextView) v.findViewById(R.id.certi_status);
        statusImageView = (ImageView) v.findViewById(R.id.certi_status_img);
        specView = (TextView) v.findViewById(R.id.certi_spec);
        qrView = (ImageView) v.findViewById(R.id.certi_qr);
        // A long press on the QR starts validation; a click on the event block opens the event
        // page.
        qrView.setOnLongClickListener(this);
        v.findViewById(R.id.certi_event_wrapper).setOnClickListener(this);

        // Forces a square QR view sized from the screen width; for example, a 1080 px wide screen
        // gives 594 x 594.
        int qrSize = getQrSize();
        ViewGroup.LayoutParams layoutParams = qrView.getLayoutParams();
        layoutParams.height = qrSize;
        layoutParams.width = qrSize;
        qrView.setLayoutParams(layoutParams);
    }

    private void fillData(CertificationModel certi) {
        DebugLog.logInfo("DEVLOGTAG", "CertificationFragment : initData() " + certi.getQrcodeURL());
        // The QR image is cached in memory only; QrImageLoadListener records the bitmap once it
        // has loaded.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        ImageLoader.getInstance().displayImage(certi.getQrcodeURL(), qrView, options, new QrImageLoadListener(this));
        isOrganizer = certi.getOrganizerUid().equals(AccountManager.getInstance().getAccountInfo().getUserId());

        titleView.setText(certi.getActivityTitle());
        // The start time is parsed by DateTimeUtils.toDate and printed by formatSafely with a
        // fixed pattern.
        timeView.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(certi.getStartTime()), "yyyy年MM月dd日 HH:mm"));

        int payPath = certi.getPayPath();
        double fee = certi.getCharge();
        SpannableString spannable;
        String first;
        int fontSize = getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_certi_money);
        int dark = ContextCompat.getColor(getContext(), R.color.certi_title);
        int red = ContextCompat.getColor(getContext(), R.color.font_cost);
        // Label selection where the first match wins: payPath 0, then payPath 1 or fee -1, then
        // payPath 2 with fee at least 0.01, then any other payPath with fee at least 0.01, else
        // the fallback label. Only the two priced branches add a span, drawing the currency sign
        // and amount in red at the larger size right after the label and its space. For example,
        // payPath 2 with fee 12.5 gives the label followed by ¥ and
        // MoneyUtil.formatTwoDecimals(12.5).
        if (payPath == 0) {
            first = "\u514d\u8d39\u6d3b\u52a8";
            spannable = new SpannableString(first);
            moneyView.setTextColor(dark);
        } else if (payPath == 1 || fee == -1) {
            first = "\u6d3b\u52a8\u540e\u518dAA";
            spannable = new SpannableString(first);
            moneyView.setTextColor(dark);
        } else if (payPath == 2 && fee >= 0.01f) {
            first = "\u73b0\u573a\u4ed8\u6b3e \u00A5" + MoneyUtil.formatTwoDecimals(fee);
            spannable = new SpannableString(first);
            spannable.setSpan(new TextAppearanceSpan(null, 0, fontSize,
                            ColorStateList.valueOf(red), null),
                    "\u73b0\u573a\u4ed8\u6b3e ".length(),
                    spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (fee >= 0.01f) {
            first = "\u7ebf\u4e0a\u652f\u4ed8 \u00A5" + MoneyUtil.formatTwoDecimals(fee);
            spannable = new SpannableString(first);
            spannable.setSpan(new TextAppearanceSpan(null, 0, fontSize,
                            ColorStateList.valueOf(red), null),
                    "\u7ebf\u4e0a\u652f\u4ed8 ".length(),
                    spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            first = "\u514d\u8d39";
            spannable = new SpannableString(first);
            moneyView.setTextColor(dark);
        }

        // The priced cases match exactly the fee and payPath test below. Concatenating the
        // SpannableString with the bracketed description yields plain text and drops the earlier
        // span, so the span is set again from index 5 (four label characters plus a space) to the
        // end of first. The other cases append the description to the plain label.
        if (!StringUtil.isBlank(certi.getDescription())) {
            if (fee >= 0.01f && payPath != 0 && payPath != 1) {
                String rest = " （" + certi.getDescription() + "）";
                spannable = new SpannableString(spannable + rest);
                spannable.setSpan(new TextAppearanceSpan(null, 0, fontSize,
                            ColorStateList.valueOf(red), null),
                        5, first.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                moneyView.setText(spannable);
            } else moneyView.setText(first + " （" + certi.getDescription() + "）");
        } else moneyView.setText(spannable);

        // Display form only: after each run of four word characters a space is inserted, and the
        // search resumes past it with a fresh matcher on the edited builder. For example,
        // ABCDEFGHIJ becomes ABCD EFGH IJ, and an eight-character serial ends with a trailing
        // space. The serial field keeps the unspaced value.
        serial = certi.getSerial();
        StringBuilder builder = new StringBuilder(serial);
        int start = 0;
        Pattern pattern = Pattern.compile("[\\w]{4}");
        Matcher matcher = pattern.matcher(builder);
        // insert a space after every group of four characters
        while (matcher.find(start)) {
            builder.insert(matcher.end(), " ");
            start = matcher.end() + 1;
            matcher = pattern.matcher(builder);
        }
        serialView.setText(builder.toString());
        usernameView.setText(certi.getApplicantName());
        updateStatus(certi.getStatus());
        // The hint text follows isOrganizer, matching the long-press gate in showValidateDialog.
        if (isOrganizer) specView.setText("长按二维码完成验证");
        else specView.setText("请主办方使用报名吧APP扫二维码验票");
    }

    private void updateStatus(int status) {
        // Posted with runOnUiThread because onEvent may call this off the main thread; when called
        // from fillData, which is already on the UI thread, it runs at once.
        getActivity().runOnUiThread(new StatusUpdateTask(this, status));
    }

    private void showValidateDialog() {
        // Only an organizer with a loaded QR bitmap gets the dialog; otherwise the long press is
        // ignored.
        if (!qrLoaded || !isOrganizer) return;
        vibrate();
        SmartDialogBuilder builder = new SmartDialogBuilder(getActivity());
        builder.setMessage("使用活动凭证")
                .setPositiveText("确定").setNegativeText("取消")
                .setPositiveListener(new ConfirmDialogListener(this))
                .setNegativeListener(new CancelDialogListener(this))
                .show();
    }

    private void vibrate() {
        // A short 60 ms pulse signals that the long press was recognised.
        vibrator.vibrate(60);
    }

    private int getQrSize() {
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        return (int) (size.x * 0.55);
    }

    /**
     * Reads the serial back from the displayed QR image rather than from the serial field: the
     * bitmap is converted to YUV and the whole frame is scanned by ZbarManager. If decoding
     * throws, result keeps its initial literal. The text then goes through UrlUtils.parseQrCode
     * and is returned only when it parses as a CERTIFICATION code; otherwise, or when there is no
     * bitmap, the caller gets null.
     */
    final String decodeQr() {
        if (qrBitmap == null) return null;
        Bitmap bitmap = qrBitmap;
        byte[] yuv = ImageUtils.bitmapToYuv(bitmap.getWidth(), bitmap.getHeight(), bitmap);
        final ZbarManager zbar = new ZbarManager();
        String result = "qr";
        try {
            result = zbar.decode(yuv, bitmap.getWidth(), bitmap.getHeight(), false
                    , 0, 0, bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        final QrParseResult parsedResult = UrlUtils.parseQrCode(result, null);
        return (parsedResult != null && parsedResult.getType() == UrlUtils.QRType.CERTIFICATION) ? parsedResult.getContent() : null;
    }

    /**
     * EventBus calls this for each posted VoucherStatusEvent while the fragment is registered; the
     * status change goes through updateStatus, which moves it onto the UI thread.
     */
    public void onEvent(VoucherStatusEvent voucherStatus) {
        // Only events whose voucher serial equals this voucher's raw serial apply.
        if (serial != null && serial.equals(voucherStatus.getVoucherSerial()))
            updateStatus(voucherStatus.getStatus());
    }

    @Override
    public void onClick(View v) {
        // Only the event block is handled; clicks on other views are ignored.
        switch (v.getId()) {
            case R.id.certi_event_wrapper:
                openEventDetail();
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.certi_qr:
                showValidateDialog();
                break;
        }
        // Returns false, so the long press is not reported as consumed.
        return false;
    }

    private void openEventDetail() {
        // Without an event id nothing opens.
        if (mEventId != null)
            EventDetailPageActivity.startWithStat(getActivity(), mEventId, null);
    }
}
