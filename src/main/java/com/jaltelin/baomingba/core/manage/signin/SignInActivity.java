/*
 * Sign-in hub for one event, opened with the event id and title as intent extras. onCreate binds
 * views, sizes the QR area from SharedState.firstValue, wires the clicks and requests the event QR
 * code, whose result QrCodeCallback writes back into qrCodeUrl and mQrCode. A tap either starts
 * the scanner (after a CAMERA permission check that uses request code 103), opens manual key entry
 * for the same event, or saves the QR area as an image. The permission answer returns through
 * onRequestPermissionsResult, which opens the scanner if access was granted.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInActivity extends BMBBaseActivity implements View.OnClickListener {

    @Bind(R.id.scan_sign_up_qr_wrapper)
    View mScanSignUpQRWrapper;
    @Bind(R.id.manual_input_code_wrapper)
    View mManualInputWrapper;
    @Bind(R.id.qr_save_area)
    View mQrSaveArea;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.qr_code)
    ImageView mQrCode;
    @Bind(R.id.save)
    View mSave;

    /**
     * Package-private so QrCodeCallback can store the loaded image URL here.
     */
    String qrCodeUrl;
    private String eventId;
    private String eventTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Binding must come before applyLayoutSizes and bindClickListeners, because both
        // dereference the bound fields.
        ButterKnife.bind(this);
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        eventTitle = getIntent().getStringExtra("INTENT_EVENT_TITLE");
        applyLayoutSizes();
        bindClickListeners();
        loadQrCode();
    }

    private void applyLayoutSizes() {
        mTitle.setText(eventTitle);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mQrSaveArea.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, firstValue 1080 gives
        // 8640 / 100 = 86 px of top and bottom padding.
        int padding = SharedState.firstValue * 8 / 100;
        mQrSaveArea.setPadding(0, padding, 0, padding);
        mQrSaveArea.setLayoutParams(params);

        int ratio = 56;
        // 56% of firstValue: 1080 * 56 = 60480, and 60480 / 100 = 604 px, used for both width and
        // height, so the QR image stays square.
        int size = SharedState.firstValue * ratio / 100;
        // The params are changed in place without setLayoutParams. This runs in onCreate, before
        // the first layout pass, which then uses the new size.
        ViewGroup.LayoutParams l = mQrCode.getLayoutParams();
        l.width = size;
        l.height = size;
    }

    private void bindClickListeners() {
        mScanSignUpQRWrapper.setOnClickListener(this);
        mManualInputWrapper.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    private void loadQrCode() {
        // The request runs on the io scheduler and is observed on the main thread, because
        // QrCodeCallback touches views.
        HttpClient.getService()
                .getEventQrCode(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_sign_up_qr_wrapper:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // When the system would not show a rationale (on the first request, or after
                    // the user chose not to be asked again), the app's own dialog is shown first
                    // and its confirm button requests the permission. Otherwise the request is
                    // made directly.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        //通知用户
                        new SmartDialogBuilder(this)
                                .setMessage("报名吧需要获得相机权限")
                                .setPositiveText(getString(R.string.dialog_positive_confirm))
                                .setNegativeText(getString(R.string.dialog_negative_cancel))
                                .setPositiveListener(new CameraPermissionListener(this))
                                .show();
                    } else {
                        // This uses the same request code 103 as CameraPermissionListener, so both
                        // paths end in the same result handler.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 103);
                    }
                } else {
                    // With the permission already granted, the scanner opens at once.
                    Intent intent = new Intent(this, BMBCaptureActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.manual_input_code_wrapper:
                Intent intent = new Intent(this, SignInManuallyActivity.class);
                // The event id is passed under the same extra key that SignInManuallyActivity
                // reads.
                intent.putExtra("INTENT_EVENT_ID", eventId);
                startActivity(intent);
                break;
            case R.id.save:
                // The padded area is passed, not just the image view, so the saved picture
                // includes the surrounding space. The name joins the event title and the sign-in
                // subtitle with an underscore.
                ImageUtils.saveQrCode(this, mQrSaveArea, eventTitle + "_" + getString(R.string.manage_event_signin_qr_subtitle));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                // An empty result array is treated as a denial; Android returns one when the
                // request is interrupted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开二维码扫描
                    Intent signInQRIntent = new Intent(this, BMBCaptureActivity.class);
                    startActivity(signInQRIntent);
                } else {
                    ToastUtil.show(SignInActivity.this, "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                // Request codes other than 103 are left to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
