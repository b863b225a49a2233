/*
 * Shows an event's sign-up form as a list of conditions, caches what the user enters, checks it,
 * submits it, and then opens payment or returns to the event. Start-up follows the
 * FROM_STATIC_INFO_FLAG extra: 1 requests the event detail over HTTP, and 0 reads the event fields
 * from intent extras, builds the list and loads the form. The adapter, the image handlers and the
 * local cache all work on signUpForm. A commit validates the form, uploads any images with a
 * fetched token, and sends the sign-up request. The result then starts payment (request 1001),
 * returns a result, or opens another screen.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.data.db.dao.SignUpFormDao;
import com.jaltelin.baomingba.data.db.dao.SignUpFormDaoImpl;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ActivityOrganizationModel;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.GroupAssistInfo;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignUpFormActivity extends BMBBaseActivity implements ImagePickListener, UploadResultListener, SignupActionListener {

    /**
     * Form shown on screen, saved in the instance state under "signup-form"; saveConditions copies
     * the adapter's conditions into it before it goes to the local cache.
     */
    SignUpForm signUpForm;
    ConditionAdapter conditionAdapter;
    @Bind(R.id.condition_list)
    ListView mConditionList;
    /**
     * Copy of signUpForm taken at commit; image filtering and submitToServer read this copy, so
     * submitToServer needs onCommit to have set it.
     */
    private SignUpForm submitForm;
    /**
     * Local store of entered forms, looked up by event id; it is created in initForm and is null
     * before that runs.
     */
    private SignUpFormDao formCache;
    /**
     * Created in initForm; onActivityResult and onSaveInstanceState check it for null, but
     * onRequestPermissionsResult and onValueChanged need initForm to have run first.
     */
    private ImagePickerManager imagePicker;
    ProgressDialog progressDialog;
    private String eventId;
    private int signUpLimit;
    private int signUpCount;
    /**
     * Together with signInMode, a value of 6 skips the form and goes straight to payment, both
     * after loading and on commit.
     */
    private int signUpStatus;
    /**
     * Decides what follows a successful sign-up: 2 or 3 finishes with a result, 0 shows a toast
     * and finishes, and other values open another screen.
     */
    private int recFlag;
    /**
     * 4 adds an amount field to the form and leads to payment after sign-up; 3 and 5 lead to
     * payment only when charge is non-zero; 5 can also add a hidden ration field.
     */
    private int payPath;
    private double charge;
    private int payLimit;
    /**
     * When true, the request is sent to signInId instead of the form's event id, and success shows
     * a message dialog when no payment is due.
     */
    private boolean signInMode = false;
    private boolean signInWaitPay = false;
    private boolean isOrganizer;
    private String signInId;
    private ChargeRationModel chargeRation;
    /**
     * Name of the image condition the picker is adding to; it is kept in the saved state so images
     * picked after the activity is recreated still reach that field.
     */
    private String pendingAddConditionName;
    /**
     * Name of the image condition whose photos are open in the image manager; removeImages looks
     * the condition up by this name when request 201 returns.
     */
    private String pendingManageConditionName;
    private boolean pendingFlag = false;
    // 分享内容
    private ShareUtil.ShareInfo shareInfo;
    private int awardCount;
    // 个人活动的认证主办方信息
    private int authStatus;
    private int authType;
    private EventDetailModel eventDetail;
    private int sourceFlag;// 0为从活动详情点击过来的，1为从静态信息页面带过来活动编号和活动状态

    /**
     * Used only in bindForm, to turn the HTML intro of a category 8 event into plain text.
     */
    private RTManager rtManager;
    private com.onegravity.rteditor.api.format.RTText richText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The rich-text manager is built before loadEntry because bindForm may need it to convert
        // the intro.
        final RTApi rtApi = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this, true));

        rtManager = new RTManager(rtApi, savedInstanceState);

        loadEntry(savedInstanceState);
    }

    /**
     * Any source flag other than 0 or 1 leaves the screen without a content view or form.
     */
    void loadEntry(Bundle savedInstanceState) {

        sourceFlag = getIntent().getIntExtra("FROM_STATIC_INFO_FLAG", 0);
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        if (sourceFlag == 1) {
            // The user type sent with the detail request defaults to 5 and is replaced by
            // SharedState.thirdValue when that value is non-zero.
            int userType = 5;
            if (SharedState.thirdValue != 0) {
                userType = SharedState.thirdValue;
            }
            // The request runs asynchronously and nothing here waits for it, so on this path the
            // list and form are not set up inside loadEntry.
            HttpClient.getService().getEventDetailCall(eventId, userType, "")
                    .enqueue(new EventDetailCallback(this, savedInstanceState));
        } else if (sourceFlag == 0) {
            readIntentExtras();
            setupListView();
            initForm(savedInstanceState);
        }
    }

    /**
     * Fills the event fields from a fetched detail instead of from intent extras; sign-in mode and
     * wait-pay are forced off and signInId is emptied, so submission goes to the form's own event
     * id.
     */
    void applyEventDetail(EventDetailModel model) {
        this.eventDetail = model;
        eventId = model.getId();
        shareInfo = model.getShareInfo();
        signUpLimit = model.getSignUpLimit();
        signUpCount = model.getSignUpCount();
        charge = model.getCharge();
        signUpStatus = model.getUserStatus().getSignupStatus();
        payPath = model.getPayPath();
        signInMode = false;
        signInWaitPay = false;
        isOrganizer = model.getUserStatus().isOwned();
        signInId = "";
        recFlag = model.getRecFlag();
        payLimit = model.getPayLimit();
        recFlag = model.getRecFlag();
        awardCount = model.getAwardCount();
        // Auth status and type are read from the first authenticated organizer, and only for
        // non-organization events that have at least one; otherwise they keep their previous
        // values.
        if (!model.isOrgActivity()) {

            if (model.getAuthActivityOrganizers() != null && model.getAuthActivityOrganizers().size() > 0) {
                ActivityOrganizationModel orgModel = model.getAuthActivityOrganizers().get(0);
                authStatus = orgModel.getAuthenticateStatus().getAuthStatus();
                authType = orgModel.getAuthenticateStatus().getAuthType();
            }
        }
    }

    /**
     * Creates the picker and cache, then restores the form from the saved state, or shows a
     * loading view on the list and fetches the form when there is none.
     */
    void initForm(Bundle savedInstanceState) {
        imagePicker = new ImagePickerManager(this, this, savedInstanceState);
        formCache = new SignUpFormDaoImpl();
        if (savedInstanceState == null) {
            showLoadingView(R.id.condition_list);
            fetchSignUpForm();
        } else {
            signUpForm = (SignUpForm) savedInstanceState.getSerializable("signup-form");
            // A saved state can hold a null form if it was saved before any form was set, so this
            // case fetches as well.
            if (signUpForm == null) {
                showLoadingView(R.id.condition_list);
                fetchSignUpForm();
            } else {
                bindForm(signUpForm);
            }
        }
    }

    /**
     * The two pending names come back in onRestoreInstanceState, while the form is read back in
     * initForm through onCreate's bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("signup-form", signUpForm);
        outState.putString("mRequestImageAddConditionName", pendingAddConditionName);
        outState.putString("mRequestImageManageConditionName", pendingManageConditionName);
        if (imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        pendingAddConditionName = savedInstanceState.getString("mRequestImageAddConditionName");
        pendingManageConditionName = savedInstanceState.getString("mRequestImageManageConditionName");

    }

    /**
     * Must run before bindForm, which fills conditionAdapter; payLimit and recFlag are passed to
     * the adapter here, so readIntentExtras has to run first, as loadEntry does.
     */
    final void setupListView() {
        setContentView(R.layout.activity_signup2);
        ButterKnife.bind(this);
        conditionAdapter = new ConditionAdapter(this, new ArrayList<ConditionModel>(), "####", payLimit, recFlag, "");
        conditionAdapter.setListener(this);
        mConditionList.setItemsCanFocus(true);
        mConditionList.setAdapter(conditionAdapter);
        mConditionList.setOnScrollListener(new SignupScrollListener(this));
    }

    /**
     * Missing extras fall back to defaults: counts, status, pay path, charge, pay limit and auth
     * fields become 0, awardCount -1, and both sign-in flags false.
     */
    private void readIntentExtras() {
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        shareInfo = getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        signUpLimit = getIntent().getIntExtra("SIGNUP_NUM_LIMIT", 0);
        signUpCount = getIntent().getIntExtra("SIGNUP_NUM_COUNT", 0);
        charge = getIntent().getDoubleExtra("EVENT_COST", 0.0);
        signUpStatus = getIntent().getIntExtra("EVENT_SIGN_UP_STATUS", 0);
        payPath = getIntent().getIntExtra("EVENT_PAY_PATH", 0);
        signInMode = getIntent().getBooleanExtra("INTENT_SIGNIN_MODE", false);

        signInWaitPay = getIntent().getBooleanExtra("INTENT_SIGNIN_WAIT_PAY", false);
        isOrganizer = getIntent().getBooleanExtra("EVENT_ORGANIZER", false);
        signInId = getIntent().getStringExtra("INTENT_SIGNIN_ID");
        recFlag = getIntent().getIntExtra("EVENT_REC_FLAG", 1);
        chargeRation = getIntent().getParcelableExtra("EVENT_RATION");
        payLimit = getIntent().getIntExtra("EVENT_PAY_LIMIT", 0);
        recFlag = getIntent().getIntExtra("EVENT_REC_FLAG", -1);
        awardCount = getIntent().getIntExtra("INTENT_AWARD_COUNT", -1);
        authStatus = getIntent().getIntExtra("INTENT_AUTH_STATUS", 0);
        authType = getIntent().getIntExtra("INTENT_AUTH_TYPE", 0);
    }

    /**
     * Requests the form on an IO thread and delivers the result on the main thread, so the
     * callback can update views.
     */
    private void fetchSignUpForm() {
        HttpClient.getService().getSignUpForm(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignUpFormCallback(this));

    }

    /**
     * Edits the list held by signUpForm in place. For payPath 4 a blank charge field is put at
     * index 0, and validateConditions then checks it as an amount.
     */
    final void prepareConditions() {
        List<ConditionModel> conditions = this.signUpForm.getConditions();
        clearInvalidSexValue(conditions);
        if (payPath == 4) {
            ConditionModel conditionModel = new ConditionModel();
            conditionModel.setName("charge");
            conditionModel.setText("金额");
            conditionModel.setValue("");
            conditionModel.setType("charge");
            conditions.add(0, conditionModel);
        }
    }

    /**
     * A sex radio value that matches none of its options becomes null; for example, a value "x"
     * with options "1" and "2" is cleared, while "1" is kept.
     */
    private void clearInvalidSexValue(List<ConditionModel> conditions) {
        for (ConditionModel condition : conditions) {
            if ("radio".equals(condition.getType()) && "sex".equals(condition.getName()) && condition.getValue() != null) {
                String value = condition.getValue().toString();
                boolean hasValue = false;
                for (ConditionModel.OptionModel optionModel : condition.getOptions()) {
                    if (optionModel.getValue().equals(value)) {
                        hasValue = true;
                        break;
                    }
                }
                if (!hasValue) {
                    condition.setValue(null);
                }
            }
        }
    }

    /**
     * Merges locally cached entries for this event into the fetched form, shows the form, and in
     * sign-in mode with status 6 starts payment right away.
     */
    final void mergeFormWithCache(SignUpForm result) {
        SignUpForm cached = this.formCache.findSignUpForm(eventId);
        if (cached != null) {
            result.mergeLocalCache(cached);
        }
        // Path 5 appends a hidden field holding the chosen ration id, from the EVENT_RATION extra.
        // Opened from static info no ration was chosen, and none is sent.
        if(this.payPath == 5 && chargeRation != null) {
            List<ConditionModel> conditions = result.getConditions();
            ConditionModel conditionModel = new ConditionModel();
            conditionModel.setName("chargeId");
            conditionModel.setType("chargeId");
            conditionModel.setValue(chargeRation.getId());
            conditions.add(conditionModel);
        }
        bindForm(result);
        if (signInMode && signUpStatus == 6) {
            startPay();
        }
    }

    /**
     * Works out the follow flag for the header: for organization events it comes from the first
     * organization, or is true when there is none; otherwise it is true for the organizer or when
     * there is no organizer user, and the has-follow flag for anyone else.
     */
    private void bindForm(SignUpForm form) {
        boolean follow = true;
        if (form.isOrgActivity()) {
            List<OrganizationModel> organizations = form.getOrgs();
            if (organizations == null || organizations.size() == 0) {
                follow = true;
            } else {
                follow = organizations.get(0).isFollow();
            }
        } else {
            EventDetailModel.OrganizerUserModel organizerUserModel = form.getOrganizerUser();
            if (organizerUserModel != null) {
                if (organizerUserModel.getUserId().equals(AccountManager.getInstance().toUserInfo().getId())) {
                    follow = true;
                } else {
                    follow = organizerUserModel.isHasFollow();
                }
            }
        }
        // For category 8 events loaded by detail request, the intro HTML becomes plain text and is
        // written back into eventDetail, so the adapter gets plain text and any later bindForm
        // converts that text again.
        if(sourceFlag == 1 && eventDetail != null && 8 == eventDetail.getActCat() && null != eventDetail.getIntro()) {
            String richTextStr = rtManager.toEditorHtml(eventDetail.getIntro()).getText().toString();
            richText = rtManager.fromHtml(richTextStr);
            com.onegravity.rteditor.api.format.RTText albumResultTextNew = rtManager.convert(richText, RTFormat.PLAIN_TEXT);
            eventDetail.setIntro(albumResultTextNew.getText().toString());
        }

        conditionAdapter.setConditions(form.getConditions());
        // Category and intro fall back to 0 and an empty string when no detail was fetched, as on
        // the sourceFlag 0 path.
        conditionAdapter.updateEvent(form.getTitle(),
                eventId,
                signUpCount,
                signUpLimit,
                charge,
                payPath,
                follow,
                awardCount,
                form.getCover(),
                form.isOrgActivity(), authStatus, authType, null==eventDetail?0:eventDetail.getActCat(),null==eventDetail?"":eventDetail.getIntro());
        conditionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker gets the first chance at each result, and only results it does not
        // handle are checked here: 1001 comes from startPay and 201 from the image manager opened
        // in onTextChanged.
        if (imagePicker == null || !imagePicker.handleActivityResult(requestCode, resultCode, data)) {
            if (RESULT_OK == resultCode) {
                if (1001 == requestCode) {
                    navigateAfterSignUp();
                }
                if(requestCode == 201){//查看大图后删除了图片
                    removeImages(data);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Entries are cached before leaving, so the next fetch of this event's form merges them
        // back in through mergeFormWithCache.
        saveConditions();
        super.onBackPressed();
    }

    /**
     * Nothing is stored while the form is not loaded or the adapter's list is empty.
     */
    private void saveConditions() {
        final List<ConditionModel> conditions = conditionAdapter.getConditions();
        if (signUpForm != null && conditions.size() != 0) {
            signUpForm.setConditions(conditions);
            formCache.saveSignUpForm(signUpForm);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Records that the follow-publisher guide was shown once this screen has been left.
        if (!UserPrefs.getInstance().isSignUpFollowPublisherGuideShown()) {
            UserPrefs.getInstance().setSignUpFollowPublisherGuideShown();
        }
    }

    /**
     * Does nothing until the form is loaded. Otherwise it either starts payment (sign-in mode with
     * status 6) or caches the entries, validates them, copies the form into submitForm and submits
     * it, uploading images first when any image field holds URIs.
     */
    @Override
    public void onCommit() {
        if (null != signUpForm) {
            if (signInMode && signUpStatus == 6) {
                startPay();
            } else {
                List<ConditionModel> conditions = conditionAdapter.getConditions();
                saveConditions();
                if (validateConditions(conditions)) {
                    submitForm = SignUpForm.doCopy(signUpForm);
                    // A dialog still showing from an earlier commit is closed before the reference
                    // is replaced, so it does not stay on screen.
                    if(progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = new ProgressDialogBuilder(this).setTitle("正在提交报名").show();
                    List<ConditionModel> imageConditions = filterImageConditions(submitForm.getConditions());

                    if (imageConditions.size() > 0) {
                        // A photo upload token is fetched first, on IO with the result on the main
                        // thread; uploadImages registers this activity as the callback, and
                        // onUploadSuccess then calls submitToServer.
                        HttpClient.getService().getQiniuPhotoToken()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new QiniuTokenCallback(this, imageConditions));

                    } else {
                        submitToServer();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the picker first; this needs initForm to have created it.
        if (!imagePicker.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adapter callback for adding images: it records which condition asked, then opens the
     * picker's source dialog; addPickedImages later routes the picked images by that name.
     */
    @Override
    public void onValueChanged(int index, String name) {
        pendingAddConditionName = name;
        imagePicker.showSourceDialog(index);
    }

    /**
     * Adapter callback for opening a condition's images: it finds the condition by name, copies
     * the URIs into an ArrayList when needed because the intent extra takes only ArrayList, and
     * opens the image manager at the tapped index with request 201; nothing happens if the list is
     * empty or no condition matches.
     */
    @Override
    public void onTextChanged(int index, String name) {
        pendingManageConditionName = name;
        ConditionModel imageCondition = null;
        for (ConditionModel conditionModel : signUpForm.getConditions()) {
            if (conditionModel.getName().equals(pendingManageConditionName)) {
                imageCondition = conditionModel;
                break;
            }
        }
        if (imageCondition != null) {
            List<String> imageUriList = (List<String>) imageCondition.getValue();
            if (!CollectionUtils.isCollectionEmpty(imageUriList)) {
                if (!(imageUriList instanceof ArrayList)) {
                    List<String> newUriList = new ArrayList<String>(imageUriList.size());
                    newUriList.addAll(imageUriList);
                    imageUriList = newUriList;
                }
                Intent i = new Intent(this, ImageManageActivity.class);
                i.putStringArrayListExtra("INTENT_PHOTO_URIS", (ArrayList<String>) imageUriList);
                i.putExtra("INTENT_PHOTO_CURINDEX", index);
                i.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
                startActivityForResult(i,201);
            }
        }
    }

    @Override
    public void onFollowChanged(boolean follow) {
        signUpForm.setToFollow(follow);
    }

    /**
     * Runs on the shared thread pool instead of AsyncTask's default serial executor, passing the
     * form's photo tag; completion comes back through onUploadSuccess or onUploadFailure.
     */
    void uploadImages(List<ConditionModel> imageConditions, String token) {
        ImageUploadTask imageUploadTask = new ImageUploadTask(this, imageConditions, token, signUpForm.getPhotoTag());
        imageUploadTask.setCallback(this);
        imageUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onUploadSuccess() {
        submitToServer();
    }

    @Override
    public void onUploadFailure() {
        ToastUtil.show(this, "图片上传上失败", Toast.LENGTH_SHORT);
        // Closes the dialog opened in onCommit so the user can commit again.
        progressDialog.dismiss();
    }

    /**
     * Sends submitForm's results; in sign-in mode they go to signInId instead of the form's
     * sign-up event id.
     */
    private void submitToServer() {
        HttpClient.getService().signUpEvent(
                signInMode ? signInId : submitForm.getSignUpEventId(),
                submitForm.getFormResults())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignupResponseCallback(this));
    }

    /**
     * Decides what follows a successful submit: recFlag 2 or 3 returns the group-assist info to
     * the caller. Otherwise payment starts when payPath is 4, or is 3 or 5 with a non-zero charge;
     * for example, payPath 3 with charge 0 skips payment. In sign-in mode without payment, a
     * message dialog is shown before navigating.
     */
    void onSignUpSuccess(GroupAssistInfo groupAssistInfo, int signupWaitpayStatus) {
        progressDialog.dismiss();

        if (recFlag == 2 || recFlag == 3) {
            finishWithResult(groupAssistInfo);
            return;
        }
        MessageDialog dialog;
        if (signInMode) {
            // 签到也需要支付费用
            if ((0 != charge && 3 == payPath)
                    || (payPath == 4)
                    || ( 0 != charge && payPath == 5)) {
                startPay();
                return;
            } else {
                String message;
                // The message depends on recFlag first and only then on signupWaitpayStatus, where
                // 0 gives the pending-review text.
                if (recFlag == 0) {
                    message = "恭喜你，人品爆发，抢到啦！";
                } else {
                    // 签到事件
                    message = signupWaitpayStatus == 0 ? "报名成功，等待审核" : "签到成功";
                }
                dialog = new MessageDialog(this).setMessage(message);
                dialog.show();

                navigateAfterSignUp();
                return;
            }
        }
        if ((0 != charge && 3 == payPath)
                || (payPath == 4)
                || (0 != charge && payPath == 5)) {
            startPay();
        } else {
            navigateAfterSignUp();
        }
    }

    /**
     * The caller gets RESULT_OK either way; the group-assist extra is added only when info is
     * non-null.
     */
    private void finishWithResult(GroupAssistInfo info) {
        Intent intent = new Intent();
        if (info != null) {
            intent.putExtra("INTENT_GROUP_ASSIST_INFO", info);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens payment for this event with request 1001; onActivityResult calls navigateAfterSignUp
     * when that returns RESULT_OK.
     */
    private void startPay() {
        Intent intent = new Intent(this, BMBPayActivity.class);
        intent.putExtra("BMB_EVENT_ID", eventId);
        intent.putExtra("BMB_PAY_CALLED_BY", 1);
        intent.putExtra("BMB_PAY_TYPE", 12);
        intent.putExtra("BMB_PAY_PURPOSE", 18);
        startActivityForResult(intent, 1001);
    }

    /**
     * recFlag 0 just returns RESULT_OK to the caller. Otherwise it opens the management screen
     * (sourceFlag 1) or the detail screen (sourceFlag 0) with a success flag and finishes;
     * CLEAR_TOP removes activities above an existing instance of that screen.
     */
    private void navigateAfterSignUp() {
        Intent intent = null;
        if (recFlag == 0) {
            ToastUtil.show(this, "恭喜你，人品爆发，抢到啦！", Toast.LENGTH_SHORT);
            setResult(RESULT_OK);
            finish();
        } else {
            if (sourceFlag == 1) {
                intent = new Intent(this, EventManageActivity.class);
                intent.putExtra("INTENT_EVENT_ID", eventId);
                intent.putExtra("INTENT_SHOWSUCCESS", true);
                intent.putExtra("INTENT_ORGRANIZER", isOrganizer);
                intent.putExtra("INTENT_SHOWSUCCESSTYPE", 302);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else if (sourceFlag == 0) {
                intent = new Intent(this, EventDetailPageActivity.class);
                intent.putExtra("INTENT_EVENT_ID", eventId);
                intent.putExtra("INTENT_SHOW_SCUCCESS", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Keeps image fields whose value is a non-empty list. A null value is skipped, and a value
     * that is not a List is dropped when the cast fails and is caught; only the List type is
     * checked at run time, since the element type is erased.
     */
    private List<ConditionModel> filterImageConditions(List<ConditionModel> conditions) {
        List<ConditionModel> imageConditions = new ArrayList<>();
        for (ConditionModel condition : conditions) {
            if (condition.getType().equals("image")) {
                Object value = condition.getValue();
                if(value == null) continue;
                try {
                    List<String> uriList = (List<String>) value;
                    if (uriList.size() > 0) {
                        imageConditions.add(condition);
                    }
                } catch (ClassCastException e) {
                }
            }
        }
        return imageConditions;
    }

    /**
     * Returns false and shows a toast at the first failing field, in list order. A filled charge
     * field must parse to at least 0.01: "0.005" fails, while "12.5" passes and becomes charge; an
     * unparsable value such as "abc" fails.
     */
    private boolean validateConditions(List<ConditionModel> cloneForSubmit) {
        for (ConditionModel conditionModel : cloneForSubmit) {
            if (conditionModel.getType().equals("charge")) {
                String v = (String) conditionModel.getValue();
                if (StringUtil.isBlank(v)) {
                    if (conditionModel.getRequiredBoolean()) {
                        ToastUtil.show(this, "金额不能为空", Toast.LENGTH_SHORT);
                        return false;
                    }
                    continue;
                } else {
                    try {
                        if (Double.valueOf(v) < 0.01f) {
                            ToastUtil.show(this, "一分钱都不给，鄙视你", Toast.LENGTH_SHORT);
                            return false;
                        }
                        // The entered amount replaces the event's charge, so the payment choice in
                        // onSignUpSuccess uses what the user typed.
                        charge = Double.valueOf(v);
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请输入正确的金额", Toast.LENGTH_SHORT);
                        return false;
                    }
                }
            }
            // A field with a non-null other-text is judged only by that text: blank fails, and
            // anything else skips every remaining check for the field, including the required, ID
            // and format checks.
            if (conditionModel.getEnableOtherBoolean() && conditionModel.getOtherValue() != null) {
                String otherValue = (String) conditionModel.getOtherValue();
                if (otherValue.trim().length() == 0) {
                    ToastUtil.show(this, "请填写" + conditionModel.getText(), Toast.LENGTH_SHORT);
                    return false;
                }
                continue;
            } else if (conditionModel.getRequiredBoolean()) {
                if (conditionModel.getValue() == null) {
                    ToastUtil.show(this, "请填写" + conditionModel.getText(), Toast.LENGTH_SHORT);
                    return false;
                }
                if (conditionModel.getValue() instanceof String && StringUtil.isBlank((String) conditionModel.getValue())) {
                    ToastUtil.show(this, "请填写" + conditionModel.getText(), Toast.LENGTH_SHORT);
                    return false;
                }
                if (conditionModel.getValue() instanceof List && ((List) conditionModel.getValue()).size() == 0) {
                    ToastUtil.show(this, "请填写" + conditionModel.getText(), Toast.LENGTH_SHORT);
                    return false;
                }
            }
            /*** 特殊处理： 做校验 **/
            if (conditionModel.getName() != null && !conditionModel.getName().equals("vidcard")) {
                // Any field whose label contains the ID-card text is checked as an ID number,
                // unless its name is null or vidcard; a null or blank value skips the check.
                if (conditionModel.getText() != null && conditionModel.getValue() != null && !StringUtil.isBlank(conditionModel.getValue().toString()) && conditionModel.getText().contains("身份证号")) {
                    if (!ValidateUtil.isIdCard(conditionModel.getValue().toString())) {
                        ToastUtil.show(this, "请填写正确的" + conditionModel.getText(), Toast.LENGTH_SHORT);
                        return false;
                    }
                }
            }

            /**** 如果非必填，填写了，就要校验 ****/
            if (!conditionModel.getRequiredBoolean() && (conditionModel.getValue() == null
                    || (conditionModel.getValue() instanceof String && StringUtil.isBlank((String) conditionModel.getValue())))) {
                continue;
            }

            // Reached by required fields and by filled optional ones; the value is cast to String,
            // so tel and email fields must hold strings.
            if (conditionModel.getType().equals("tel") && !ValidateUtil.isPhone((String) conditionModel.getValue())) {
                ToastUtil.show(this, "请填写正确的手机号", Toast.LENGTH_SHORT);
                return false;
            }
            if (conditionModel.getType().equals("email") && !ValidateUtil.isEmail((String) conditionModel.getValue())) {
                ToastUtil.show(this, "请填写正确的邮箱", Toast.LENGTH_SHORT);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onImageTaken(String imagePath) {
        // Camera and gallery results both go to addPickedImages, which appends them to the
        // condition named in pendingAddConditionName.
        addPickedImages(Collections.singletonList(imagePath));
    }

    @Override
    public void onImagePicked(List<String> imgUrls) {
        addPickedImages(imgUrls);
    }

    /**
     * Appends to the stored list in place, creating and storing a new list when the value is null,
     * then refreshes only that row; it returns without change if the form is not loaded or no
     * condition has the pending name.
     */
    private void addPickedImages(List<String> imgUris) {
        if (signUpForm == null || CollectionUtils.isCollectionEmpty(signUpForm.getConditions())) {
            return;
        }
        ConditionModel imageCondition = null;
        for (ConditionModel conditionModel : signUpForm.getConditions()) {
            if (conditionModel.getName().equals(pendingAddConditionName)) {
                imageCondition = conditionModel;
                break;
            }
        }
        if (imageCondition == null) {
            return;
        }

        List<String> imageUris = (List<String>) imageCondition.getValue();
        if (imageUris == null) {
            imageUris = new ArrayList<String>();
            imageCondition.setValue(imageUris);
        }
        imageUris.addAll(imgUris);
        conditionAdapter.refreshItem(mConditionList, imageCondition.getName());
    }

    /**
     * Deletes the positions reported by the image manager from the condition named in
     * pendingManageConditionName, then refreshes that row.
     */
    private void removeImages(Intent data) {
        if (signUpForm == null || CollectionUtils.isCollectionEmpty(signUpForm.getConditions())) {
            return;
        }
        ConditionModel imageCondition = null;
        for (ConditionModel conditionModel : signUpForm.getConditions()) {
            if (conditionModel.getName().equals(pendingManageConditionName)) {
                imageCondition = conditionModel;
                break;
            }
        }
        if (imageCondition == null) {
            return;
        }
        // A value that is not a list, or removed items that are not Integers, throws
        // ClassCastException, which is caught, so the result is ignored.
        try {
            List<String> imageUris = (List<String>) imageCondition.getValue();
            if (!CollectionUtils.isCollectionEmpty(imageUris)) {
                ArrayList<Integer> removeItems = (ArrayList<Integer>) data.getSerializableExtra("INTENT_REMOVED_ITEMS");
                // Removing from the highest index down keeps the lower indexes valid: with
                // [a,b,c,d] and removals {1,3}, removing 3 then 1 leaves [a,c], while ascending
                // order would shift d to index 2 and then fail on index 3.
                Collections.sort(removeItems);
                for (int i = removeItems.size() - 1; i >= 0; i--) {
                    // intValue makes this call remove(int) by position instead of remove(Object).
                    imageUris.remove(removeItems.get(i).intValue());   //必须从后面开始删
                }
                conditionAdapter.refreshItem(mConditionList, imageCondition.getName());
            }

        } catch (ClassCastException e) {
        }
    }
}
