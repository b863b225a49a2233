/*
 * Receives WeChat SDK callbacks for auth and share requests. A caller stores the request type and
 * a random state string in static fields, then sends the request. When WeChat starts this
 * activity, handleIntent routes the result to onResp. onResp accepts an auth code only if its
 * state matches the stored one, then passes the code to the presenter to log in or bind. The
 * presenter answers through the WXEntryView callbacks, which close the loading dialog, show the
 * outcome and finish the activity.
 */
package com.jaltelin.baomingba.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.security.SecureRandom;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.WeixinBoundEvent;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面
 *
 */
public class WXEntryActivity extends Activity implements WXEntryView, IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * Static so it keeps its value between the sending side and the instance WeChat launches. The
     * default of 103 makes onResp simply close.
     */
    private static int requestType = 103;
    /**
     * One-time value. onResp clears it after a match, so a repeated response with the same state
     * is rejected.
     */
    private static String expectedState;

    private WxEntryPresenter presenter;
    private com.jaltelin.baomingba.component.customView.ProgressDialog loadingDialog;

    /**
     * Stores the request type and makes a fresh state, which it returns to the caller to send with
     * the request.
     */
    public static String setRequestType(int type) {
        requestType = type;
        expectedState = newState();
        return expectedState;
    }

    /**
     * Produces 16 secure random bytes as 32 lowercase hex chars. The & 0xff turns byte -1 into
     * 255, so it prints as "ff" instead of a sign-extended value.
     */
    private static String newState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLog.logInfo("BMB", "WXEntryActivity taskid : " + getTaskId());
        super.onCreate(savedInstanceState);

        presenter = new WxEntryPresenter(this);
        presenter.onCreate();

        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Hands the launching intent to the SDK, which calls onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the newest intent before handing it to the SDK.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    private void bindWeixin(final String code, String state) {
        this.loadingDialog = new ProgressDialogBuilder(this).setTitle("正在绑定").show();
        presenter.bindWeixinAccount(code, state);
    }

    private void loginWithWeixin(final String code, String state) {
        this.loadingDialog = new ProgressDialogBuilder(this).setTitle("正在登录").show();
        presenter.loginWithWeixin(code, state);
    }

    @Override
    public void onResp(BaseResp resp) {
        String fromCode;
        String fromState;
        DebugLog.logInfo("BMB", "onResp!!!!!!");
        // 101: bind WeChat, 102: log in with WeChat
        if (requestType == 101 || requestType == 102) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (resp instanceof SendAuth.Resp) {
                        SendAuth.Resp sendAuth = (SendAuth.Resp) resp;
                        fromCode = sendAuth.code;
                        fromState = sendAuth.state;
                        DebugLog.logInfo("BMB", "code received, state: " + fromState);
                        // A missing pending state or a mismatched one closes the activity without
                        // calling the presenter.
                        if (expectedState == null || !expectedState.equals(fromState)) {
                            finish();
                            break;
                        }
                        // Cleared before the network call, so the state can be used only once.
                        expectedState = null;
                        if(requestType == 102) {
                            loginWithWeixin(fromCode, fromState);
                        } else if(requestType == 101) {
                            bindWeixin(fromCode, fromState);
                        }
                    } else if (resp instanceof SendMessageToWX.Resp) {
                        ToastUtil.show(this, "分享成功", Toast.LENGTH_SHORT);
                        finish();
                    }
                    break;
                // Any non-OK errCode closes the activity without a message.
                default:
                    if (resp instanceof SendAuth.Resp) {
                    }
                    finish();
                    break;
            }
        } else {
            finish();
            // Closes with anim_still for both the enter and exit transitions.
            overridePendingTransition(R.anim.anim_still, R.anim.anim_still);
        }
    }

    public static void startWeixinAuth(Context context) {

        final boolean isInstalled = AppUtil.isWeChatInstalled(context);

        if (!isInstalled) {
            ToastUtil.show(context, "未安装微信", Toast.LENGTH_SHORT);
            return;
        }

        // This also stores a state, but the line after req.state is set replaces it, so onResp
        // checks the state that is actually sent.
        WXEntryActivity.setRequestType(101);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = newState();
        expectedState = req.state;
        // Sends through the application-wide wxApi; success or failure is only logged.
        if (BMBApplication.wxApi.sendReq(req)) {
            DebugLog.logInfo("BMB", "send Weixin Req success");
        } else {
            DebugLog.logInfo("BMB", "send Weixin Req failure");
        }

    }

    @Override
    public void onBindSuccess() {
        // Like the other view callbacks, this dismisses the dialog that bindWeixin or
        // loginWithWeixin created before calling the presenter.
        loadingDialog.dismiss();
        AccountManager.getInstance().setWeixinBound(true);
        de.greenrobot.event.EventBus.getDefault().post(new WeixinBoundEvent());
        finish();
    }

    @Override
    public void onBindFailed(String message) {
        loadingDialog.dismiss();
        ToastUtil.show(this, "绑定微信失败 " + message, Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onPhoneChecked(boolean needBindPhone) {
        loadingDialog.dismiss();
        // The presenter checks the login state again, which leads to one of the login callbacks.
        presenter.checkLoginState();
    }

    @Override
    public void onLoginError(NetworkResponse error) {
        loadingDialog.dismiss();
        // Code 152 opens the banned dialog and code 6004 the deregistered dialog. Each passes a
        // callback holding this activity; any other code shows a toast and closes.
        if(error.getCode() == 152)
            com.jaltelin.baomingba.account.AccountManager.showBannedDialog(this, new WxFinishOnSuccessCallback(WXEntryActivity.this));
        else if(error.getCode() == 6004)
            com.jaltelin.baomingba.account.AccountManager.showDeregisteredDialog(this, new WxFinishOnFailureCallback(WXEntryActivity.this));
        else {
            ToastUtil.show(this, "微信登录失败", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void onLoginSuccess(PersonInfo personInfo) {
        loadingDialog.dismiss();
        // Passes the returned PersonInfo to LoginActivity with INTENT_RETURN_FROM set to 1.
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("USER_LOGIN_INFO", personInfo);
        i.putExtra("INTENT_RETURN_FROM", 1);
        startActivity(i);
        finish();
    }

    @Override
    public void onLoginRejected(String message) {
        loadingDialog.dismiss();
        ToastUtil.show(this, message, Toast.LENGTH_SHORT);
        // After the rejection message, LoginActivity is opened without extras.
        Intent i = new Intent(this, LoginActivity.class);
        startActivity(i);
        finish();
    }

}
