/*
 * Shows the phone-and-password login screen, which also offers WeChat login, registration and
 * password reset behind a protocol checkbox. onCreate binds views with ButterKnife, fills them
 * from the stored account and routes clicks to onClick; text watchers enable the login button only
 * when both inputs are non-empty. A login press validates the phone, shows a progress dialog and
 * passes the credentials to LoginPresenter. The presenter answers through onError, showMessage,
 * showSyncing or onLoginSuccess. On success the guide flags are taken from the returned
 * PersonInfo, a WeChat binding prompt may appear, and finishWithGuide may start the attribute
 * guide before closing. onResume closes the screen whenever the user is already logged in.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.main.SplashActivity;
import com.jaltelin.baomingba.core.main.guide.AttributeGuideInActivity;
import com.jaltelin.baomingba.core.main.guide.IdentityPresenter;
import com.jaltelin.baomingba.core.main.guide.LabelPresenter;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.ValidateUtil;
import com.jaltelin.baomingba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 用户登录界面
 */
public class LoginActivity extends BMBBaseActivity implements View.OnClickListener, LoginView {
    @Bind(R.id.weixin_login_wrapper)
    View mWeixinLogin;
    @Bind(R.id.scroll_container)
    ScrollView mScrollContainer;
    @Bind(R.id.user_phone_input)
    EditText mUserPhoneInput;
    @Bind(R.id.user_ps_input)
    EditText mUserPasswordInput;
    @Bind(R.id.loginBtn)
    TextView mLoginBtn;
    @Bind(R.id.forget_ps)
    TextView mForgetPs;
    @Bind(R.id.forget_ps_new)
    TextView mForgetPsNew;
    @Bind(R.id.register)
    TextView mRegister;
    @Bind(R.id.app_logo)
    ImageView mLogo;
    @Bind(R.id.content)
    View mContent;
    @Bind(R.id.payment_protocol_checkbox)
    CheckBox mProtocolCheckbox;
    @Bind(R.id.payment_protocol)
    TextView mprotocol1;
    @Bind(R.id.secret_protocol)
    TextView mprotocol2;
    /**
     * Holds LabelPresenter.shouldShowLabelGuide for the user who just logged in; finishWithGuide
     * and onResume negate it into the isSecondGuide argument.
     */
    private boolean attributesComplete;
    /**
     * Holds IdentityPresenter.shouldShowIdentityGuide for the user; when false, the guide type is
     * 4, otherwise 5.
     */
    private boolean profileComplete;
    /**
     * Flipped on each checkbox click and reset to false in onCreate, so the user has to tick the
     * box again every time the screen is created; it gates login, WeChat, register and reset
     * actions.
     */
    private boolean protocolAccepted;

    /**
     * Created only in performLogin, yet onError and showMessage dismiss it without a null check,
     * so those callbacks require a login to have been started first.
     */
    private ProgressDialog progressDialog;
    private LoginPresenter presenter;

    /**
     * Slides the login screen in from the bottom while the caller stays still; onCancel and
     * finishWithGuide play the matching slide-out.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_still);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_still);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are cleared before any view or presenter exists, so a recreated activity never
        // carries over a previous acceptance or guide state.
        attributesComplete = false;
        profileComplete = false;
        protocolAccepted = false;

        setContentView(R.layout.activity_login);
        // Binding must follow setContentView and precede populateViews and bindListeners, both of
        // which dereference the bound fields.
        ButterKnife.bind(this);
        populateViews();
        bindListeners();

        final View activityRootView = findViewById(R.id.container);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard is treated as open when the root view is taller than the container
                // by more than a quarter of the root height. For example, root 1920 and container
                // 1200 give a difference of 720, which exceeds 480, so the screen scrolls; a
                // container of 1850 gives 70, so it does not.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                boolean keyboardShown = (heightDiff > activityRootView.getRootView().getHeight() / 4);
                scrollToBottomIfNeeded(keyboardShown);
            }
        });
        // The presenter is created after the views are wired, but no presenter call can happen
        // before the user presses login.
        presenter = new LoginPresenter(this);
        setPresenter(presenter);
    }

    /**
     * scroll to bottom if necessary
     * @param keyboardShown keyboard shown status
     */
    void scrollToBottomIfNeeded(boolean keyboardShown) {
        if (keyboardShown) {
            mScrollContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollContainer.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 100);
        }
    }

    /**
     * populate views from the stored account
     */
    private void populateViews() {
        FriendUserModel friendUserModel = AccountManager.getInstance().toFriendUserModel();
        // The phone is pre-filled only when a stored account exists and has a head photo;
        // setSelection puts the cursor after the last digit.
        if (friendUserModel != null && friendUserModel.getHeadPhoto() != null) {
            mUserPhoneInput.setText(friendUserModel.getTelephone());
            mUserPhoneInput.setSelection(mUserPhoneInput.getText().length());

            ImageLoader.getInstance().displayImage(friendUserModel.getHeadPhoto(), mLogo);
        }

        // The underline covers the whole string, from 0 to its length.
        SpannableString content = new SpannableString(getResources().getString(R.string.login_with_code));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mForgetPs.setText(content);

        SpannableString content2 = new SpannableString(getResources().getString(R.string.login_menu_register));
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegister.setText(content2);
        // This runs after the stored data is shown; it resizes views but reads no input.
        adjustLayoutMargins();
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }

    /**
     * adjust margins
     */
    private void adjustLayoutMargins() {
        // The cast requires the logo's parent to use LinearLayout params, or it throws a
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
        // The values are scaled from SharedState. For example, a secondValue of 1920 gives a top
        // margin of 288, and a firstValue of 1080 gives a square logo of 291.
        int topMargin = (int) (SharedState.secondValue * 0.15f);
        params.topMargin = topMargin;
        int logoWidth = (int) (SharedState.firstValue * 0.27f);
        params.width = logoWidth;
        params.height = logoWidth;
        mLogo.setLayoutParams(params);

        LinearLayout.LayoutParams docParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer arithmetic truncates the result: a secondValue of 1920 gives 13440 / 100 = 134
        // for the top margin.
        docParams.setMargins(0, SharedState.secondValue * 7 / 100, 0, 0);
        mContent.setLayoutParams(docParams);
    }

    @Override
    public void onError(NetworkResponse error) {
        // A login has to be in progress, or progressDialog is null here.
        progressDialog.dismiss();
        if (error.getCode() == 152) {
            // This is fully qualified because the imported AccountManager is the cache class; code
            // 152 shows the banned dialog and 6004 the deregistered dialog. Any other code shows
            // the server message as a toast.
            com.jaltelin.baomingba.account.AccountManager.showBannedDialog(this);
        } else if (error.getCode() == 6004) {
            com.jaltelin.baomingba.account.AccountManager.showDeregisteredDialog(this);
        } else {
            ToastUtil.show(this, error.getMessage(), 0);
        }
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
        ToastUtil.show(this, message, 0);
    }

    @Override
    public void showSyncing(String message) {
        // This only retitles a dialog that is already showing; before a login or after dismissal,
        // the message is dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setTitle(message);
        }
    }

    @Override
    public void onLoginSuccess(boolean bindWeixin, PersonInfo info) {
        // Both flags must be set before checkWeixinBinding, because finishWithGuide reads them,
        // possibly only later from a dialog button.
        profileComplete = IdentityPresenter.shouldShowIdentityGuide(info, true);
        attributesComplete = LabelPresenter.shouldShowLabelGuide(info, true);
        // check weixin bind
        checkWeixinBinding(bindWeixin);
    }

    /**
     * bind(add) all listeners here
     */
    private void bindListeners() {
        mWeixinLogin.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mForgetPs.setOnClickListener(this);
        mForgetPsNew.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mUserPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Empty Implementation
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty Implementation
            }
        });
        mUserPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Empty Implementation
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                updateLoginButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty Implementation
            }
        });
        mProtocolCheckbox.setOnClickListener(this);
        mprotocol1.setOnClickListener(this);
        mprotocol2.setOnClickListener(this);
    }

    /**
     * update login button status
     */
    final void updateLoginButtonState() {
        boolean hasInputPassword = mUserPasswordInput.getText().length() > 0;
        boolean hasInputPhone = mUserPhoneInput.getText().length() > 0;
        if (hasInputPassword && hasInputPhone) {
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setEnabled(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DebugLog.logInfo("BMB", "Login activity on new Intent");
        // 已登陆直接finish
        if (UserPrefs.getInstance().isLoggedIn()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已登陆直接finish
        if (UserPrefs.getInstance().isLoggedIn()) {
            // getIntent returns the intent that created the activity, because onNewIntent does not
            // call setIntent; extras in a later intent are never read here.
            final int returnFrom = getIntent().getIntExtra("INTENT_RETURN_FROM", 0);

            if (returnFrom == 1) {
                PersonInfo personInfo = getIntent().getParcelableExtra("USER_LOGIN_INFO");
                if (personInfo != null) {
                    profileComplete = IdentityPresenter.shouldShowIdentityGuide(personInfo, true);
                    attributesComplete = LabelPresenter.shouldShowLabelGuide(personInfo, true);
                    final boolean isFirstGuide = !profileComplete;
                    // This is the same decision as in finishWithGuide, starting the guide with
                    // source 2.
                    int guideType = isFirstGuide ? 4 : 5;
                    boolean isSecondGuide = !attributesComplete;
                    // The guide is skipped only when both flags are false. profileComplete true
                    // gives type 5 with isSecondGuide equal to !attributesComplete;
                    // profileComplete false and attributesComplete true give type 4 with
                    // isSecondGuide false.
                    if (!isFirstGuide || !isSecondGuide) {
                        AttributeGuideInActivity.start(this, 2, guideType, isSecondGuide);
                    }
                }
            }

            // This runs for every logged-in resume, whether or not a guide was started.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog left showing after the activity is destroyed would leak its window, for example
        // when finishWithGuide closes the screen after a successful login.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The four action cases return early with a toast until the protocol box is ticked; the
        // checkbox and the two document links always work.
        switch (v.getId()) {
            case R.id.weixin_login_wrapper:
                if (!protocolAccepted) {
                    showProtocolRequiredToast();
                    return;
                }
                launchWeixinLogin();
                break;
            case R.id.register:
                if (!protocolAccepted) {
                    showProtocolRequiredToast();
                    return;
                }
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_ps_new:
            case R.id.forget_ps:
                if (!protocolAccepted) {
                    showProtocolRequiredToast();
                    return;
                }
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.loginBtn:
                if (!protocolAccepted) {
                    showProtocolRequiredToast();
                    return;
                }
                String phone = mUserPhoneInput.getText().toString();
                // Only the phone format is validated here; the password only has to be non-empty,
                // which the button state already enforces.
                if (ValidateUtil.isPhone(phone)) {
                    performLogin(phone, mUserPasswordInput.getText().toString());
                } else {
                    ToastUtil.show(this, getString(R.string.login_wrong_number_waring), 0);
                }
                break;
            case R.id.payment_protocol_checkbox:
                // The gates read this flag, not the checkbox's checked state, and setSelected
                // mirrors the flag onto the view.
                protocolAccepted = !protocolAccepted;
                mProtocolCheckbox.setSelected(protocolAccepted);
                break;
            case R.id.payment_protocol: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", getResources().getString(R.string.user_agreement_content));
                // A relative path is passed to WebViewActivity. The privacy page below uses
                // SplashActivity.PRIVACY_POLICY_URL and also allows zoom.
                intent.putExtra("INTENT_DATA_URL", "html/eula.html");
                // Passing false for INTENT_NEED_SHARE keeps WebViewActivity from offering to share
                // the document.
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
            }
            break;
            case R.id.secret_protocol: {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", "报名吧隐私政策");
                intent.putExtra("INTENT_DATA_URL", SplashActivity.PRIVACY_POLICY_URL);
                intent.putExtra("INTENT_NEED_SHARE", false);
                intent.putExtra("INTENT_SUPPORT_ZOOM", true);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    private void showProtocolRequiredToast() {
        // The toast names both documents the checkbox covers.
        ToastUtil.show(this, "请勾选报名吧服务使用协议及报名吧隐私政策", 0);
    }

    private void launchWeixinLogin() {
        // Without WeChat installed, only an explanatory dialog is shown and no request is made.
        if (!AppUtil.isWeChatInstalled(this)) {
            new MessageDialog(this).setMessage(getString(R.string.login_no_weixin_waring)).show();
        } else {
            // setRequestType records request type 102 in WXEntryActivity and returns the state
            // string sent with the request, letting the WeChat reply be matched to this login.
            String state = WXEntryActivity.setRequestType(102);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            // send req
            boolean result = BMBApplication.wxApi.sendReq(req);
            // On a successful send a waiting dialog is shown; a failed send is only logged, and
            // the user sees nothing.
            if (result) {
                DebugLog.logInfo("BMB", "send Weixin Req success");
                new MessageDialog(this).setMessage(getString(R.string.login_launching_weixin)).show();
            } else {
                DebugLog.logInfo("BMB", "send Weixin Req failure");
            }
        }
    }

    private void performLogin(String phone, String password) {
        // The dialog is shown before the presenter call so that every presenter callback finds it
        // ready to dismiss or retitle.
        progressDialog = new ProgressDialogBuilder(this).setTitle("正在登录").show();
        presenter.login(phone, password);
    }

    /**
     * check weixin user have binding weixin
     * @param bindWeixin has bind user or not
     */
    private void checkWeixinBinding(boolean bindWeixin) {
        // The prompt appears only for a phone account without WeChat bound, on a device with
        // WeChat installed. Both buttons, and the no-prompt path, end in finishWithGuide; the
        // positive button first opens the bind guidance screen.
        if (!bindWeixin && AppUtil.isWeChatInstalled(this)) {
            new SmartDialogBuilder(this)
                    .setMessage("手机号未绑定微信，是否立即绑定?")
                    .setPositiveText("去绑定")
                    .setNegativeText(getString(R.string.dialog_negative_cancel))
                    .setPositiveClickListener(new SmartDialogBuilder.OnSmartDialogClickListener() {
                        @Override
                        public void onClick(SmartDialogBuilder dialog) {
                            WeixinBindGuidanceActivity.start(LoginActivity.this);
                            finishWithGuide();
                        }
                    })
                    .setNegativeClickListener(new SmartDialogBuilder.OnSmartDialogClickListener() {
                        @Override
                        public void onClick(SmartDialogBuilder dialog) {
                            finishWithGuide();
                        }
                    }).show();
        } else {
            finishWithGuide();
        }
    }

    /**
     * login with guide
     */
    final void finishWithGuide() {
        final boolean isFirstGuide = !profileComplete;
        int guideType = isFirstGuide ? 4 : 5;
        boolean isSecondGuide = !attributesComplete;
        if (!isFirstGuide || !isSecondGuide) {
            AttributeGuideInActivity.start(this, 2, guideType, isSecondGuide);
        }
        AccountManager.getInstance().toUserInfo();
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }
}
