/*
 * Shows one event's management screen and reacts to what the user does there. handleIntent reads
 * the event id and role, inflates the organizer or attendee layout, binds views and asks
 * EventManagePresenter for the event. The presenter answers through the EventManageView callbacks.
 * showEventModel stores the model and renders it: buttons, labels, counts, countdowns and which
 * rows are visible. Click and dialog handlers start presenter requests, mostly behind a loading
 * dialog that the matching success or failure callback dismisses. Two countdown timers, a blocked
 * chat-group list persisted as JSON in user settings, and an EventBus subscription are owned here
 * and released in onDestroy.
 */
package com.jaltelin.baomingba.core.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.faradaj.blurbehind.BlurBehind;
import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.core.event.share.InvitationCardFragment;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareDismissListener;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.core.event.signup.SignUpFormActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpStatusChecker;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.certification.CertificationActivity;
import com.jaltelin.baomingba.core.manage.eventMessage.EventMessageActivity;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;
import com.jaltelin.baomingba.core.manage.more.MoreSettingsActivity;
import com.jaltelin.baomingba.core.manage.review.ReviewActivity;
import com.jaltelin.baomingba.core.model.Marker;
import com.jaltelin.baomingba.core.model.Token;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.core.publish.PublishEventActivity;
import com.jaltelin.baomingba.core.publish.ballot.EventBallotActivity;
import com.jaltelin.baomingba.core.publish.statistics.NewSignInActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticInfoActivity;
import com.jaltelin.baomingba.core.publish.statistics.SurveyActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.EventManageModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;
import com.jaltelin.baomingba.utils.CountDownHelper;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DismissCallback;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.JsonUtil;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventManageActivity extends BMBBaseActivity implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ShareDismissListener,
        EventManageView,
        DismissCallback {

    /**
     * onActivityResult returns early for this code without changing any state.
     */
    private static final int REQUEST_CODE_SIGNUP_FOR_CERTI = 201;

    /**
     * Used for the payment screen opened from the pay buttons. A successful result queues the type
     * 302 success dialog.
     */
    private static final int REQUEST_CODE_BMB_PAY = 203;

    private static final int REQUEST_CODE_EDIT_EVENT = 204;

    private static final String INTENT_EVENT_ID = "INTENT_EVENT_ID";

    /**
     * The boolean extra read into isOrganizer. It defaults to true when absent.
     */
    private static final String INTENT_ORGRANIZER = "INTENT_ORGRANIZER";

    /**
     * When true, renderEvent shows a success dialog once and back navigation goes to MainActivity.
     */
    private static final String INTENT_SHOWSUCCESS = "INTENT_SHOWSUCCESS";

    private static final String INTENT_SHOWSUCCESSTYPE = "INTENT_SHOWSUCCESSTYPE";


    /**
     * Taken from the intent and handed to the presenter. The update callbacks compare against it
     * so they only react to this event.
     */
    String eventId;

    /**
     * Chooses between the full organizer layout and the small attendee layout. This decides which
     * button set and rows exist at all.
     */
    boolean isOrganizer;

    /**
     * Mirrors the stored EventItem's block flag. It is set in bindViews and updateEventItem and
     * read by updateChatGroupState.
     */
    boolean isBlocked;

    /**
     * Null until the first showEventModel. Click handlers and presenter callbacks read it
     * directly, so they rely on a model having arrived.
     */
    EventManageModel eventModel;

    @Bind(R.id.err_frame)
    View mErrFrame;

    @Bind(R.id.scroll_container)
    ScrollView mScrollContainer;

    @Bind(R.id.manage_share)
    TextView mShare;

    @Bind(R.id.event_cover)
    ImageView mEventCover;

    @Bind(R.id.event_title)
    TextView mTitle;

    @Bind(R.id.comment_cnt)
    TextView mCommentCnt;

    @Bind(R.id.signup_cnt)
    TextView mSignupCnt;

    @Bind(R.id.last_msg)
    TextView mLastMsgText;

    @Bind(R.id.unread)
    UnreadIndicator unreadIndicator;

    /**
     * Payment countdown started by startPayCountdown. Every path that replaces or drops it cancels
     * it first, so only one pay timer ticks.
     */
    private CountDownHelper countDownTimer;

    /**
     * Signup countdown created in updateBottomButtons when the model asks for a countdown. It is
     * ticked by countdownListener.
     */
    private CountDownHelper signupCountDownTimer;

    private CountDownListener payCountdownListener;

    private CountDownListener countdownListener;

    private TextView signupListTitle;

    private TextView editTitle;

    private TextView qrcodeTitle;

    private TextView templateTitle;

    private View galleryWrapper;

    private View certificationWrapper;

    private TextView certiTitle;

    private TextView certiNote;

    private UnreadIndicator certiIndicator;

    private LinearLayout groupChatWrapper;

    private SwitchButton blockSwitch;

    @Bind(R.id.group_unread)
    UnreadIndicator groupUnreadFlag;

    @Bind(R.id.last_group_msg)
    TextView lastGroupMsg;

    /**
     * Set from the intent or by a successful payment result. It is consumed and cleared by the
     * next renderEvent.
     */
    private boolean showSuccess;

    /**
     * Chooses the success dialog: 301 runs the share blur, 302 the signup dialog, 303 the sign-in
     * dialog. Any other value shows nothing.
     */
    private int successType;

    private ProgressDialog loadingDialog;

    private Button cancelButton;

    /**
     * Present only in the small layout, so it can be null for organizers. bindViews null-checks
     * it, while updateBottomButtons, which runs only for attendees, does not.
     */
    Button smallCancelButton;

    private Button smallRecallButton;

    Button payButton;

    Button smallPayButton;

    private View qrcodeWrapper;

    private View signupListWrapper;

    private boolean initialized = false;

    EventManagePresenter presenter;

    SmartDialog smartDialog;

    /**
     * Read by showRefundResult. When the returned applicant total is zero, the event is cancelled
     * with this reason directly, and only if it is non-blank.
     */
    String pendingCancelReason;

    /**
     * Read by showRefundRequested. When the returned charge is zero, the signup is removed with
     * this note directly, and only if it is non-blank.
     */
    String pendingRefundNote;

    private boolean eventEnded;

    private boolean eventCanceled;

    private boolean eventDeleted;

    /**
     * Starts as this activity and is replaced by the parent activity the first time any blur or
     * dialog path finds one. Later dialogs and BlurBehind captures then attach to that parent.
     */
    Activity dialogActivity;

    /**
     * Written by removeSignup and read by onSignupRemoved to decide whether to open the detail
     * page afterwards.
     */
    private boolean openDetailAfterRefund;

    /**
     * Chat group ids whose messages are blocked. They are loaded from the user setting in
     * handleIntent and written back as a JSON array on each add or remove.
     */
    List<String> blockedGroupIds;

    private InvitationCardFragment invitationCard;

    /**
     * Offset in milliseconds added to each computed time-left before the signup countdown starts.
     * showEventModel sets it to zero when the network is unavailable.
     */
    private long countdownBase;

    /**
     * Makes onBackPressed open MainActivity and finish instead of the default back behaviour.
     */
    private boolean backToMain;

    private GuideManager guideManager;

    /**
     * Becomes true when the small button is set to un-favour. onClick then routes that button to
     * showUnfavorConfirm instead of the signup-cancel reasons.
     */
    private boolean favored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // dialogActivity and the presenter are set before handleIntent, because handleIntent
        // passes the id to the presenter and bindViews reads stored items through it.
        super.onCreate(savedInstanceState);
        dialogActivity = this;
        presenter = new EventManagePresenter(this);
        setPresenter(presenter);
        handleIntent(getIntent());
        // Registration is needed for onEvent(Token) and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // After recreation the fragment manager already holds the card under this tag. Picking
            // it up here lets showSummaryCard reuse it instead of adding a second one.
            invitationCard = (InvitationCardFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_INVITATION");
        }
    }

    /**
     * Runs on creation and again for every onNewIntent. Each run re-inflates the layout, rebinds
     * all views, reloads blocked ids and starts a fresh fetch, so it is not incremental.
     */
    private void handleIntent(final Intent _intent) {
        eventId = _intent.getStringExtra(INTENT_EVENT_ID);
        // On the first call the presenter already exists because onCreate creates it before
        // calling here.
        if (presenter != null) {
            presenter.setEventId(eventId);
        }
        isOrganizer = _intent.getBooleanExtra(INTENT_ORGRANIZER, true);
        showSuccess = _intent.getBooleanExtra(INTENT_SHOWSUCCESS, false);
        if (showSuccess) {
            backToMain = true;
        }
        // A missing extra falls back to 301, which leads to the share blur when showSuccess is
        // also set.
        successType = _intent.getIntExtra(INTENT_SHOWSUCCESSTYPE, 301);
        // New listener objects are made on each call, so a countdown started later uses the ones
        // from the latest intent.
        payCountdownListener = new PayCountdownView(this);
        countdownListener = new CountdownListener(this);
        final int resId = isOrganizer ? R.layout.activity_manage_event : R.layout.activity_manage_event_small;
        // setContentView has to come before ButterKnife.bind and bindViews, because both look ids
        // up in the newly set content.
        setContentView(resId);
        ButterKnife.bind(this);
        bindViews();
        blockedGroupIds = loadBlockedGroupIds();
        for (String id : blockedGroupIds) {
            DebugLog.logInfo("9527++", "initData manage block id is" + id);
        }

        // The loading view covers the container until a non-cached result arrives in
        // showEventModel or showEventLoadError reports a real failure.
        showLoadingView(R.id.container);
        loadEventDetail(false);
    }

    @Override
    protected void onNewIntent(final Intent _intent) {
        super.onNewIntent(_intent);
        handleIntent(_intent);
    }

    @Override
    protected void onRestart() {
        // Coming back from any other screen forces a fresh fetch, so changes made there are shown.
        super.onRestart();
        DebugLog.logDebug("EventManage", "onRestart");
        loadEventDetail(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their listeners stop ticking after the activity is gone.
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != signupCountDownTimer) {
            signupCountDownTimer.cancel();
            signupCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // A visible guide is dismissed, but the back press still goes on in the same call.
        if (guideManager != null && guideManager.isGuideShowing()) {
            guideManager.dismissGuide();
        }
        // Hands the current event id to the presenter's refreshEventStatus before leaving,
        // whichever branch follows.
        presenter.refreshEventStatus(eventId);
        if (backToMain) {
            MainActivity.start(this, 0, 0);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Categories 0 and 2 use the event share string, 6, 8 and 9 use a fixed label and 3 uses the
     * ballot string. Any other category keeps the label from the layout.
     */
    private void updateShareText(final int _category) {
        if ((_category == 0) || (_category == 2)) {
            mShare.setText(getString(R.string.menu_share_event));
        } else if ((_category == 6) || (_category == 8) || (_category == 9)) {
            mShare.setText("分享");
        } else if (_category == 3) {
            mShare.setText(getString(R.string.menu_share_ballot));
        }
    }

    /**
     * Fills the latest-message line and unread count from the stored EventItem. With no item both
     * are cleared. With an item but no latest message, the previous text is left in place. The
     * item is then handed to presenter.removeEventItem.
     */
    private void refreshLastMessage() {
        final EventItem eventItem = presenter.loadEventItem(eventId);
        if (eventItem == null) {
            mLastMsgText.setText("");
            unreadIndicator.setUnreadCnt(0);
        } else {
            if ((eventItem.getLatestMsg() != null) && (eventItem.getLatestMsg().getMessage() != null)) {
                final String msgText = eventItem.getLatestMsg().getDisplayMsgText();
                mLastMsgText.setText(msgText);
            }
            unreadIndicator.setUnreadCnt(eventItem.getUrDetailMsgCount());
            if (presenter != null) {
                presenter.removeEventItem(eventItem);
            }
        }
    }

    /**
     * Adds the group to the blocked list when this event is blocked and has a chat group id. The
     * group chat row ends up hidden in both branches.
     */
    private void updateChatGroupState() {
        if (!StringUtil.isBlank(eventModel.getChatGroupId())) {
            if (isBlocked) {
                addBlockedGroup();
            }
            groupChatWrapper.setVisibility(View.GONE);
        } else {
            DebugLog.logDebug("9527++", "group id is null");
            groupChatWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * findViewById returns null for ids missing from the inflated layout. The layout-specific
     * buttons are therefore null-checked, and the organizer-only fields stay null for attendees.
     */
    private void bindViews() {
        if (isOrganizer) {
            signupListTitle = (TextView) findViewById(R.id.signup_list_title);
            editTitle = (TextView) findViewById(R.id.edit_title);
            qrcodeTitle = (TextView) findViewById(R.id.qrcode_title);
            signupListWrapper = findViewById(R.id.signup_list_wrapper);
            qrcodeWrapper = findViewById(R.id.qrcode_wrapper);
            templateTitle = (TextView) findViewById(R.id.template_title);
        } else {
            // Only the attendee layout has the block switch.
            blockSwitch = (SwitchButton) findViewById(R.id.block_switch);
        }
        findViewById(R.id.event_head).setOnClickListener(this);
        findViewById(R.id.head_comment).setOnClickListener(this);
        findViewById(R.id.head_signup).setOnClickListener(this);
        findViewById(R.id.try_again).setOnClickListener(this);
        smallCancelButton = (Button) findViewById(R.id.small_event_cancel_button);
        if (smallCancelButton != null) {
            smallCancelButton.setOnClickListener(this);
        }
        smallRecallButton = (Button) findViewById(R.id.small_event_recall_button);
        if (smallRecallButton != null) {
            smallRecallButton.setOnClickListener(this);
        }
        smallPayButton = (Button) findViewById(R.id.small_bmb_pay_button);
        if (smallPayButton != null) {
            smallPayButton.setOnClickListener(this);
        }

        cancelButton = (Button) findViewById(R.id.event_cancel_button);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        payButton = (Button) findViewById(R.id.bmb_pay_button);
        if (payButton != null) {
            payButton.setOnClickListener(this);
        }
        galleryWrapper = findViewById(R.id.event_gallery_wrapper);
        galleryWrapper.setOnClickListener(this);
        certificationWrapper = findViewById(R.id.certification);
        certiTitle = (TextView) findViewById(R.id.certi_title);
        certiNote = (TextView) findViewById(R.id.certi_note);
        certiIndicator = (UnreadIndicator) findViewById(R.id.certi_indicator);
        groupChatWrapper = (LinearLayout) findViewById(R.id.group_chat_wrapper);
        if (isOrganizer) {
            groupChatWrapper.setVisibility(View.GONE);
            // The "new" marker on more settings stays visible until onClick records that the user
            // opened that row.
            if (UserPrefs.getInstance().shouldShowNewIndicatorForMoreSettings()) {
                findViewById(R.id.new_indicator_more_settings).setVisibility(View.VISIBLE);
            }
        }
        // The switch is set from the stored item here, before bindListeners attaches the change
        // listener. This setChecked therefore does not reach updateBlockState and sends no
        // request.
        final EventItem eventItem = presenter.loadEventItem(eventId);
        if (eventItem != null) {
            if (blockSwitch != null) {
                blockSwitch.setChecked(eventItem.isBlock());
            }
            isBlocked = eventItem.isBlock();
        }
    }

    /**
     * Called after each model arrives. The share click reads eventModel.getShareInfo, so attaching
     * the listener here keeps it from firing before a model exists.
     */
    private void bindListeners() {
        if (blockSwitch != null) {
            blockSwitch.setOnCheckedChangeListener(this);
        }
        if (mShare != null) {
            mShare.setOnClickListener(this);
        }
    }

    /**
     * A false flag lets the presenter answer from cache. A true flag is passed on restart, after
     * an edit result and after a signup removal that keeps the screen open.
     */
    private void loadEventDetail(final boolean forceUpdate) {
        presenter.fetchEventDetail(eventId, forceUpdate);
    }

    /**
     * Categories 6, 8 and 9 hide the gallery, certification and header counts. Organizers also
     * lose the QR, edit, template and settings rows and get a category-specific cancel label.
     * Attendees lose the block switch and the small cancel button. This runs after renderEvent in
     * showEventModel, so it overrides the certification visibility that refreshCertiStatus set.
     */
    private void applyCategoryVisibility() {
        if ((6 == eventModel.getActCat()) || (8 == eventModel.getActCat()) || (9 == eventModel.getActCat())) {
            if (null != galleryWrapper) {
                galleryWrapper.setVisibility(View.GONE);
            }
            if (null != certificationWrapper) {
                certificationWrapper.setVisibility(View.GONE);
            }
            if (null != findViewById(R.id.head_comment_signup_wrapper)) {
                findViewById(R.id.head_comment_signup_wrapper).setVisibility(View.GONE);
            }
            if (isOrganizer) {
                if (null != qrcodeWrapper) {
                    qrcodeWrapper.setVisibility(View.GONE);
                }
                if (null != findViewById(R.id.edit_wrapper)) {
                    findViewById(R.id.edit_wrapper).setVisibility(View.GONE);
                }
                if (null != findViewById(R.id.save_template_wrapper)) {
                    findViewById(R.id.save_template_wrapper).setVisibility(View.GONE);
                }
                if (null != findViewById(R.id.more_settings_wrapper)) {
                    findViewById(R.id.more_settings_wrapper).setVisibility(View.GONE);
                }
                if ((null != cancelButton) && (6 == eventModel.getActCat())) {
                    cancelButton.setText("取消统计");
                }
                if ((null != cancelButton) && (8 == eventModel.getActCat())) {
                    cancelButton.setText("取消问卷");
                }

                if ((null != cancelButton) && (9 == eventModel.getActCat())) {
                    cancelButton.setText("取消签到");
                }
                if (null != findViewById(R.id.separator_view)) {
                    findViewById(R.id.separator_view).setVisibility(View.GONE);
                }
            } else {
                if (null != findViewById(R.id.block_switch_wrapper)) {
                    findViewById(R.id.block_switch_wrapper).setVisibility(View.GONE);
                }
                if (null != findViewById(R.id.separator_view)) {
                    findViewById(R.id.separator_view).setVisibility(View.GONE);
                }
                if (null != smallCancelButton) {
                    smallCancelButton.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * The method reads both the parameter and the eventModel field. Its callers pass the field, so
     * both are the same object.
     */
    private void renderEvent(final EventManageModel _eventModel) {
        _eventModel.getUserStatus();
        if (!StringUtil.isBlank(_eventModel.getChatGroupId())) {
            // When a chat group id is present, it and the event id are passed to
            // presenter.saveEventField.
            presenter.saveEventField(_eventModel.getChatGroupId(), _eventModel.getId());
        }
        // Category 3 gets vote wording. For organizers, anonVote 0 greys out and disables the
        // signup list and 1 enables it, and the QR row is always disabled. Certification is
        // hidden.
        if (3 == eventModel.getActCat()) {
            if (isOrganizer) {
                signupListTitle.setText("投票名单");
                editTitle.setText("编辑投票");
                if (0 == eventModel.getAnonVote()) {
                    signupListWrapper.setClickable(false);
                    signupListTitle.setTextColor(getResources().getColor(R.color.font_sublevel));
                } else if (1 == eventModel.getAnonVote()) {
                    signupListWrapper.setClickable(true);
                    signupListTitle.setTextColor(getResources().getColor(R.color.font_title));
                }
                qrcodeWrapper.setClickable(false);
                qrcodeTitle.setTextColor(getResources().getColor(R.color.font_sublevel));
                templateTitle.setText("添加到我的模板");
            }
            if (null != certificationWrapper) {
                certificationWrapper.setVisibility(View.GONE);
            }
        } else {
            if (isOrganizer) {
                signupListTitle.setText("报名名单");
                editTitle.setText("编辑活动");
                qrcodeTitle.setTextColor(getResources().getColor(R.color.font_title));
                templateTitle.setText("保存为活动模板");
                // The summary row is shown only for organizers of categories 0 and 2, and only
                // when the layout has it.
                if (((0 == eventModel.getActCat()) || (2 == eventModel.getActCat())) && (findViewById(R.id.activity_summary_wrapper) != null)) {
                    findViewById(R.id.activity_summary_wrapper).setVisibility(View.VISIBLE);
                }
            }
            final EventItemStatus eventItemStatus = presenter.loadEventItemStatus(eventId);
            refreshCertiStatus(eventItemStatus);
        }

        // The gallery is hidden for categories 3 and 2. Categories 6, 8 and 9 are hidden later by
        // applyCategoryVisibility.
        if (((3 == eventModel.getActCat()) || (2 == eventModel.getActCat())) && (null != galleryWrapper)) {
            galleryWrapper.setVisibility(View.GONE);
        }

        mTitle.setText(_eventModel.getTitle());
        mCommentCnt.setText("" + _eventModel.getCommentCount());
        ImageLoader.getInstance().displayImage(_eventModel.getCover(), mEventCover);
        // The signup count is shown alone, or as count/limit when a limit is set. For example, 12
        // signups with limit 30 gives "12/30", while limit 0 gives "12".
        final StringBuilder sb = new StringBuilder();
        sb.append(_eventModel.getSignUpCount());
        if (_eventModel.getSignUpLimit() > 0) {
            sb.append("/").append(_eventModel.getSignUpLimit());
        }
        mSignupCnt.setText(sb.toString());

        refreshLastMessage();

        eventEnded = _eventModel.isEventEnded();
        // Status 4 is read as canceled and status 3 as deleted. onEventCancelled relies on status
        // 4.
        eventCanceled = (_eventModel.getStatus() == 4);
        eventDeleted = (_eventModel.getStatus() == 3);
        // Organizers get the large cancel and pay buttons and attendees the small ones. Only the
        // matching set exists in the inflated layout.
        if (isOrganizer) {
            updateVoteButtons();
        } else {
            updateBottomButtons();
        }
        hideGroupChatIfNeeded();
        if (showSuccess) {
            if (successType == 301) {
                showBlurForMainView();
            } else if (successType == 302) {
                showSignupSuccessDialog();
            } else if (successType == 303) {
                showSignInSuccessDialog();
            }
            // Clearing the flag keeps later re-renders, such as after onRestart or
            // onEventCancelled, from showing the dialog again.
            showSuccess = false;
        }
    }

    /**
     * Makes the certification row visible and decides whether it can be clicked. Category 2 is
     * always disabled. Other categories are enabled only when SignUpStatusChecker accepts the
     * user's signup status. The unread dot shows only on an enabled row whose certification is
     * unread. eventItemStatus is read only on that enabled path.
     */
    private void refreshCertiStatus(EventItemStatus eventItemStatus) {
        if (null != certificationWrapper) {
            certificationWrapper.setVisibility(View.VISIBLE);
            DebugLog.logInfo("XIANZHEZLOGTAG", "EventManageActivity refreshCertiStatus() mCurrentModel.isCheck() = " + eventModel.isCheck() + ", mCurrentModel.getUserStatus().getSignupStatus() = " + eventModel.getUserStatus().getSignupStatus());

            if (2 == eventModel.getActCat()) {
                certificationWrapper.setClickable(false);
                certiTitle.setTextColor(getResources().getColor(R.color.font_sublevel));
                if (certiIndicator.getVisibility() != View.GONE) {
                    certiIndicator.setVisibility(View.GONE);
                }
            } else {
                if (SignUpStatusChecker.isValidStatus(eventModel.getUserStatus().getSignupStatus())) {
                    certificationWrapper.setClickable(true);
                    certiTitle.setTextColor(getResources().getColor(R.color.font_title));
                } else {
                    certificationWrapper.setClickable(false);
                    certiTitle.setTextColor(getResources().getColor(R.color.font_sublevel));
                }

                if (!certificationWrapper.isClickable()) {
                    if (certiIndicator.getVisibility() != View.GONE) {
                        certiIndicator.setVisibility(View.GONE);
                    }
                } else {
                    if (eventItemStatus.isCertificationRead()) {
                        certiIndicator.setVisibility(View.GONE);
                    } else {
                        // A dot without a number: the indicator is set to one unread with number
                        // display off.
                        certiIndicator.setShowNumber(false);
                        certiIndicator.setUnreadCnt(1);
                    }
                }
            }
        }
    }

    /**
     * Captures the screen behind (the parent activity when there is one) with BlurBehind and then
     * hands off to ShareEventLauncher. The two dialogs below do the same with their own callbacks.
     */
    private void showBlurForMainView() {
        if (dialogActivity.getParent() != null) {
            dialogActivity = dialogActivity.getParent();
        }
        BlurBehind.getInstance().execute(dialogActivity, new ShareEventLauncher(this));
    }

    private void showSignupSuccessDialog() {
        DebugLog.logInfo("9527++", "showSignupSuccess check is:" + eventModel.isCheck());
        if (dialogActivity.getParent() != null) {
            dialogActivity = dialogActivity.getParent();
        }
        BlurBehind.getInstance().execute(dialogActivity, new ShareEventAuditListener(this));
    }

    private void showSignInSuccessDialog() {
        if (dialogActivity.getParent() != null) {
            dialogActivity = dialogActivity.getParent();
        }
        BlurBehind.getInstance().execute(dialogActivity, new ShareEventOptionListener(this));
    }

    /**
     * Hides group chat for a user who does not own the event, is not in signup status 1 and has
     * only liked it.
     */
    private void hideGroupChatIfNeeded() {
        UserStatus userStatus = eventModel.getUserStatus();
        if (!userStatus.isOwned() && userStatus.getSignupStatus() != 1 && userStatus.isLiked()) {
            findViewById(R.id.group_chat_wrapper).setVisibility(View.GONE);
        }
    }

    /**
     * Attendee-only logic for the delete link and the small cancel and pay buttons. A liked user
     * counts as favoured only when the signup status is none of 6, 1, 2, 3 and 7. Delete shows
     * when the record is finished and not favoured, or when the status is 3. Later branches may
     * still make the delete link visible.
     */
    private void updateBottomButtons() {
        TextView tv = (TextView) findViewById(R.id.delete_button);
        tv.setOnClickListener(new DeleteRecordClickListener(this));
        if (eventModel.getActCat() == 3) {
            tv.setText("删除投票记录");
        } else {
            tv.setText("删除活动记录");
        }
        UserStatus userStatus = eventModel.getUserStatus();
        final boolean favored = (userStatus.isLiked()) && (userStatus.getSignupStatus() != 6)
                && (userStatus.getSignupStatus() != 1) && (userStatus.getSignupStatus() != 2)
                && (userStatus.getSignupStatus() != 3) && (userStatus.getSignupStatus() != 7);
        // The record counts as finished when it is cancelled or deleted, when recFlag is 2 or 3
        // and the event has ended, or when payment is pending and the event has ended.
        final boolean normalDelete = eventCanceled || eventDeleted || (((eventModel.getRecFlag() == 2) || (eventModel.getRecFlag() == 3)) && eventEnded)
                || (PayStatusUtils.isPendingStatus(eventModel.getPayPath()) && eventEnded);
        final boolean canceledDelete = (userStatus.getSignupStatus() == 3) && !isOrganizer;
        if ((normalDelete && !favored) || canceledDelete) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        // For categories other than vote, the first matching case wins: favoured, then ended,
        // cancelled or deleted, then signup status 1, 6, 7, then status 0 with permission, then
        // liked, then the server's signup remark.
        if (3 != eventModel.getActCat()) {
            if (favored) {
                this.favored = true;
                // just for small
                smallPayButton.setVisibility(View.GONE);
                smallCancelButton.setEnabled(true);
                smallCancelButton.setText("取消收藏");
            } else if (eventEnded || eventCanceled || eventDeleted) {
                // just for small
                smallPayButton.setVisibility(View.GONE);
                smallCancelButton.setEnabled(false);
                if (eventEnded) {
                    // For an ended event with recFlag 2 or 3, the server remark is shown on the
                    // button when present, instead of the generic ended text.
                    if ((eventModel.getRecFlag() == 2) || (eventModel.getRecFlag() == 3)) {
                        if (!StringUtil.isBlank(eventModel.getSignUpRemark())) {
                            smallCancelButton.setText(eventModel.getSignUpRemark());
                        } else {
                            smallCancelButton.setText("活动已结束");
                        }
                    } else {
                        smallCancelButton.setText("活动已结束");
                    }
                } else if (eventCanceled) {
                    smallCancelButton.setText("活动已取消");
                } else if (eventDeleted) {
                    smallCancelButton.setText("活动已删除");
                }
            } else if (1 == eventModel.getUserStatus().getSignupStatus()) {
                // just for small
                if (null != countDownTimer) {
                    // Both timers are stopped first, so a re-render does not leave an old
                    // countdown running beside a new one.
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (null != signupCountDownTimer) {
                    signupCountDownTimer.cancel();
                    signupCountDownTimer = null;
                }
                smallPayButton.setVisibility(View.GONE);
                // With recFlag 0 or 1, a signed-up user just waits. recFlag 2 or 3 either counts
                // down to the end time or shows the remark. Any other flag falls through to signed
                // in, refund applied or can cancel.
                if ((1 == eventModel.getRecFlag()) || (0 == eventModel.getRecFlag())) {
                    smallCancelButton.setEnabled(false);
                    smallCancelButton.setText("恭喜你，请等候通知");
                    tv.setVisibility(View.VISIBLE);
                } else if ((2 == eventModel.getRecFlag()) || (3 == eventModel.getRecFlag())) {
                    smallCancelButton.setEnabled(false);
                    if (eventModel.isCountDown()) {
                        smallCancelButton.setEnabled(false);
                        // For example, endTime minus now of 90,000 ms plus a countdownBase of
                        // 2,000 starts the timer at 92,000 ms with a one-second tick. A past
                        // endTime gives a negative start.
                        long endTime = eventModel.getEndTime();
                        long currentTime = System.currentTimeMillis();
                        long leftTime = endTime - currentTime;
                        long actualStartTime = countdownBase + leftTime;
                        signupCountDownTimer = new CountDownHelper(actualStartTime, 1000, countdownListener);
                        signupCountDownTimer.start();
                    } else {
                        smallCancelButton.setText(eventModel.getSignUpRemark());
                    }
                } else {
                    if (eventModel.getUserStatus().isSignedIn()) {
                        smallCancelButton.setEnabled(false);
                        smallCancelButton.setText("已签到");
                        tv.setVisibility(View.VISIBLE);
                    } else if (eventModel.getEventStatus().isNeedPay()
                            && eventModel.getEventStatus().isSignUpRefundApplied()) {
                        smallCancelButton.setEnabled(false);
                        smallCancelButton.setText("取消报名 (已申请)");
                        smallRecallButton.setVisibility(View.VISIBLE);
                    } else {
                        smallCancelButton.setEnabled(true);
                        smallCancelButton.setText("取消报名");
                        smallRecallButton.setVisibility(View.GONE);
                    }
                }
            } else if (6 == eventModel.getUserStatus().getSignupStatus()) {
                // Status 6 awaits payment. The remaining time arrives later through
                // startPayCountdown, and the pay button is shown now.
                loadPaymentLeftTime();
                smallPayButton.setVisibility(View.VISIBLE);
                smallCancelButton.setText("取消报名");
            } else if (7 == eventModel.getUserStatus().getSignupStatus()) {
                // The sold-out text is shown only when a limit is set and the count equals it
                // exactly. For example, limit 20 and count 20 matches, while limit 0 never does.
                if ((eventModel.getSignUpLimit() > 0) && ((eventModel.getSignUpLimit() - eventModel.getSignUpCount()) == 0)) {
                    // just for small
                    smallCancelButton.setEnabled(false);
                    smallCancelButton.setText("很抱歉，名额已抢光");
                    tv.setVisibility(View.VISIBLE);
                } else {
                    if (eventModel.isCountDown()) {
                        smallCancelButton.setEnabled(false);
                        // The same countdown arithmetic as above, measured to the signup start
                        // time instead of the end time.
                        long startTime = eventModel.getSignUpStartTime();
                        long currentTime = System.currentTimeMillis();
                        long leftTime = startTime - currentTime;
                        long actualStartTime = countdownBase + leftTime;
                        signupCountDownTimer = new CountDownHelper(actualStartTime, 1000, countdownListener);
                        signupCountDownTimer.start();
                    } else {
                        smallCancelButton.setEnabled(true);
                        smallCancelButton.setBackgroundResource(R.drawable.btn_bkg_normal_blue);
                        smallCancelButton.setTextColor(getResources().getColor(R.color.white));
                        // In this state the button is an active entry point. onClick sends status
                        // 7 to the detail page.
                        smallCancelButton.setText("戳这里抢福利(点击打开详情页)");
                    }
                }

            } else if ((eventModel.getUserStatus().getSignupStatus() == 0) && eventModel.getUserStatus().isSignupPermit()) {
                // just for small
                smallPayButton.setVisibility(View.GONE);
                smallCancelButton.setEnabled(true);
                smallCancelButton.setText("请重新报名");
                tv.setVisibility(View.VISIBLE);
            } else if (eventModel.getUserStatus().isLiked()) {
                this.favored = true;
                // just for small
                smallPayButton.setVisibility(View.GONE);
                smallCancelButton.setEnabled(true);
                smallCancelButton.setText("取消收藏");
            } else {
                smallPayButton.setVisibility(View.GONE);
                smallCancelButton.setEnabled(false);
                smallCancelButton.setText(eventModel.getSignUpRemark());
            }
        } else {
            // Votes have no pay button. The order is favoured, ended, cancelled, already voted
            // (status 1), liked, then the server remark. The deleted state has no vote text here.
            smallPayButton.setVisibility(View.GONE);
            if (favored) {
                this.favored = true;
                smallCancelButton.setEnabled(true);
                smallCancelButton.setText("取消收藏");
            } else if (eventEnded) {
                smallCancelButton.setEnabled(false);
                smallCancelButton.setText("投票已结束");
            } else if (eventCanceled) {
                smallCancelButton.setEnabled(false);
                smallCancelButton.setText("投票已取消");
            } else if (1 == eventModel.getUserStatus().getSignupStatus()) {
                smallCancelButton.setEnabled(false);
                smallCancelButton.setText("已投票");
            } else if (eventModel.getUserStatus().isLiked()) {
                this.favored = true;
                smallCancelButton.setEnabled(true);
                smallCancelButton.setText("取消收藏");
            } else {
                smallCancelButton.setEnabled(false);
                smallCancelButton.setText(eventModel.getSignUpRemark());
            }
        }

    }

    /**
     * The choice goes to RecallCancelConfirmListener, which receives this activity.
     */
    private void showRecallCancelConfirm() {
        new SmartDialogBuilder(this)
                .setTitle("是否撤回申请?")
                .setPositiveButton(R.string.dialog_positive_yes)
                .setClickListener(new RecallCancelConfirmListener(this))
                .setNegativeButton(R.string.dialog_negative_no)
                .show();
    }

    /**
     * Package-visible so the dialog listener classes can call it. The loading dialog is dismissed
     * by onCancelRecalled or showRecallFailed.
     */
    final void recallCancelEvent() {
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在撤回申请").show();
        presenter.recallCancelEvent(eventModel.getId());
    }

    private void showCancelSignupReasons() {
        // For an organization event that needs payment, only a notice is shown and no reason list.
        // showCancelEventDialog applies the same rule.
        if (eventModel.isOrgActivity() && eventModel.getEventStatus().isNeedPay()) {
            new SmartDialogBuilder(this)
                    .setMessage("组织号活动，暂不支持退款\n敬请期待")
                    .setPositiveButton("确定")
                    .show();
        } else {
            // The same array is passed to the listener, so its click positions index into these
            // three reasons.
            final String[] items = new String[]{"信息填写错误想重报", "临时有事来不了", "其他原因"};
            new SmartDialogBuilder(this)
                    .setItems(items)
                    .setClickListener(new SignupCancelSelectionListener(this, items))
                    .show();
        }
    }

    private void showUnfavorConfirm() {
        new SmartDialogBuilder(this)
                .setTitle("是否取消收藏?")
                .setPositiveButton(R.string.dialog_positive_yes)
                .setClickListener(new UnfavorConfirmListener(this))
                .setNegativeButton(R.string.dialog_negative_no)
                .show();
    }

    /**
     * The message depends on category 3 versus the rest. The confirm click goes to
     * ConfirmDialogListener.
     */
    final void confirmDelete() {
        final String confirmMsg;
        if (eventModel.getActCat() == 3) {
            confirmMsg = "删除后该投票记录消失且不可恢复";
        } else {
            confirmMsg = "删除后该活动记录消失且不可恢复";
        }
        new SmartDialogBuilder(this)
                .setTitle("确定删除记录?")
                .setMessage(confirmMsg)
                .setPositiveButton(R.string.dialog_positive_confirm)
                .setClickListener(new ConfirmDialogListener(this))
                .setNegativeButton(R.string.dialog_negative_cancel)
                .show();
    }

    /**
     * onEventRemoved or onRemoveEventFailed dismisses this dialog.
     */
    final void removeEvent() {
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在删除记录").show();
        presenter.removeEvent(eventModel.getId());
    }

    /**
     * Switches the small button to "取消收藏" once the favour can be removed.
     */
    final void setCollectButtonState(boolean collectable) {
        favored = collectable;
        smallCancelButton.setEnabled(collectable);
        if (collectable) {
            smallCancelButton.setText("取消收藏");
        }
    }

    /**
     * onEventUnliked or showUnfavorFailed dismisses this dialog.
     */
    final void cancelCollect() {
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在取消收藏").show();
        presenter.unlikeEvent(eventModel.getId());
    }

    /**
     * openDetailAfterRefund is read later by onSignupRemoved. The last argument is true only when
     * the user owns the event and has not liked it.
     */
    final void removeSignup(boolean openDetailPage, final String refundRemark) {
        // onSignupRemoved or onRemoveSignupFailed dismisses this dialog.
        openDetailAfterRefund = openDetailPage;
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在取消报名").show();
        UserStatus userStatus = eventModel.getUserStatus();
        presenter.removeSignup(eventModel.getId(), refundRemark,
                !userStatus.isLiked() && userStatus.isOwned());
    }

    /**
     * Runs on every organizer render, not only for votes. Delete shows for cancelled or deleted
     * events, or for ended events with a pending payment. For non-votes the order is ended,
     * cancelled or deleted, then status 6 awaiting payment, then the active "cancel event" state.
     * For votes it is ended, cancelled or deleted, then status 1, then the remark.
     */
    private void updateVoteButtons() {
        TextView tv = (TextView) findViewById(R.id.delete_button);
        tv.setOnClickListener(new ViewClickListener(this));
        if (eventModel.getActCat() == 3) {
            tv.setText("删除投票记录");
        } else {
            tv.setText("删除活动记录");
        }
        eventModel.getUserStatus();
        final boolean enable_delete = eventCanceled || eventDeleted
                || (PayStatusUtils.isPendingStatus(eventModel.getPayPath()) && eventEnded);
        if (enable_delete) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        if (eventModel.getActCat() != 3) {
            if (eventEnded || eventCanceled || eventDeleted) {
                payButton.setVisibility(View.GONE);
                cancelButton.setEnabled(false);
                if (eventEnded) {
                    cancelButton.setText("活动已结束");
                } else if (eventCanceled) {
                    cancelButton.setText("活动已取消");
                } else if (eventDeleted) {
                    cancelButton.setText("活动已删除");
                }
            } else if (6 == eventModel.getUserStatus().getSignupStatus()) {
                loadPaymentLeftTime();
                payButton.setVisibility(View.VISIBLE);
                cancelButton.setEnabled(true);
                cancelButton.setText("取消报名");
            } else {
                // Leaving the awaiting-payment state stops any pay countdown that is still
                // running.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                payButton.setVisibility(View.GONE);
                cancelButton.setEnabled(true);
                cancelButton.setText("取消活动");
            }
        } else {
            payButton.setVisibility(View.GONE);
            if (eventEnded || eventCanceled || eventDeleted) {
                cancelButton.setEnabled(false);
                if (eventEnded) {
                    cancelButton.setText("投票已结束");
                } else if (eventCanceled) {
                    cancelButton.setText("投票已取消");
                } else if (eventDeleted) {
                    cancelButton.setText("投票已删除");
                }
            } else if (1 == eventModel.getUserStatus().getSignupStatus()) {
                cancelButton.setEnabled(true);
                cancelButton.setText("结束投票活动");
            } else {
                // A non-blank remark disables the button and shows the remark. Otherwise ending
                // the vote stays available.
                if (!StringUtil.isBlank(eventModel.getSignUpRemark())) {
                    cancelButton.setEnabled(false);
                    cancelButton.setText(eventModel.getSignUpRemark());
                } else {
                    cancelButton.setEnabled(true);
                    cancelButton.setText("结束投票活动");
                }
            }
        }

    }

    private void loadPaymentLeftTime() {
        // Answered by startPayCountdown on success or onPaymentLeftTimeFailed on failure.
        presenter.fetchPaymentLeftTime(eventId);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.try_again:
                showLoadingView(R.id.container);
                loadEventDetail(false);
                break;
            case R.id.msg_wrapper:
                openEventMessage();
                break;
            case R.id.manage_share:
                // The parent switch here changes only dialogActivity. The share screen itself is
                // started from this activity.
                if (dialogActivity.getParent() != null) {
                    dialogActivity = dialogActivity.getParent();
                }
                ManualShareActivity.start(this, eventModel.getShareInfo(), ShareScene.EMPTY);
                break;
            case R.id.activity_summary_wrapper:
                openActivitySummary();
                break;
            case R.id.more_settings_wrapper:
                if (UserPrefs.getInstance().shouldShowNewIndicatorForMoreSettings()) {
                    UserPrefs.getInstance().hideNewIndicatorForMoreSettings();
                    findViewById(R.id.new_indicator_more_settings).setVisibility(View.GONE);
                }
                openMoreSettings();
                break;
            case R.id.small_bmb_pay_button:
            case R.id.bmb_pay_button:
                // A pay click does anything only in signup status 6. The extras tell the pay
                // screen who called it and for what purpose.
                if (6 == eventModel.getUserStatus().getSignupStatus()) {
                    Intent intent = new Intent(dialogActivity, BMBPayActivity.class);
                    intent.putExtra("BMB_EVENT_ID", eventId);
                    intent.putExtra("BMB_PAY_CALLED_BY", 3);
                    intent.putExtra("BMB_PAY_TYPE", 12);
                    intent.putExtra("BMB_PAY_PURPOSE", 18);
                    startActivityForResult(intent, REQUEST_CODE_BMB_PAY);
                }
                break;
            case R.id.event_cancel_button:
                // A paid event where the user is still in status 6 is treated as a signup cancel.
                // Everything else goes to the cancel-event flow.
                if (eventModel.getEventStatus().isNeedPay() && (6 == eventModel.getUserStatus().getSignupStatus())) {
                    showCancelSignupReasons();
                } else {
                    showCancelEventDialog();
                }
                break;
            case R.id.event_gallery_wrapper:
                openEventGallery();
                break;

            case R.id.certification:
                openCertification();
                break;
            case R.id.copy_publish:
                openCopyPublish();
                break;
            case R.id.small_event_cancel_button:
                // With signup permission, status 0 or 7 opens the detail page to sign up again, a
                // favoured state asks to un-favour, and otherwise the cancel reasons are shown.
                // Without permission, only status 7 opens the detail page.
                if (eventModel.getUserStatus().isSignupPermit()) {
                    if (eventModel.getUserStatus().getSignupStatus() == 0) {
                        openEventDetailPage(512);
                    } else if (7 == eventModel.getUserStatus().getSignupStatus()) {
                        openEventDetailPage(512);
                    } else if (favored) {
                        showUnfavorConfirm();
                    } else {
                        showCancelSignupReasons();
                    }
                } else {
                    if (7 == eventModel.getUserStatus().getSignupStatus()) {
                        openEventDetailPage(512);
                    } else if (favored) {
                        showUnfavorConfirm();
                    } else {
                        showCancelSignupReasons();
                    }
                }
                break;
            case R.id.small_event_recall_button:
                showRecallCancelConfirm();
                break;
            case R.id.signup_list_wrapper:
                openReviewPage();
                break;
            case R.id.event_head:
                openEventDetailPage(512);
                break;
            case R.id.head_comment:
                openEventDetailPage(513);
                break;
            case R.id.head_signup:
                openEventDetailPage(514);
                break;
            case R.id.edit_wrapper:
                // A cancelled event blocks editing. Otherwise the edit target depends on sceneId
                // and category, and category 4 is sent to the web.
                if (eventCanceled) {
                    new MessageDialog(dialogActivity).setMessage("活动已取消，不支持该操作").show();
                } else {
                    if (eventModel.getSceneId() == 99999) {
                        new MessageDialog(dialogActivity).setMessage("新手活动，不支持编辑").show();
                    } else if (eventModel.getActCat() == 4) {
                        new MessageDialog(dialogActivity).setMessage("特殊类型活动，去网页端编辑").show();
                    } else if (eventModel.getActCat() == 2) {
                        StatisticActivity.startByEventId(this, eventModel.getId());
                    } else if (eventModel.getActCat() == 6) {
                        StatisticInfoActivity.startByEventId(this, eventModel.getId());
                    } else if (eventModel.getActCat() == 8) {
                        SurveyActivity.launchWithEventId(this, eventModel.getId());
                    } else if (eventModel.getActCat() == 9) {
                        NewSignInActivity.startWithEventId(this, eventModel.getId());
                    } else if (eventModel.getActCat() == 3) {
                        Intent intent = new Intent(this, EventBallotActivity.class);
                        intent.putExtra("INTENT_MODE", 102);
                        intent.putExtra("INTENT_BALLOT_ID", eventModel.getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, PublishEventActivity.class);
                        intent.putExtra("INTENT_PUBLISH_MODE", 1003);
                        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                        intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.save_template_wrapper:
                showSaveTemplateDialog();
                break;
            case R.id.qrcode_wrapper:
                // A cancelled or ended event shows a notice. Otherwise the blur is captured and
                // SignInLaunchListener continues.
                if (eventCanceled || eventEnded) {
                    new MessageDialog(dialogActivity).setMessage((eventCanceled ? "活动已取消" : "活动已结束") + "，不支持该操作").show();
                } else {
                    if (dialogActivity.getParent() != null) {
                        dialogActivity = dialogActivity.getParent();
                    }
                    BlurBehind.getInstance().execute(dialogActivity, new SignInLaunchListener(this));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes everything the review screen needs as extras, including the current cancelled and
     * ended flags.
     */
    private void openReviewPage() {
        Intent intent = new Intent(this, ReviewActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
        intent.putExtra("INTENT_EVENT_TITLE", eventModel.getTitle());
        intent.putExtra("INTENT_EVENT_COVER", eventModel.getCover());
        intent.putExtra("INTENT_EVENT_NEED_PAY", eventModel.getEventStatus().isNeedPay());
        intent.putExtra("INTENT_EVENT_IS_ORG_PUBLISH", eventModel.isOrgActivity());
        intent.putExtra("INTENT_EVENT_CATEGORY", eventModel.getActCat());
        intent.putExtra("INTENT_SHARE_INFO", eventModel.getShareInfo());
        intent.putExtra("INTENT_IS_CANCELED", eventCanceled);
        intent.putExtra("INTENT_IS_ENDED", eventEnded);
        startActivity(intent);
    }

    /**
     * Categories 6, 8 and 9 first ask the presenter whether the user may fill in the form, behind
     * a loading dialog. That dialog is dismissed by openSignupForm or showFailure. Other
     * categories open the detail page directly at the given anchor, tagged with a source: owner
     * first, then signed up (status 1 or 6), then favoured. Otherwise no source is set.
     */
    public void openEventDetailPage(final int anchor) {
        if (eventModel.getActCat() == 6) {
            loadingDialog = new ProgressDialogBuilder(this).setTitle("请稍后").show();
            presenter.checkMessageSignup(eventModel.getId());
        } else if (eventModel.getActCat() == 8) {
            loadingDialog = new ProgressDialogBuilder(this).setTitle("请稍后").show();
            presenter.checkSurveySignup(eventModel.getId());
        } else if (eventModel.getActCat() == 9) {
            loadingDialog = new ProgressDialogBuilder(this).setTitle("请稍后").show();
            presenter.checkSignInSignup(eventModel.getId());
        } else {
            final EventDetailParams detailParams = new EventDetailParams();
            if (eventModel.getUserStatus().isOwned()) {
                detailParams.setSource("organizer");
            } else if ((eventModel.getUserStatus().getSignupStatus() == 1)
                    || (eventModel.getUserStatus().getSignupStatus() == 6)) {
                detailParams.setSource("signup");
            } else if (eventModel.getUserStatus().isLiked()) {
                detailParams.setSource("favor");
            }
            EventDetailPageActivity.startWithAnchor(this, eventModel.getId(), anchor, detailParams.build());
        }
    }

    private void openMoreSettings() {
        // The current model and blocked ids go to the settings screen as extras.
        Intent intent = new Intent(this, MoreSettingsActivity.class);
        intent.putExtra("INTENT_EVENT_MANAGE_MODEL", eventModel);
        intent.putExtra("INTENT_BLOCKED_GROUP_IDS", (ArrayList<String>) blockedGroupIds);
        startActivity(intent);
    }

    private void openActivitySummary() {
        // the summary is only generated for verified members once the event has ended
        final PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
        if (personInfo != null) {
            final AuthenticateStatus as = personInfo.getAuthenticateStatus();
            final boolean isVerified = (as != null) && (as.getAuthStatus() == 2);
            if (!isVerified) {
                new SmartDialogBuilder(this).setMessage("申请成为【认证会员】，可以享受更多权益")
                        .setPositiveButton("我知道了").show();
            } else {
                // Cancelled or deleted events, and events not yet ended, are refused. Only an
                // ended event fetches the card, which arrives through showSummaryCard or
                // showRequestError.
                if ((eventCanceled) || (eventDeleted)) {
                    new MessageDialog(dialogActivity).setMessage((eventCanceled ? "活动已取消" : "活动已删除") + "，不支持该操作").show();
                } else if (!eventEnded) {
                    new MessageDialog(dialogActivity).setMessage("活动未结束，不支持该操作").show();
                } else {
                    loadingDialog = new ProgressDialogBuilder(this).setTitle("生成活动总结...").show();
                    presenter.fetchInvitationCard(eventModel.getId());
                }
            }
        }
    }

    private void openEventGallery() {
        EventGalleryActivity.start(this, eventId, eventModel.getUserStatus().isOwned());
    }

    private void openCopyPublish() {
        // Mode 1004 asks the server for a new event built from this one (create_cycle_event) and
        // opens the form with it; the form publishes it as a new event.
        Intent intent = new Intent(this, PublishEventActivity.class);
        intent.putExtra("INTENT_PUBLISH_MODE", 1004);
        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
        intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
        intent.putExtra("INTENT_EVENT_START_TIME", eventModel.getBeginTime());
        startActivity(intent);
    }

    private void openCertification() {
        // presenter.updateEventFlag is called with true and the event id before the certification
        // screen opens.
        presenter.updateEventFlag(true, eventId);
        Intent intent = new Intent(this, CertificationActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        startActivity(intent);
    }

    private void openEventMessage() {
        Intent intent = new Intent(this, EventMessageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        startActivity(intent);
    }

    /**
     * Template names are cut to five characters by the input filter. The dialog cannot be
     * cancelled from outside, so it closes only through its buttons, and the listener reads
     * textInput.
     */
    private void showSaveTemplateDialog() {
        View viewContent = LayoutInflater.from(this).inflate(
                R.layout.dialog_edit_input, null);
        final EditText textInput = (EditText) viewContent.findViewById(R.id.input);
        textInput.setHint("最多五个字");
        final int MAX_TEMPLATE_NAME_LEN = 5;
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(MAX_TEMPLATE_NAME_LEN)};
        textInput.setFilters(filters);
        if (dialogActivity.getParent() != null) {
            dialogActivity = dialogActivity.getParent();
        }
        new SmartDialogBuilder(dialogActivity)
                .setTitle("请输入模板名称")
                .setView(viewContent, false)
                .setPositiveButton("确定")
                .setNegativeButtonText("取消")
                .setCancelable(false)
                .setClickListener(new TemplateNameDialogListener(this, textInput))
                .setDismissListener(new CloseDialogListener(this))
                .show();
    }

    @Override
    public void showSummaryCard(final String summaryImageUrl) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!StringUtil.isBlank(summaryImageUrl)) {
            if (invitationCard == null) {
                invitationCard = InvitationCardFragment.newInstance(summaryImageUrl);
            }
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
            trans.replace(R.id.container, invitationCard, "FRAGMENT_TAG_INVITATION");
            // Added to the back stack so that back or onCardDismiss pops the card and restores the
            // container.
            trans.addToBackStack("summarycard");
            trans.commit();
        }
    }

    @Override
    public void showRequestError(final NetworkResponse networkResponse) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The toast text is fixed and speaks of the summary, whatever request reported the error.
        ToastUtil.show(this, "生成活动总结失败", 0);
    }

    @Override
    public void onCardDismiss() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showEventModel(final EventManageModel _model, final boolean _fromCache, final long _countdownBase) {
        if (!_fromCache) {
            dismissLoadingView();
            mErrFrame.setVisibility(View.GONE);
            mScrollContainer.setVisibility(View.VISIBLE);
        }
        this.eventModel = _model;
        // Offline, the server's countdown offset is dropped and timers use the device clock alone.
        countdownBase = PhoneUtils.isNetworkAvailable(this) ? _countdownBase : 0;

        updateShareText(eventModel.getActCat());
        renderEvent(eventModel);
        updateChatGroupState();
        bindListeners();
        applyCategoryVisibility();
        // The review guide is shown once per install, and the pref is set right away. It is
        // skipped while the user is an organizer of a vote with anonVote 0, where the signup list
        // is disabled.
        if ((UserPrefs.getInstance().isReviewSignUpShown() == false)
                && !((3 == eventModel.getActCat()) && isOrganizer
                && (0 == eventModel.getAnonVote()))) {
            guideManager = new GuideManager(this, this, 6, null);
            UserPrefs.getInstance().setReviewSignUpShown();
        }
    }

    @Override
    public void showEventLoadError(String errmsg, boolean isValid) {
        if (!isValid) {
            dismissLoadingView();
            ToastUtil.show(this, "活动加载失败," + errmsg, 0);
            mErrFrame.setVisibility(View.VISIBLE);
            mScrollContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onEventRemoved() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void onRemoveEventFailed(String errmsg) {
        loadingDialog.dismiss();
        new MessageDialog(dialogActivity).setMessage("删除记录失败").show();
    }

    @Override
    public void onEventUnliked() {
        loadingDialog.dismiss();
        finish();
    }

    @Override
    public void showUnfavorFailed(String errmsg) {
        loadingDialog.dismiss();
        new MessageDialog(dialogActivity).setMessage("取消收藏失败").show();
    }

    /**
     * Restores the small button to its cancellable state and hides recall, matching the
     * non-applied branch of updateBottomButtons.
     */
    @Override
    public void onCancelRecalled() {
        smallCancelButton.setEnabled(true);
        smallCancelButton.setText("取消报名");
        smallRecallButton.setVisibility(View.GONE);
        loadingDialog.dismiss();
        new MessageDialog(dialogActivity).setMessage("撤回申请成功").show();
    }

    @Override
    public void showRecallFailed(String errmsg) {
        loadingDialog.dismiss();
        new MessageDialog(dialogActivity).setMessage("撤回申请失败").show();
    }

    @Override
    public void onSignupRemoved() {
        loadingDialog.dismiss();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (openDetailAfterRefund) {
            Intent intent = new Intent(dialogActivity, EventDetailPageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", eventId);
            startActivity(intent);
        } else if (eventModel.getUserStatus().isOwned()) {
            loadEventDetail(true);
        } else if (eventModel.getUserStatus().isLiked()) {
            loadEventDetail(true);
        } else {
            finish();
        }
    }

    @Override
    public void onRemoveSignupFailed(String errmsg) {
        loadingDialog.dismiss();
        new MessageDialog(dialogActivity).setMessage("取消报名失败").show();
    }

    @Override
    public void startPayCountdown(String leftTime) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownHelper(Long.parseLong(leftTime) * 1000, 1000, payCountdownListener);
        countDownTimer.start();
    }

    @Override
    public void onPaymentLeftTimeFailed(final String msg) {

    }

    @Override
    public void onTemplateSaved() {
        EventBus.getDefault().post(new Marker());
        new MessageDialog(dialogActivity).setMessage("保存模板成功").show();
    }

    @Override
    public void onSaveTemplateFailed(String msg) {
        new MessageDialog(dialogActivity).setMessage("保存模板失败").show();
    }

    @Override
    public void showEmptyState() {
        new MessageDialog(dialogActivity).setMessage("活动成功删除").show();
        finish();
    }

    @Override
    public void onUnlikeEventFailed(String errmsg) {
        ToastUtil.show(this, errmsg, 0);
    }

    @Override
    public void onEventCancelled() {
        final String message;
        if (3 == eventModel.getActCat()) {
            message = "投票结束";
        } else {
            message = "取消活动成功";
        }
        new MessageDialog(dialogActivity).setMessage(message).show();
        eventModel.setStatus(4);
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        renderEvent(eventModel);
    }

    @Override
    public void onCancelEventFailed(String errmsg) {
        new MessageDialog(dialogActivity).setMessage("取消活动失败：" + errmsg).show();
    }

    @Override
    public void showRefundResult(final BmbRefundResponse refundResponse) {
        // A non-zero applicant total means fees must be returned, so the balance is checked first.
        // Example: balance "50.00" and total 80.0 shows the insufficient-balance dialog. A zero
        // total skips every dialog and cancels directly, but only when pendingCancelReason is
        // non-blank.
        if (0.0 != refundResponse.getApplicantTotal()) {
            if (Double.parseDouble(refundResponse.getBalance()) < refundResponse.getApplicantTotal()) {
                new SmartDialogBuilder(dialogActivity)
                        .setTitle("取消活动")
                        .setMessage("您的账户余额不足，不能取消活动")
                        .setNegativeButton(R.string.dialog_positive_confirm)
                        .setClickListener(new EmptyDialogListener(this))
                        .show();
            } else {
                new SmartDialogBuilder(dialogActivity)
                        .setTitle("是否取消活动")
                        .setMessage("共" + refundResponse.getApplicantCount()
                                + "人报名成功，将返还活动费用" + refundResponse.getApplicantTotal() + "元")
                        .setPositiveButton(R.string.dialog_positive_confirm)
                        .setNegativeButton(R.string.dialog_negative_cancel)
                        .setClickListener(new PayRefundDialogListener(this, refundResponse))
                        .show();
            }
        } else {
            if (!StringUtil.isBlank(pendingCancelReason)) {
                presenter.cancelEvent(eventId, pendingCancelReason);
            }
        }
    }

    @Override
    public void showNotice(String errmsg) {
        new MessageDialog(dialogActivity).setMessage("取消活动失败：" + errmsg).show();
    }

    @Override
    public void showRefundRequested(final BmbRefundResponse refundResponse) {
        if (0.0 != refundResponse.getApplicantCharge()) {
            new SmartDialogBuilder(dialogActivity)
                    .setTitle("已发送APP通知，等待主办方确认")
                    .setMessage("通过后，报名费将退还至你的钱包")
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setNegativeButton(R.string.dialog_positive_contact)
                    .setDismissListener(new DialPhoneListener(this))
                    .show();
            smallCancelButton.setEnabled(false);
            smallCancelButton.setText("取消报名 (已申请)");
            smallRecallButton.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtil.isBlank(pendingRefundNote)) {
                removeSignup(false, pendingRefundNote);
            }
        }
    }

    @Override
    public void onRefundRequestFailed(String errmsg) {
    }

    @Override
    public void openSignupForm(final int showIndex) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, SignUpFormActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("FROM_STATIC_INFO_FLAG", 1);
        startActivity(intent);
    }

    @Override
    public void showFailure(final NetworkResponse networkResponse) {
        loadingDialog.dismiss();
        if (networkResponse.getCode() == 105) {
            new SmartDialogBuilder(this).setMessage("信息已提交").setPositiveButton("我知道了").show();
        } else if (networkResponse.getCode() == 108) {
            new SmartDialogBuilder(this).setMessage("提交时间已结束").setPositiveButton("我知道了").show();
        } else if (networkResponse.getCode() == 107) {
            new SmartDialogBuilder(this).setMessage("签到已结束").setPositiveButton("我知道了").show();
        } else if (networkResponse.getCode() == 113) {
            new SmartDialogBuilder(this).setMessage("签到未开始").setPositiveButton("我知道了").show();
        } else {
            ToastUtil.show(this, networkResponse.getMessage(), 0);
        }
    }

    @Override
    public void updateEventItem(EventItem eventItem) {
        if (eventId.equals(eventItem.getEventId())) {
            refreshLastMessage();
            isBlocked = eventItem.isBlock();
        }
    }

    @Override
    public void updateEventStatus(String eventId, EventItemStatus eventItemStatus) {
        // Certification is refreshed only while its row is visible. Categories that hid the row
        // keep it hidden.
        if (this.eventId.equals(eventId)) {
            if (certificationWrapper.getVisibility() == View.VISIBLE) {
                refreshCertiStatus(eventItemStatus);
            }
        }
    }

    @Override
    public void onDismiss() {
        openReviewPage();
    }

    final void showDeleteEventDialog() {
        if (dialogActivity.getParent() != null) {
            dialogActivity = dialogActivity.getParent();
        }
        // Organization events can only be deleted on their own platform, so just a notice is
        // shown. Otherwise the confirm goes to EventActionDialogListener.
        if (eventModel.isOrgActivity()) {
            new SmartDialogBuilder(dialogActivity)
                    .setTitle("这是组织号活动，请前往组织号平台删除")
                    .setPositiveButton(getString(R.string.dialog_positive_confirm))
                    .show();
        } else {
            final String msg;
            if (eventModel.getActCat() == 3) {
                msg = "确定删除该投票?\n删除后投票不可恢复";
            } else {
                msg = "确定删除该活动?\n删除后活动不可恢复";
            }
            new SmartDialogBuilder(dialogActivity)
                    .setMessage(msg)
                    .setPositiveButton(R.string.dialog_positive_confirm)
                    .setNegativeButton(R.string.dialog_negative_cancel)
                    .setClickListener(new EventActionDialogListener(this))
                    .show();
        }
    }

    private void showCancelEventDialog() {
        if (eventModel.isOrgActivity() && eventModel.getEventStatus().isNeedPay()) {
            new SmartDialogBuilder(this)
                    .setMessage("组织号活动，暂不支持退款\n敬请期待")
                    .setPositiveButton("确定")
                    .show();
        } else if (eventModel.getActCat() == 3) {
            // Ending a vote asks for an optional reason capped at 30 characters, and
            // TextInputConfirmListener reads it from textInput.
            View viewContent = LayoutInflater.from(this).inflate(R.layout.dialog_edit_input_review, null);
            final EditText textInput = (EditText) viewContent.findViewById(R.id.reject_reason);
            textInput.setHint("可输入一句话来说明原因");
            final int MAX_INPUT_LEN = 30;
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LEN)};
            textInput.setFilters(filters);
            if (dialogActivity.getParent() != null) {
                dialogActivity = dialogActivity.getParent();
            }
            new SmartDialogBuilder(dialogActivity)
                    .setTitle("是否结束该投票活动?")
                    .setView(viewContent, false)
                    .setPositiveButton(R.string.dialog_positive_yes)
                    .setNegativeButton(R.string.dialog_negative_no)
                    .setClickListener(new TextInputConfirmListener(this, textInput))
                    .show();
        } else {
            // The three reasons are shared with CancelEventSelectionListener, which maps click
            // positions onto them.
            final String[] items = new String[]{"天气原因", "事宜安排有冲突", "其他原因"};
            new SmartDialogBuilder(this)
                    .setItems(items)
                    .setClickListener(new CancelEventSelectionListener(this, items))
                    .show();
        }
    }


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Only the block switch is handled, and other buttons are ignored.
        switch (buttonView.getId()) {
            case R.id.block_switch:
                updateBlockState(isChecked);
                break;
            default:
                break;
        }
    }

    private void updateBlockState(final boolean isChecked) {
        final EventItem eventItem = presenter.loadEventItem(eventId);
        // Only a real change from the stored state sends a request. The local blocked-group list
        // is updated right away, without waiting for the server reply. Without a stored item,
        // nothing is sent.
        if ((eventItem != null) && (isChecked != eventItem.isBlock())) {
            if (isChecked) {
                // BlockEventCallback and UnblockEventCallback receive the stored item and handle
                // the reply on the main thread.
                HttpClient.getService().blockEvent(eventId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BlockEventCallback(this, eventItem));
                addBlockedGroup();
            } else {
                HttpClient.getService().unblockEvent(eventId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UnblockEventCallback(this, eventItem));
                removeBlockedGroup();
            }
        }
    }

    /**
     * Adds the chat group to the blocked list unless it is blank or already there. The whole list
     * is then saved as JSON and the refreshed flag is set. removeBlockedGroup mirrors this.
     */
    private void addBlockedGroup() {
        if (!StringUtil.isBlank(eventModel.getChatGroupId())
                && !blockedGroupIds.contains(eventModel.getChatGroupId())) {
            blockedGroupIds.add(eventModel.getChatGroupId());
            UserSettingsModel.setValue(
                    "USER_SETTING_MSG_BLOCKED_GROUP_IDS",
                    JsonUtil.toJsonArray(blockedGroupIds));
            UserPrefs.getInstance().setBoolean("KEY_BLOCKED_IDS_REFRESHED", true);
        }
    }

    private void removeBlockedGroup() {
        if (!StringUtil.isBlank(eventModel.getChatGroupId())
                && blockedGroupIds.contains(eventModel.getChatGroupId())) {
            blockedGroupIds.remove(eventModel.getChatGroupId());
            UserSettingsModel.setValue(
                    "USER_SETTING_MSG_BLOCKED_GROUP_IDS",
                    JsonUtil.toJsonArray(blockedGroupIds));
            UserPrefs.getInstance().setBoolean("KEY_BLOCKED_IDS_REFRESHED", true);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK results are looked at.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_SIGNUP_FOR_CERTI) {
                // This return also skips super.onActivityResult.
                return;
            }
            if (requestCode == REQUEST_CODE_BMB_PAY) {
                // Only queues the signup success dialog, which renderEvent shows on a later
                // render.
                showSuccess = true;
                successType = 302;
            } else if (requestCode == REQUEST_CODE_EDIT_EVENT) {
                loadEventDetail(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered by EventBus. A token matching this event closes the screen for attendees, while
     * organizers stay.
     */
    public void onEvent(Token token) {
        if (token.getValue().equals(eventModel.getId())) {
            if (!isOrganizer) {
                finish();
            }
        }
    }

    /**
     * A missing or blank setting gives an empty mutable list. Otherwise the stored JSON array is
     * parsed into strings.
     */
    private List<String> loadBlockedGroupIds() {
        String jsonArrayStr = UserSettingsModel.queryValue(
                "USER_SETTING_MSG_BLOCKED_GROUP_IDS", "");
        if (StringUtil.isBlank(jsonArrayStr)) {
            return new ArrayList();
        } else {
            return JSON.parseArray(jsonArrayStr, String.class);
        }
    }
}
