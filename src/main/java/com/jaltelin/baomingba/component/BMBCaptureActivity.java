/*
 * Reacts to a decoded QR code according to its parsed type. It can verify an e-voucher, open an
 * organization or event page, ask to bind the account to an organization, sign in, confirm a
 * sign-up, or pass the raw text to NavigationUtils. Requests go through HttpClient's service, run
 * on the io scheduler, and are observed on the main thread by callback objects that receive this
 * activity. The package-private final methods are reachable from those callback classes in this
 * package. Picking from the album uses request code 1, and onActivityResult then decodes the
 * chosen image on a new thread.
 */
package com.jaltelin.baomingba.component;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.QrParseResult;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.utils.UrlUtils.QRType;
import com.zbar.lib.CaptureActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BMBCaptureActivity extends CaptureActivity {

    /**
     * Content of the last parsed code; later requests (sign-in, sign-up check, event sign-in) read
     * it instead of taking a parameter.
     */
    String code;
    Bitmap bitmap;

    @Override
    public void handleDecode(String url) {
        // Typed codes are checked first; sign-in and sign-up codes are only taken from http URLs
        // that parse as valid, and anything left falls through to generic handling.
        QrParseResult result = UrlUtils.parseQrCode(url, null);
        code = result.getContent();
        if (result.getType() == UrlUtils.QRType.CERTIFICATION) {
//          如果是凭证二维码进行验票
            verifyCertificate(code);
        } else if (result.getType() == UrlUtils.QRType.ORG) {
//          跳转到组织页面
            OrganizationProfileActivity.start(this, code);
            // Branches that open another screen finish this activity; the voucher, bind, sign-in
            // and sign-up branches keep it open while their dialog or request runs.
            finish();
        } else if (result.getType() == UrlUtils.QRType.GRAB_TICKET) {
            Intent intent = new Intent(this, EventDetailPageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", code);
            startActivity(intent);
            finish();
        } else if (result.getType() == UrlUtils.QRType.BIND_ORG) {
//          绑定个人账号与组织
            bindOrganization();
        } else if(!UrlUtils.isNotHttpUrl(url) && isSignInCode(result)) {
//          如果是签到码url进行处理
            signIn();
        } else if (!UrlUtils.isNotHttpUrl(url) && isSignUpCode(result)) {
//          如果是确认报名码url进行处理
            confirmSignUp();
        } else{
//          处理二维码出现的结果。（展示出去）
            NavigationUtils.handleScannedUrl(this, url);
            finish();
        }
    }

    @Override
    public void onNoCodeFound() {
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        builder.setContent("图片中未识别到二维码").setPositiveText("确定").setPositiveListener(new NoOpCaptureDialogListener(this)).show();
    }

    /**
     * 选择图片进行处理
     */
    @Override
    public void pickFromAlbum() {
        // Picking requires login; otherwise the login screen opens and no picker starts.
        if (UserPrefs.getInstance().isLoggedIn()) {
            Intent intent = new Intent();
            intent.setAction("com.jaltelin.baomingba.ACTION_MULTIPLE_PICK");
            intent.putExtra("INTENT_SELECT_LIMIT", 1);
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(intent, 1);
        } else {
            LoginActivity.start(this);
        }
    }

    private boolean isSignInCode(QrParseResult result) {
        return result.isValid() &&
                QRType.SIGNIN == result.getType();
    }

    private boolean isSignUpCode(QrParseResult result) {
        return result.isValid() &&
                QRType.SIGNUP == result.getType();
    }

    /**
     * 确认是否报名
     */
    private void confirmSignUp() {
        SmartDialogBuilder dialogBuilder = new SmartDialogBuilder(this);
        HttpClient.getService()
                .checkMessageStaticSignup(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanSignUpCallback(this, dialogBuilder));
    }

    /**
     * 请求签到
     */
    private void signIn() {
        requestSignIn();
    }

    /**
     * 扫描二维码请求签到
     */
    private void requestSignIn() {
        HttpClient.getService()
                .getEventSignin(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanResultCallback(this));
    }

    /**
     * 获取活动详情，进而处理签到逻辑
     *
     * @param eventIdFromQRCode 二维码中的eventId
     */
    private void fetchEventDetail(String eventIdFromQRCode) {
        // A thirdValue of 0 falls back to role 5; e.g. thirdValue 3 sends 3, thirdValue 0 sends 5.
        int role = SharedState.thirdValue == 0
                ? 5
                : SharedState.thirdValue;

        HttpClient.getService()
                .getEventDetail(eventIdFromQRCode, role ,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventDetailCallback(this));
    }

    /**
     * An event already marked signed-in only gets a notice; otherwise a progress dialog opens and
     * signInEvent is sent with the scanned code, with the dialog, builder and model handed to
     * SignInCallback.
     */
    final void showSignInResult(final EventDetailModel model) {
        SmartDialogBuilder dialogBuilder = new SmartDialogBuilder(this);
        if (model.getUserStatus().isSignedIn()) {
            dialogBuilder.setContent("已成功签到，无须重复签到")
                    .setIconType(1)
                    .setPositiveText("确定")
                    .setPositiveListener(new FinishOnDismissListener(this))
                    .show();
        } else {
            ProgressDialog progress = new ProgressDialogBuilder(this)
                    .setTitle("正在签到...")
                    .show();
            HttpClient.getService()
                    .signInEvent(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignInCallback(this, progress, dialogBuilder, model));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                // Decoding runs off the main thread on a plain Thread started for each pick.
                new Thread(new ImageDecodeTask(this, data)).start();
            }
        }
    }

    /**
     * Signs in to the event a scanned sign-in code belongs to: loads the event, then
     * showSignInResult signs in unless the user already is.
     */
    final void signInAfterSignUp(String eventId) {
        fetchEventDetail(eventId);
    }

    /**
     * 验证凭证二维码
     */
    private void verifyCertificate(String url) {

        // Scanning stops before the request so another code is not decoded while this voucher is
        // checked; the waiting dialog goes to ValidateCertCallback.
        stopScanning();
        ProgressDialog waiting = new ProgressDialogBuilder(this).setTitle("验票中...").show();
        HttpClient.getService()
                .validateEvoucher(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValidateCertCallback(this, waiting));
    }

    /**
     * 绑定组织二维码
     */
    private void bindOrganization() {
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        // The dialog is not cancelable, so the user must choose confirm or cancel, each with its
        // own listener.
        builder.setContent("是否同意将个人账号同该组织号绑定？")
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setNegativeText(getString(R.string.dialog_negative_cancel))
                .setPositiveListener(new CaptureBindDialogListener(this))
                .setNegativeListener(new BindCancelDialogListener((this)))
                .setCancelable(false)
                .show();
    }

    final void showCertificateResult(int cerStatus) {
        DebugLog.logInfo("SCANLOGTAG", "BMBCaptureActivity parseCertificateOnSuccess cerStatus = " + cerStatus);
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        // Status mapping: 101 success, 104 expired, 102 already used, 103 invalid, anything else a
        // retry message; each dialog has its own positive listener.
        if (101 == cerStatus) {
            builder.setContent("验证成功")
                    .setIconType(2)
                    .setPositiveText("确定")
                    .setPositiveListener(new ScanSuccessListener(this))
                    .setCancelable(false)
                    .show();
        } else if (104 == cerStatus) {
            builder.setContent("验证失败，凭证已过期").setIconType(1).setPositiveText("确定").setPositiveListener(new ScanCancelListener(this)).setCancelable(false).show();
        } else if (102 == cerStatus) {
            builder.setContent("验证失败，凭证已使用").setIconType(1).setPositiveText("确定").setPositiveListener(new ScanCertUsedListener(this)).setCancelable(false).show();
        } else if (103 == cerStatus) {
            builder.setContent("验证失败，二维码属于无效凭证").setIconType(1).setPositiveText("确定").setPositiveListener(new ScanDismissListener(this)).setCancelable(false).show();
        } else {
            builder.setContent("验证失败，请稍后重试").setIconType(1).setPositiveText("确定").setPositiveListener(new ScanCloseListener(this)).setCancelable(false).show();
        }
    }

    /**
     * 向组织发起验证，验证图片是否为有效凭证，服务器返回错误
     */
    final void showCertificateError(int errorCode) {
        DebugLog.logInfo("SCANLOGTAG", "BMBCaptureActivity parseCertificateOnFailure errorCode = " + errorCode);
        SmartDialogBuilder builder = new SmartDialogBuilder(this);
        // Error codes use a separate mapping from showCertificateResult: here 101 means no
        // permission, 204 and 110 mean an invalid voucher, and anything else a retry message.
        if (errorCode == 101) {
            builder.setContent("对不起,你没有权限,请提供给主办方完成验证").setPositiveText("确定").setPositiveListener(new ScanPromptListener(this)).setCancelable(false).show();
        } else if (errorCode == 204||errorCode==110) {
            builder.setContent("验证失败，二维码属于无效凭证").setIconType(1).setPositiveText("确定").setPositiveListener(new ScanInvalidCertListener(this)).setCancelable(false).show();
        } else {
            builder.setContent("验证失败，请稍后重试").setIconType(1).setPositiveText("确定").setPositiveListener(new ScanHintListener(this)).setCancelable(false).show();
        }
    }
}
