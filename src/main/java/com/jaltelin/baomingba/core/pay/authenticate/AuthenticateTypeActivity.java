/*
 * Lets the user pick one of three authentication types and opens AuthenticateInfoActivity for that
 * type. onCreate binds the views, attaches a presenter, covers the container with a loading view
 * and requests the current authentication info. The callback onFetchMessageDetailSucc stores the
 * returned model, status, id, flag and update permission, and may dim the two buttons that do not
 * match the existing type. goAuthenticate sends the stored state as extras. A RESULT_OK from any
 * of the three request codes passes its "pay" extra on to this activity's caller, and then the
 * activity finishes.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.AuthenticateModel;
import com.jaltelin.baomingba.network.response.pay.AuthenticateInfoResponse;

public class AuthenticateTypeActivity extends BMBBaseActivity implements View
        .OnClickListener,IAuthenticateInfoView {
    private AuthenticatePresenter mPresenter;

    /**
     * There is one request code per button, and onActivityResult relays a result only for these
     * three codes.
     */
    private static final int REQUEST_AUTHENTICATE_USER = 100;
    private static final int REQUEST_AUTHENTICATE_COMPANY = 101;
    private static final int REQUEST_AUTHENTICATE_ORG = 102;
    /**
     * These fields are filled from the fetched response and keep their defaults (false and 0, with
     * a null model) until onFetchMessageDetailSucc stores them. goAuthenticate sends whatever they
     * hold at the moment of the click.
     */
    private boolean canUpdate;
    private int status;
    private int mtype;
    private int authId;
    private int mAuthFlag;
    private AuthenticateModel mAuthenticateModel;
    @Bind(R.id.authenticate_user)
    Button userButton;
    @Bind(R.id.authenticate_company)
    Button companyButton;
    @Bind(R.id.authenticate_org)
    Button orgButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_type);
        ButterKnife.bind(this);
        mPresenter = new AuthenticatePresenter(this);
        setPresenter(mPresenter);
        // The loading view stays over R.id.container until one of the detail-fetch callbacks calls
        // dismissLoadingView.
        showLoadingView(R.id.container);
        mPresenter.fetchAuthenticateInfo();
        // Listeners are attached right after the fetch starts, so a tap before the response
        // arrives sends the default field values.
        initListener();
    }


    public void initListener() {
        userButton.setOnClickListener(this);
        companyButton.setOnClickListener(this);
        orgButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen screen's "pay" extra (0 if absent) is copied into a new result intent, and
        // finishing hands that result back to whoever started this activity.
        if (resultCode == Activity.RESULT_OK && (REQUEST_AUTHENTICATE_USER == requestCode ||REQUEST_AUTHENTICATE_COMPANY == requestCode || REQUEST_AUTHENTICATE_ORG == requestCode)) {
            int payType = data.getIntExtra("pay", 0);
            Intent intent = new Intent();
            intent.putExtra("pay", payType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authenticate_user:
                // The type numbers 1, 2 and 3 passed here are the same values that
                // onFetchMessageDetailSucc compares mtype against.
                goAuthenticate(1, REQUEST_AUTHENTICATE_USER);
                break;
            case R.id.authenticate_company:
                goAuthenticate(2, REQUEST_AUTHENTICATE_COMPANY);
                break;
            case R.id.authenticate_org:
                goAuthenticate(3, REQUEST_AUTHENTICATE_ORG);
                break;
        }
    }


    /**
     * type goes out as the "type" extra, and action is used as the request code so that
     * onActivityResult can recognise the return.
     */
    public void goAuthenticate(int type, int action) {
        Intent intent = new Intent(this, AuthenticateInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("authId", authId);
        intent.putExtra("authFlag", mAuthFlag);
        intent.putExtra("status", status);
        intent.putExtra("canUpdate", canUpdate);
        intent.putExtra("authenticate", mAuthenticateModel);
        startActivityForResult(intent, action);
    }


    /**
     * This screen reacts only to the detail-fetch callbacks, so the remaining callbacks are left
     * empty.
     */
    @Override
    public void onFetchAuthenticateDoneSucc(AuthenticateInfoResponse response) {

    }

    @Override
    public void onFetchAuthenticateDoneFail(String description) {

    }




    @Override
    public void onSaveMessageSucc(int result) {

    }

    @Override
    public void onSaveMessageFail(String error) {

    }

    /**
     * If the response carries no authentication model, every stored field keeps its earlier value,
     * which is the default if nothing was stored before.
     */
    @Override
    public void onFetchMessageDetailSucc(AuthenticateInfoResponse response) {
        if (null != response.getAuthenticate()) {
            mAuthenticateModel = response.getAuthenticate();
            status = mAuthenticateModel.getStatus();
            mtype = mAuthenticateModel.getType();
            authId =  mAuthenticateModel.getId();
            mAuthFlag = response.getAuthFlag();
            canUpdate = response.isCanUpdate();

        }

        // When updating is allowed and status is nonzero, the two buttons other than the existing
        // type are set to 30% opacity and made non-clickable. For example, mtype 2 leaves only
        // companyButton active. Any mtype other than 1, 2 or 3 changes nothing.
        if (canUpdate && status != 0) {
            switch (mtype){
                case 1:
                    companyButton.setAlpha(0.3f);
                    companyButton.setClickable(false);
                    orgButton.setAlpha(0.3f);
                    orgButton.setClickable(false);
                    break;
                case 2:
                    userButton.setAlpha(0.3f);
                    userButton.setClickable(false);
                    orgButton.setAlpha(0.3f);
                    orgButton.setClickable(false);
                    break;
                case 3:
                    userButton.setAlpha(0.3f);
                    userButton.setClickable(false);
                    companyButton.setAlpha(0.3f);
                    companyButton.setClickable(false);
                    break;

            }
        }
        // The loading view is removed on this success path, and also on the failure path below.
        dismissLoadingView();
    }

    @Override
    public void onFetchMessageDetailFail(String description) {
        dismissLoadingView();
        // The failure description is shown to the user as a short toast.
        ToastUtil.show(this, description, Toast.LENGTH_SHORT);
    }
    @Override
    public void onValidateMsgSent() {

    }

    @Override
    public void onValidateMsgSentFail(String description) {

    }
}
