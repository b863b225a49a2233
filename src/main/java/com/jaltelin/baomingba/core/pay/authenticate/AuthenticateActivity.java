/*
 * Shows the membership authentication page and decides what its button does. onCreate reads the
 * account's AuthenticateStatus once, and initView shows the fee on the button. A click shows a
 * toast if authentication is approved or pending; otherwise it opens AuthenticateTypeActivity for
 * a result. An OK result from that screen shows a loading view and opens MainActivity.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.model.AuthenticateStatus;

public class AuthenticateActivity extends BMBBaseActivity {

    @Bind(R.id.fast_authenticate)
    Button btnView;
    @Bind(R.id.introduce_scrollview)
    ScrollView scrollView;

    private static final int REQUEST_FAST_AUTHENTICATE = 100;
    private AuthenticateStatus mAuthenticateStatus;
    private AuthenticateActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so toMainPage can build its Intent from this activity.
        instance = this;
        setContentView(R.layout.activity_authenticate_show);
        ButterKnife.bind(this);
        // Read only here, so a status change while this screen is open is not seen by
        // fastAuthenticate.
        mAuthenticateStatus = AccountManager.getInstance().getAccountInfo().getAuthenticateStatus();
        initView();
    }

    private void initView() {
        // A null status or a fee of zero or less leaves the button text from the layout.
        if (null != mAuthenticateStatus && mAuthenticateStatus.getAuthFee() > 0) {
            String text = "立即认证（" + mAuthenticateStatus.getAuthFee() + "元）";
            btnView.setText(text);
        }
    }

    @OnClick(R.id.fast_authenticate)
    public void fastAuthenticate() {
        // With no status at all, the user goes straight to choosing an authentication type.
        if (null == mAuthenticateStatus) {
            startActivityForResult(new Intent(this, AuthenticateTypeActivity.class), REQUEST_FAST_AUTHENTICATE);
            return;
        }
        int applyStatus = mAuthenticateStatus.getAuthStatus();
        int activeV2 = mAuthenticateStatus.getAuthFlag();
        int activeV2Limit = mAuthenticateStatus.getAuthLimit();
        // A limit of 0 counts as 4. With status 2, flag 4 and limit 0, the flag equals the limit,
        // so no toast is shown and the type screen opens. With flag 3 instead, the toast blocks a
        // repeat.
        if (applyStatus == 2 && activeV2 != (activeV2Limit == 0 ? 4 : activeV2Limit)) {
            ToastUtil.showToast(this, "您的会员认证已审核通过，请勿重复认证", 0);
        } else if (applyStatus == 1) {
            ToastUtil.showToast(this, "您申请的会员认证正在审核，请勿重复认证", 0);
        } else {
            startActivityForResult(new Intent(this, AuthenticateTypeActivity.class), REQUEST_FAST_AUTHENTICATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and unknown request codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_FAST_AUTHENTICATE:
                    showLoadingView(R.id.container);
                    toMainPage();
                    break;
            }
        }
    }

    public void toMainPage() {
        Intent intent = new Intent(instance, MainActivity.class);
        // The extra asks MainActivity to open the tab with index 3.
        intent.putExtra("INTENT_TAB_INDEX", 3);
        startActivity(intent);
    }


}
