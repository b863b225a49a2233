/*
 * Shows a finished authentication record: it reads an authId from the launching Intent, asks
 * AuthenticatePresenter for the record, and fills the screen when onFetchAuthenticateDoneSucc
 * arrives. A loading view covers the container from onCreate until either done callback dismisses
 * it. Personal records show a masked name and ID number, while enterprise and organization records
 * show their org name and code. An update link opens AuthenticateActivity when the limit check
 * passes, and the other IAuthenticateInfoView callbacks have no work here.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.AuthenticateModel;
import com.jaltelin.baomingba.network.response.pay.AuthenticateInfoResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;

public class AuthenticateDoneActivity extends BMBBaseActivity implements View.OnClickListener,IAuthenticateInfoView{
    @Bind(R.id.auth_done_img)
    ImageView authDoneImg;
    @Bind(R.id.org_user_name_tip)
    TextView orgUserNameTip;
    @Bind(R.id.org_user_name_info)
    TextView orgUserNameInfo;
    @Bind(R.id.org_user_code_tip)
    TextView orgUserCodeTip;
    @Bind(R.id.org_user_code_info)
    TextView orgUserCodeInfo;
    @Bind(R.id.auth_done_time_info)
    TextView authDoneTimeInfo;
    @Bind(R.id.auth_done_info)
    TextView orgUserDoneInfo;
    @Bind(R.id.auth_update)
    TextView authUpdate;
    private AuthenticatePresenter mPresenter;
    private Integer mAuthId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_done);
        // Views must be bound before initListener sets the click listener and before any callback
        // fills them.
        ButterKnife.bind(this);
        mPresenter = new AuthenticatePresenter(this);
        setPresenter(mPresenter);
        // The loading view goes up before initData starts the request, so both done callbacks have
        // something to dismiss.
        showLoadingView(R.id.container);
        initListener();
        initData();
    }

    public void initListener() {
        authUpdate.setOnClickListener(this);
    }

    public void initData() {
        // A missing authId extra yields 0, which is still sent to the presenter.
        mAuthId = getIntent().getIntExtra("authId",0);
        mPresenter.fetchAuthenticateDone(mAuthId);
    }

    public void initView(AuthenticateInfoResponse result) {
        if (result.getAuthenticate() != null) {
            AuthenticateModel info = result.getAuthenticate();
            boolean sameUser = result.isSameUser();
            int authCount = result.getAuthFlag();
            int limitCount = result.getAuthLimit();
            // An authLimit of 0 is treated as a limit of 4, which feeds the update check at the
            // end.
            if(limitCount == 0)
            {
                limitCount = 4;
            }
            // Type 1 is personal and relabels both tips; type 2 is enterprise; any other value
            // falls to organization.
            if (info.getType() == 1) {
                authDoneImg.setImageResource(R.mipmap.auth_user_done);
                orgUserNameTip.setText("真实姓名");
                orgUserCodeTip.setText("证件号码");
                orgUserDoneInfo.setText(getString(R.string.authenticate_done_info,"个人"));
            }
            else if(info.getType() == 2)
            {
                authDoneImg.setImageResource(R.mipmap.auth_org_done);
                orgUserDoneInfo.setText(getString(R.string.authenticate_done_info,"企业"));
            } else {
                authDoneImg.setImageResource(R.mipmap.auth_orgg_done);
                orgUserDoneInfo.setText(getString(R.string.authenticate_done_info,"组织"));
            }
            // Any exception while masking or reading values, such as a null name or ID making the
            // StringBuilder constructor throw, is swallowed and leaves the name and code text as
            // the layout had them.
            try {
                if (info.getType() == 1) {
                    String name = info.getContactName();
                    String idCode = info.getContactId();
                    StringBuilder nameSb = new StringBuilder(name);
                    StringBuilder code = new StringBuilder(idCode);
                    // Keeps the first character of the name and replaces the rest with two stars,
                    // so a three-character name becomes its first character plus **.
                    orgUserNameInfo.setText(nameSb.replace(1, nameSb.length(), "**"));
                    // For an 18-character ID, replace(1, 17) keeps the first and last characters
                    // around 16 stars; a single-character ID instead gets the stars appended after
                    // it.
                    if (code.length() > 1)
                        orgUserCodeInfo.setText(code.replace(1, code.length() - 1, "****************"));
                    else
                        orgUserCodeInfo.setText(code.replace(1, code.length(), "****************"));
                } else {
                    orgUserNameInfo.setText(info.getOrgName());
                    orgUserCodeInfo.setText(info.getOrgCode());
                }
            } catch (Exception e) {
            }
            // The start time in milliseconds is formatted as year, month and day with Chinese unit
            // characters.
            String time = DateTimeUtils.formatMillis(info.getStartTime(), "yyyy年MM月dd日");
            authDoneTimeInfo.setText(getString(R.string.authenticate_done_time, time));
            // The update link appears only for the same user whose authFlag equals the limit, for
            // example authFlag 4 with authLimit 0 turned into 4.
            if(sameUser && authCount == limitCount)
            {
                authUpdate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.auth_update:
                startActivity(new Intent(this,AuthenticateActivity.class));
                break;
        }
    }

    /**
     * Save, detail and message callbacks belong to IAuthenticateInfoView, but this screen only
     * calls fetchAuthenticateDone, so they do nothing.
     */
    @Override
    public void onSaveMessageSucc(int authId) {

    }

    @Override
    public void onSaveMessageFail(String msg) {

    }

    @Override
    public void onFetchMessageDetailSucc(AuthenticateInfoResponse response) {

    }

    @Override
    public void onFetchMessageDetailFail(String msg) {

    }

    @Override
    public void onValidateMsgSent() {

    }

    @Override
    public void onValidateMsgSentFail(String msg) {

    }

    @Override
    public void onFetchAuthenticateDoneSucc(AuthenticateInfoResponse response) {
        // The screen is filled before the loading view is removed.
        initView(response);
        dismissLoadingView();
    }

    @Override
    public void onFetchAuthenticateDoneFail(String msg) {
        // On failure the loading view is still removed and the server message is shown as a short
        // toast; the fields stay unfilled.
        dismissLoadingView();
        ToastUtil.show(this,msg, Toast.LENGTH_SHORT);
    }
}
