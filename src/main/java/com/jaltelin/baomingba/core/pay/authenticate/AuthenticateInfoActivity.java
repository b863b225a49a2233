/*
 * Runs a form for applying to have an operator authenticated as a person, an enterprise or an
 * organisation, and submits it through AuthenticatePresenter. The intent's type selects the steps:
 * type 1 opens directly on step 2 (contact details), while types 2 and 3 open on step 1
 * (organisation data and picture) and reach step 2 through nextStep. Each picture slot records its
 * number in takePicFlag, goes through ImagePickerManager and a crop activity, and the cropped file
 * path is kept in fileMap. On submit, doPostInfo validates, uploads the pictures with a Qiniu
 * token when needed, fills the URL fields and calls sendPostRequest. Presenter callbacks then
 * close the progress dialog and either confirm or open the buy screen.
 */
package com.jaltelin.baomingba.core.pay.authenticate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.model.AuthenticateModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.AuthenticateInfoResponse;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;
import com.jaltelin.baomingba.network.upload.UploadTask;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 运营者认证页面
 */
public class AuthenticateInfoActivity extends BMBBaseActivity implements View.OnClickListener, ImagePickListener, IAuthenticateInfoView {

    private static final int PERMISSIONS_REQUEST_READ_SMS = 100;
    /**
     * Request code for the buy screen started after a successful save. Its result is forwarded to
     * this activity's caller in onActivityResult.
     */
    private static final int REQUEST_AUTHENTICATE_INFO = 300;
    /**
     * Request code for the crop activity. Its result is routed to displayImage using the slot
     * saved in takePicFlag.
     */
    private static final int REQUEST_CROP_IMAGE = 7;
    /**
     * Only this permission request code is offered to ImagePickerManager in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_TAKE_PICTURE = 203;

    @Bind(R.id.container)
    LinearLayout mAllContainer;
    @Bind(R.id.step1_container)
    LinearLayout mStep1Container;
    @Bind(R.id.step2_container)
    LinearLayout mStep2Container;
    @Bind(R.id.step3_container)
    LinearLayout mStep3Container;

    @Bind(R.id.org_name_container)
    LinearLayout mOrgNameContainer;
    @Bind(R.id.org_name_tip)
    TextView mOrgNameTip;
    @Bind(R.id.org_name_info)
    EditText mOrgNameInfo;
    @Bind(R.id.org_code_container)
    LinearLayout mOrgCodeContainer;
    @Bind(R.id.org_code_tip)
    TextView mOrgCodeTip;
    @Bind(R.id.org_code_info)
    EditText mOrgCodeInfo;
    @Bind(R.id.legal_user_container)
    LinearLayout mLegalUserContainer;
    @Bind(R.id.legal_user_tip)
    TextView mLegalUserTip;
    @Bind(R.id.legal_user_info)
    EditText mLegalUserInfo;
    @Bind(R.id.legal_pic_container)
    LinearLayout mLegalPicContainer;
    @Bind(R.id.legal_pic_tip)
    TextView mLegalPicTip;
    @Bind(R.id.legal_pic_info)
    ImageView mLegalPicInfo;

    @Bind(R.id.next_step_btn)
    Button mNextStepButton;

    @Bind(R.id.user_name_container)
    RelativeLayout mUserNameContainer;
    @Bind(R.id.user_name_tip)
    TextView mUserNameTip;
    @Bind(R.id.user_name_info)
    EditText mUserNameInfo;
    @Bind(R.id.id_type_container)
    RelativeLayout mIdTypeContainer;
    @Bind(R.id.id_type_tip)
    TextView mIdTypeTip;
    @Bind(R.id.id_type_info)
    TextView mIdTypeInfo;
    @Bind(R.id.id_type_img)
    ImageView mIdTypeImg;
    @Bind(R.id.id_number_container)
    RelativeLayout mIdNumberContainer;
    @Bind(R.id.id_number_tip)
    TextView mIdNumberTip;
    @Bind(R.id.id_number_info)
    EditText mIdNumberInfo;
    @Bind(R.id.front_pic)
    ImageView mfrontPic;
    @Bind(R.id.back_pic)
    ImageView mBackPic;
    @Bind(R.id.bind_tel_container)
    RelativeLayout mBindTelContainer;
    @Bind(R.id.bind_tel_tip)
    TextView mBindTelTip;
    @Bind(R.id.bind_tel_info)
    EditText mBindTelInfo;
    @Bind(R.id.cnt_down_wrapper)
    RelativeLayout mCntDownWrapper;
    @Bind(R.id.count_down)
    TextView mCountDown;
    @Bind(R.id.tel_code_container)
    RelativeLayout mTelCodeContainer;
    @Bind(R.id.tel_code_tip)
    TextView mTelCodeTip;
    @Bind(R.id.tel_code_info)
    EditText mTelCodeInfo;
    @Bind(R.id.payment_protocol_checkbox)
    CheckBox mProtocolCheckbox;
    @Bind(R.id.payment_protocol)
    TextView mprotocol;

    @Bind(R.id.go_to_post)
    TextView mGoToPost;
    @Bind(R.id.go_to_post_wrapper)
    RelativeLayout mGoToPostWrapper;

    @Bind(R.id.reject_reason)
    EditText mRejectReason;
    @Bind(R.id.pic_demo_info)
    TextView mPicDemoInfo;

    /**
     * Remote picture URLs that go into the submitted model: the legal picture, the front and back
     * of the ID, and the user picture. They are filled from an existing record in initData or from
     * upload results in uploadImageTask, and stay empty otherwise.
     */
    String newLegalPicInfo = "";
    String newfrontPicInfo = "";  //手持身份证插入url
    String newbackPicInfo = ""; //身份证背面插入url
    String newUserPicInfo = "";

    @Bind(R.id.user_pic_wrapper)
    View mUserPicWrapper;
    @Bind(R.id.user_pic)
    ImageView mUserPic;

    @Bind(R.id.auth_user_pic_info)
    TextView mAuthUserPicInfo;
    @Bind(R.id.front_pic_info)
    TextView mFrontPicInfo;

    private ImagePickerManager mImgPickManager;
    /**
     * Picture slot currently being filled: 1 legal picture, 2 ID front, 3 ID back, 4 user picture.
     * It is set before the picker opens and read when the crop result returns.
     */
    private int takePicFlag = 0;
    /**
     * Local file paths of cropped pictures, keyed by legalPic, frontPic, backPic and userPic. A
     * slot with no key has not been picked on this screen.
     */
    private Map<String, String> fileMap = new HashMap<>();

    private AuthenticatePresenter mPresenter;

    private int contactIdType = 0;
    /**
     * Starts true, so the protocol counts as accepted until the checkbox is tapped.
     */
    private boolean isProtocolSelected = true;

    boolean fragmentStopped = false;
    /**
     * Seconds left on the SMS resend countdown. It is decremented by the background thread in
     * beginCountDown and reset to 60 at each start.
     */
    int mCount = 60;

    ProgressDialog mProcessDialog;
    private int mAuthId = 0;

    //认证type，1：个人、2：企业、3：组织 0没有值
    private int authType = 0;

    private AuthenticateModel mAuthenticateModel;
    /**
     * When true, the saved model keeps mAuthId as its id; otherwise it is sent with id 0.
     */
    private boolean canUpdate = false;
    private int mAuthFlag;
    private int mStatus;

    /**
     * haveImageN is true when the loaded record already had that picture, so validation passes
     * without picking a new one. imageNChanged is true when a new picture replaced it, which
     * forces an upload on submit.
     */
    private boolean haveImage1 = false;
    private boolean image1Changed;
    private boolean haveImage2 = false;
    private boolean image2Changed;
    private boolean haveImage3 = false;
    private boolean image3Changed;
    private boolean haveImage4 = false;
    private boolean image4Changed;

    private final static String AUTH_APPLY_TEMP_FILE_URL = "http://static.app.example/file/示例应用认证申请公函.docx";
    private static String PIC_DEMO_FILE_URL = "https://api.app.example/uploadrule";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, and initView, initData and initListener
        // all read the bound fields, so this order is required.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate_info);
        ButterKnife.bind(this);

        mPresenter = new AuthenticatePresenter(this);
        setPresenter(mPresenter);

        // The loading view covers the container until initData finishes and calls
        // dismissLoadingView.
        showLoadingView(R.id.container);

        initView();
        initData();
        initListener();
        // The picker is created last. onActivityResult checks it for null before use, so results
        // that arrive earlier are still handled by the local switch.
        mImgPickManager = new ImagePickerManager(this, this, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down, the keyboard is hidden when the touch falls outside the focused
        // EditText, and the event is then dispatched normally so the touched view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle; a
     * null or non-EditText focus returns false. The bounds are strict, so with left 40 and width
     * 200 (right 240), a touch at x 240 counts as outside and hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        //企业或组织认证在第二步时，返回第一步
        if (mStep2Container.getVisibility() == View.VISIBLE && authType != 1) {
            mStep1Container.setVisibility(View.VISIBLE);
            mStep2Container.setVisibility(View.GONE);
            if (authType == 2) {
                setTitle("申请企业认证");
            } else {
                setTitle("申请组织认证");
            }
            return;
        }
        super.onBackPressed();
    }

    public void initView() {
        // A missing type extra defaults to 1, the personal flow. A value outside 1 to 3 matches no
        // case below and leaves the layout's own visibility and titles in place.
        int type = getIntent().getIntExtra("type", 1);
        this.authType = type;

        Spannable textSpanR2 = new SpannableString(mFrontPicInfo.getText());
        // Colours the first two characters and sets them to 17 dp, since the true flag makes the
        // size density-independent. setSpan throws if the text is shorter than the span end, so
        // this and the spans below assume the layout strings are long enough: 2, 21 and 4
        // characters.
        textSpanR2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hot_event_signupCnt)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textSpanR2.setSpan(new AbsoluteSizeSpan(17, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mFrontPicInfo.setText(textSpanR2);
        Spannable textSpanR3 = new SpannableString(mAuthUserPicInfo.getText());
        textSpanR3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_sublevel)), 15, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAuthUserPicInfo.setText(textSpanR3);
        //图片范例的字体修改
        Spannable textSpanR4 = new SpannableString(mPicDemoInfo.getText());
        textSpanR4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_sublevel)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPicDemoInfo.setText(textSpanR4);

        //type 值意义：1个人，2企业，3组织
        switch (type) {
            case 1:
                mStep1Container.setVisibility(View.GONE);
                mStep2Container.setVisibility(View.VISIBLE);
                mUserPicWrapper.setVisibility(View.GONE);
                setTitle("运营者基本信息");
                break;
            case 2:
                mStep1Container.setVisibility(View.VISIBLE);
                mStep2Container.setVisibility(View.GONE);
                setTitle("申请企业认证");
                mOrgNameTip.setText("企业全称");
                mLegalUserTip.setText("法定代表人姓名");
                break;
            case 3:
                mStep1Container.setVisibility(View.VISIBLE);
                mStep2Container.setVisibility(View.GONE);
                setTitle("申请组织认证");
                mOrgNameTip.setText("组织机构名称");
                mLegalUserTip.setText("负责人姓名");
                break;
        }
    }

    public void initData() {
        // A positive authId means an existing record is being edited. Its data comes from the
        // parcelable extra, and fields that are null are shown as empty text.
        int authId = getIntent().getIntExtra("authId", 0);
        mAuthId = authId;
        mAuthFlag = getIntent().getIntExtra("authFlag", 0);
        mStatus = getIntent().getIntExtra("status", 0);
        canUpdate = getIntent().getBooleanExtra("canUpdate", false);
        if (authId > 0) {
            AuthenticateModel model = getIntent().getParcelableExtra("authenticate");
            mAuthenticateModel = model;
            if (null != model) {
                mOrgNameInfo.setText(mAuthenticateModel.getOrgName() == null ? "" : mAuthenticateModel.getOrgName());
                mOrgCodeInfo.setText(mAuthenticateModel.getOrgCode() == null ? "" : mAuthenticateModel.getOrgCode());
                mLegalUserInfo.setText(mAuthenticateModel.getLegalUserName() == null ? "" : mAuthenticateModel.getLegalUserName());
                mUserNameInfo.setText(mAuthenticateModel.getContactName() == null ? "" : mAuthenticateModel.getContactName());
                mIdNumberInfo.setText(mAuthenticateModel.getContactId() == null ? "" : mAuthenticateModel.getContactId());
                mBindTelInfo.setText(mAuthenticateModel.getContactPhone() == null ? "" : mAuthenticateModel.getContactPhone());

                contactIdType = mAuthenticateModel.getContactIdType();
                // Stored id types are 1-based while refreshIdType takes a 0-based selection index.
                // For example, stored 2 becomes index 1 and shows the second type, while stored 0
                // becomes -1 and falls back to type 1.
                refreshIdType(contactIdType - 1);

                // Status 3 shows the step 3 container with the rejection reason.
                if (mAuthenticateModel.getStatus() == 3) {
                    mRejectReason.setText(
                            mAuthenticateModel.getRejectReason() == null ? ""
                                    : mAuthenticateModel.getRejectReason());
                    mStep3Container.setVisibility(View.VISIBLE);
                }

                // Each existing picture fills its URL field and sets haveImageN, so an unchanged
                // record can be resubmitted without picking pictures again.
                if (!StringUtils.isEmpty(mAuthenticateModel.getOrgPicture())) {
                    newLegalPicInfo = mAuthenticateModel.getOrgPicture();
                    ImageLoader.getInstance().displayImage(mAuthenticateModel.getOrgPicture(), mLegalPicInfo);
                    haveImage1 = true;
                }
                if (!StringUtils.isEmpty(mAuthenticateModel.getIdPictureFront())) {
                    newfrontPicInfo = mAuthenticateModel.getIdPictureFront();  //手持身份证插入url
                    ImageLoader.getInstance().displayImage(mAuthenticateModel.getIdPictureFront(), mfrontPic);
                    haveImage2 = true;
                }
                if (!StringUtils.isEmpty(mAuthenticateModel.getIdPictureBack())) {
                    newbackPicInfo = mAuthenticateModel.getIdPictureBack(); //身份证背面插入url
                    ImageLoader.getInstance().displayImage(mAuthenticateModel.getIdPictureBack(), mBackPic);
                    haveImage3 = true;
                }
                if (!StringUtils.isEmpty(mAuthenticateModel.getUserPicture())) {
                    newUserPicInfo = mAuthenticateModel.getUserPicture();
                    ImageLoader.getInstance().displayImage(mAuthenticateModel.getUserPicture(), mUserPic);
                    haveImage4 = true;
                }
            }
        } else {
            // A new record starts with ID type 1.
            refreshIdType(0);
        }

        dismissLoadingView();
    }

    public void initListener() {
        //第一步
        mLegalPicInfo.setOnClickListener(this);
        mUserPic.setOnClickListener(this);
        mNextStepButton.setOnClickListener(this);
        //第二步
        mIdTypeContainer.setOnClickListener(this);
        mfrontPic.setOnClickListener(this);
        mBackPic.setOnClickListener(this);

        mCntDownWrapper.setOnClickListener(this);

        mProtocolCheckbox.setOnClickListener(this);
        mprotocol.setOnClickListener(this);
        mGoToPostWrapper.setOnClickListener(this);
        //照片范例
        mPicDemoInfo.setOnClickListener(this);
        //模板下载
        mAuthUserPicInfo.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a picker every result goes to the local switch. With one, the picker handles the
        // result first and the switch runs only when it returns false.
        if (mImgPickManager == null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CROP_IMAGE:
                        displayImage(takePicFlag, data);
                        break;
                    case REQUEST_AUTHENTICATE_INFO:
                        // The buy screen's pay value is passed on to this activity's caller, and
                        // the form closes.
                        final int pay = data.getIntExtra("pay", 0);
                        Intent intent = new Intent();
                        intent.putExtra("pay", pay);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        } else if (!mImgPickManager.handleActivityResult(requestCode, resultCode, data)) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CROP_IMAGE:
                        displayImage(takePicFlag, data);
                        break;
                    case REQUEST_AUTHENTICATE_INFO:
                        final int pay = data.getIntExtra("pay", 0);
                        Intent intent = new Intent();
                        intent.putExtra("pay", pay);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        }

    }

    /**
     * Maps the slot number to its image view and fileMap key, and marks the slot changed only for
     * an edited record, the same condition doPostInfo uses to skip uploading. Any other type has
     * no map entry and no flag, and only displays the picture in the legal picture view.
     */
    public void displayImage(int type, Intent data) {
        // The crop result's destination path is turned into a file-scheme URL. That URL is both
        // stored for upload and used for display.
        String path = UrlUtils.addScheme(UrlUtils.SrcType.FILE, data.getStringExtra("IMAGE_DESTINATION_FILE"));
        ImageView imgView = mLegalPicInfo;
        if (type == 1) {
            imgView = mLegalPicInfo;
            fileMap.put("legalPic", path);
            if (mAuthId > 0 && mAuthenticateModel != null) {
                image1Changed = true;
            }
        } else if (type == 2) {
            imgView = mfrontPic;
            fileMap.put("frontPic", path);
            if (mAuthId > 0 && mAuthenticateModel != null) {
                image2Changed = true;
            }
        } else if (type == 3) {
            imgView = mBackPic;
            fileMap.put("backPic", path);
            if (mAuthId > 0 && mAuthenticateModel != null) {
                image3Changed = true;
            }
        } else if (type == 4) {
            imgView = mUserPic;
            fileMap.put("userPic", path);
            if (mAuthId > 0 && mAuthenticateModel != null) {
                image4Changed = true;
            }
        }
        ImageLoader.getInstance().displayImage(path, imgView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payment_protocol_checkbox:
                // The selection state is kept in isProtocolSelected and mirrored onto the view;
                // doPostInfo reads the field, not the view.
                isProtocolSelected = !isProtocolSelected;
                mProtocolCheckbox.setSelected(isProtocolSelected);
                break;
            case R.id.payment_protocol:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_TITLE", getResources().getString(R.string.pay_authenticate_agreement_title));
                intent.putExtra("INTENT_DATA_URL", "html/payauth.html");
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
                break;
            case R.id.legal_pic_info:
                takePicture(1);
                break;
            case R.id.next_step_btn:
                nextStep();
                break;
            case R.id.id_type_container:
                changeIdType();
                break;
            case R.id.front_pic:
                takePicture(2);
                break;
            case R.id.back_pic:
                takePicture(3);
                break;
            case R.id.user_pic:
                takePicture(4);
                break;
            case R.id.auth_user_pic_info:
                Intent tempCode = new Intent();
                tempCode.setAction(Intent.ACTION_VIEW);
                tempCode.setData(Uri.parse(AUTH_APPLY_TEMP_FILE_URL));
                startActivity(tempCode);
                break;
            case R.id.pic_demo_info:
                Intent picDemo = new Intent(this, WebViewActivity.class);
                picDemo.putExtra("INTENT_TITLE", "认证照片上传规则");
                picDemo.putExtra("INTENT_DATA_URL", PIC_DEMO_FILE_URL);
                picDemo.putExtra("INTENT_NEED_SHARE", false);
                startActivity(picDemo);
                break;
            case R.id.cnt_down_wrapper:
                sendSmsCode();
                break;
            case R.id.go_to_post_wrapper:
                doPostInfo();
                break;
        }
    }

    public void sendSmsCode() {
        getValidateCode();
    }

    private void getValidateCode() {
        String phoneNumber = mBindTelInfo.getText().toString();
        // The progress dialog shown here is closed by onValidateMsgSent or onValidateMsgSentFail.
        if (checkPhoneValid(phoneNumber)) {
            mProcessDialog = new ProgressDialogBuilder(this).setTitle("正在获取验证码").show();
            mPresenter.fetchMsgRequest(phoneNumber);
        } else {
            ToastUtil.showToast(this, "请输入有效的手机号", Toast.LENGTH_SHORT);
        }
    }

    private boolean checkPhoneValid(String phoneNumber) {
        return ValidateUtil.isPhone(phoneNumber);
    }

    public void doPostInfo() {
        // Checks run in order and only the first failure is shown. A picture slot passes if the
        // loaded record had it or a new file was picked, and the user picture is required only for
        // types 2 and 3.
        if (StringUtils.isEmpty(mUserNameInfo.getText().toString()) || StringUtils.isEmpty(mIdNumberInfo.getText().toString())
                || StringUtils.isEmpty(mBindTelInfo.getText().toString()) || StringUtils.isEmpty(mTelCodeInfo.getText().toString())) {
            ToastUtil.showToast(this, "填写内容不能为空", Toast.LENGTH_SHORT);
        } else if (contactIdType == 1 && !ValidateUtil.isIdCard(mIdNumberInfo.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.pay_wc_add_user_idCard_wrong_alert), Toast.LENGTH_SHORT);
        } else if (!haveImage2 && StringUtils.isEmpty(fileMap.get("frontPic"))) {
            ToastUtil.showToast(this, "手持证件正面照片未上传", Toast.LENGTH_SHORT);
        } else if (!haveImage3 && StringUtils.isEmpty(fileMap.get("backPic"))) {
            ToastUtil.showToast(this, "证件背面照片未上传", Toast.LENGTH_SHORT);
        } else if (!haveImage4 && authType != 1 && StringUtils.isEmpty(fileMap.get("userPic"))) {
            ToastUtil.showToast(this, "认证公函未上传", Toast.LENGTH_SHORT);
        } else if (!isProtocolSelected) {
            ToastUtil.showToast(this, "请先知晓示例应用活动会员认证服务协议", Toast.LENGTH_SHORT);
        } else {
            mProcessDialog = new ProgressDialogBuilder(this).setTitle("正在提交...").show();
            // Disabling the wrapper blocks a second submit; every failure path re-enables it.
            mGoToPostWrapper.setClickable(false);
            // Uploads when there is no existing record or any picture was replaced. Otherwise the
            // existing URLs are reused and the form is sent directly.
            if (mAuthId == 0 || mAuthenticateModel == null || image1Changed || image2Changed || image3Changed || image4Changed) {
                uploadPhotos(this.fileMap);
            } else {
                sendPostRequest();
            }
        }
    }

    public void sendPostRequest() {
        // The picture fields hold either uploaded or previously stored URLs. A slot with neither
        // is sent as an empty string.
        AuthenticateModel model = new AuthenticateModel();
        model.setType(this.authType);
        model.setContactName(mUserNameInfo.getText().toString());
        model.setContactId(mIdNumberInfo.getText().toString());
        model.setContactIdType(contactIdType);
        model.setContactPhone(mBindTelInfo.getText().toString());
        model.setVertifycode(mTelCodeInfo.getText().toString());
        model.setOrgName(mOrgNameInfo.getText().toString());
        model.setOrgCode(mOrgCodeInfo.getText().toString());
        model.setLegalUserName(mLegalUserInfo.getText().toString());
        model.setOrgPicture(newLegalPicInfo);
        model.setUserPicture(newUserPicInfo);
        model.setIdPictureFront(newfrontPicInfo);  //手持身份证插入url
        model.setIdPictureBack(newbackPicInfo);
        // An edited record keeps its id only when updates are allowed; otherwise id 0 is sent.
        if (canUpdate) {
            model.setId(mAuthId);
        } else {
            model.setId(0);
        }
        mPresenter.saveAuthenticateInfo(model);
    }

    public void changeIdType() {
        // Only one item is offered, so the selection index is always 0 and contactIdType becomes
        // 1.
        String[] items = {"身份证"};
        new SmartDialogBuilder(this)
                .setItems(items)
                .onSelection(new DialogSelectionListener() {
                    @Override
                    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
                        refreshIdType(which);
                    }
                })
                .show();
    }

    /**
     * Converts a 0-based selection index into the 1-based contactIdType and its label. Any index
     * other than 0 or 1 falls back to type 1.
     */
    public void refreshIdType(int which) {
        switch (which) {
            case 0:
                contactIdType = 1;
                mIdTypeInfo.setText("身份证");
                break;
            case 1:
                contactIdType = 2;
                mIdTypeInfo.setText("军官证");
                break;
            default:
                contactIdType = 1;
                mIdTypeInfo.setText("身份证");
                break;
        }
    }

    public void nextStep() {
        // Step 1 moves on only when the three text fields are filled and the legal picture exists
        // either on the loaded record or in fileMap.
        if (StringUtils.isEmpty(mOrgNameInfo.getText().toString()) || StringUtils.isEmpty(mOrgCodeInfo.getText().toString()) || StringUtils.isEmpty(mLegalUserInfo.getText().toString())) {
            ToastUtil.showToast(this, "填写内容不能为空", Toast.LENGTH_SHORT);
        } else if (!haveImage1 && StringUtils.isEmpty(fileMap.get("legalPic"))) {
            ToastUtil.showToast(this, "图片未上传", Toast.LENGTH_SHORT);
        } else {
            mStep1Container.setVisibility(View.GONE);
            mStep2Container.setVisibility(View.VISIBLE);

            setTitle("运营者基本信息");
        }

    }

    public void takePicture(int type) {
        // The slot must be saved before the dialog opens, because the crop result comes back later
        // in onActivityResult and only this field says where it belongs.
        takePicFlag = type;
        //拍照事件
        mImgPickManager.showSourceDialog(1);
    }

    @Override
    public void onImageTaken(String imagePath) {
        // Blank paths are ignored. A taken or picked image goes to cropping, and its result
        // returns under REQUEST_CROP_IMAGE.
        if (!StringUtil.isBlank(imagePath)) {
            ImageUtils.pickAndCropAvatar(this, imagePath,
                    3,
                    4,
                    REQUEST_CROP_IMAGE);
        }
    }

    @Override
    public void onImagePicked(List<String> pickedResultPathArray) {
        // Only the first picked path is used; an empty list starts nothing.
        if (pickedResultPathArray.size() != 0) {
            ImageUtils.pickAndCropAvatar(this, pickedResultPathArray.get(0),
                    3,
                    4,
                    REQUEST_CROP_IMAGE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_TAKE_PICTURE:
                if (!mImgPickManager.handlePermissionResult(requestCode, permissions, grantResults)) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void uploadPhotos(final Map<String, String> files) {
        // The token request runs on the io scheduler and reports on the main thread, so the
        // callbacks may touch views. Upload proceeds only with a non-empty token.
        HttpClient.getService().getQiniuPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QiniuTokenResponse>() {
                    @Override
                    public void onSuccess(QiniuTokenResponse model) {
                        String token = model.getUptoken();
                        if (token != null && token.length() > 0) {
                            uploadImageTask(files, token);
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        // A token failure ends the submit: the dialog closes and the submit
                        // wrapper becomes clickable again.
                        mProcessDialog.dismiss();
                        ToastUtil.showToast(AuthenticateInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT);
                        mGoToPostWrapper.setClickable(true);
                    }
                });
    }

    public void uploadImageTask(Map<String, String> files, String token) {
        String path = files.get("legalPic");
        String path2 = files.get("frontPic");
        String path3 = files.get("backPic");
        String path4 = files.get("userPic");
        // All four slots are passed in a fixed order (legal, front, back, user), and slots not
        // picked are passed as null entries. The listener reads results back by the same index.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        paths.add(path2);
        paths.add(path3);
        paths.add(path4);

        UploadTask uploadTask = new UploadTask(paths, "", token, new UploadCompletionListener() {
            @Override
            public void onUploadCompleted(List<String> files, boolean hasError) {

                if (!hasError) {
                    // A returned empty entry keeps the URL field as it was, so an unchanged
                    // picture on an edited record keeps its stored URL.
                    if (!StringUtils.isEmpty(files.get(0))) {
                        newLegalPicInfo = files.get(0);
                    }
                    if (!StringUtils.isEmpty(files.get(1))) {
                        newfrontPicInfo = files.get(1);
                    }
                    if (!StringUtils.isEmpty(files.get(2))) {
                        newbackPicInfo = files.get(2);
                    }
                    if (!StringUtils.isEmpty(files.get(3))) {
                        newUserPicInfo = files.get(3);
                    }
                    sendPostRequest();
                } else {
                    ToastUtil.showToast(AuthenticateInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT);
                    mProcessDialog.dismiss();
                    mGoToPostWrapper.setClickable(true);
                }

            }
        });
        // The thread pool executor lets this task run in parallel with other AsyncTasks instead of
        // waiting on the serial default.
        uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void beginCountDown() {
        // Disabling the wrapper first stops another SMS request until the countdown ends or is
        // reset.
        mCount = 60;
        setViewBeginCntDown();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each loop drops one second before sleeping, so starting from 60 the first text
                // shown is 59 and the last is 0, about 60 seconds later. Views are changed only
                // through runOnUiThread, because this runs on a background thread.
                while (mCount > 0 && !fragmentStopped) {
                    mCount--;
                    final String countDownText = mCount + "秒后重发";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCountDown.setText(countDownText);
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // ignored
                    }
                }
                // The view returns to its initial text and is re-enabled only if the loop was not
                // ended by fragmentStopped.
                if (!fragmentStopped) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetCountDownView();
                        }
                    });
                }
            }
        }).start();
    }

    private void setViewBeginCntDown() {
        mCntDownWrapper.setEnabled(false);
        mCntDownWrapper.setClickable(false);
    }

    final void resetCountDownView() {
        mCntDownWrapper.setEnabled(true);
        mCntDownWrapper.setClickable(true);
        mCountDown.setText("获取验证码");
    }

    /***************************接口回调函数************************************/

    @Override
    public void onSaveMessageSucc(int authId) {
        mProcessDialog.dismiss();
        //可修改且状态不为0时提示等待审核，否则跳转购买页
        if (canUpdate && mStatus != 0) {
            new SmartDialogBuilder(this)
                    .setTitle("提交成功")
                    .setCancelable(false)
                    .setContent("您已提交认证申请，请耐心等待审核")
                    .setPositiveText("我知道了")
                    .setPositiveListener(new DialogClickListener() {
                        @Override
                        public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
                            Intent intent = new Intent();
                            intent.putExtra("pay", 1);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent(this, AuthenticateBuyActivity.class);
            intent.putExtra("BMB_AUTH_ID", authId);
            intent.putExtra("BMB_AUTH_TYPE", authType);
            startActivityForResult(intent, REQUEST_AUTHENTICATE_INFO);
        }
    }

    @Override
    public void onSaveMessageFail(String msg) {
        mProcessDialog.dismiss();
        // Re-enables the submit wrapper that doPostInfo disabled, so the user can retry after the
        // message.
        mGoToPostWrapper.setClickable(true);
        ToastUtil.showToast(AuthenticateInfoActivity.this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFetchMessageDetailSucc(AuthenticateInfoResponse authenticateInfoResponse) {
    }

    @Override
    public void onFetchMessageDetailFail(String msg) {

    }

    //获取验证码成功
    @Override
    public void onValidateMsgSent() {
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }
        // The countdown starts only after the server reports the code was sent; a failure leaves
        // the wrapper enabled.
        beginCountDown();

    }

    //获取验证码失败
    @Override
    public void onValidateMsgSentFail(String msg) {
        // The null check covers a callback that arrives without a dialog having been created in
        // getValidateCode.
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }
        ToastUtil.showToast(AuthenticateInfoActivity.this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFetchAuthenticateDoneSucc(AuthenticateInfoResponse authenticateInfoResponse) {
    }

    @Override
    public void onFetchAuthenticateDoneFail(String msg) {

    }
}
