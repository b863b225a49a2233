package com.jaltelin.baomingba.core.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * 我的二维码: the user's personal QR code with name and address. Save keeps the card as a picture;
 * the bottom line opens the scanner to scan someone else's code (camera permission, request 121).
 * Extras: INTENT_USER_SHOWNAME, INTENT_USERADDRESS.
 */
public class UserQrcodeActivity extends BMBBaseActivity implements View.OnClickListener {

    ImageView qrImage;
    private View qrcodeLayout;
    private String showName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_qr_code);

        showName = getIntent().getStringExtra("INTENT_USER_SHOWNAME");
        String address = getIntent().getStringExtra("INTENT_USERADDRESS");

        qrcodeLayout = findViewById(R.id.qrcode_layout);
        qrImage = (ImageView) findViewById(R.id.qrcode);
        ((TextView) findViewById(R.id.title)).setText(showName);
        ((TextView) findViewById(R.id.display_type)).setText(address);
        TextView scanView = (TextView) findViewById(R.id.display_type2);
        scanView.setText("扫一扫");
        scanView.setOnClickListener(this);
        findViewById(R.id.whole_page).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);

        AccountManager.getInstance().loadQrCode(new QrcodeImageCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.whole_page:
            case R.id.close:
                finish();
                break;
            case R.id.save:
                ImageUtils.saveQrCode(this, qrcodeLayout, showName + "_二维码");
                break;
            case R.id.display_type2:
                openScanner();
                break;
            default:
                break;
        }
    }

    private void openScanner() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, BMBCaptureActivity.class));
        } else {
            new SmartDialogBuilder(this).setMessage("扫一扫需要您授予相机权限")
                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setNegativeText(getString(R.string.dialog_negative_cancel))
                    .setPositiveListener(new CameraPermissionClickListener(this)).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 121) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, BMBCaptureActivity.class));
            } else {
                ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
