/*
 * Shows one event's detail page and drives every action taken on it. It reads an event id, or in
 * preview mode a whole parcelled event, from the launching intent and asks EventDetailPresenter to
 * load it. bindEvent then fills the cover pager, the cost and quota line, organizers, intro web
 * view, photo wall, ballot or sign-up list, reward module, comments and one of five footers. Taps
 * arrive in onClick and start sign-up, payment, vote, favor, follow, calendar and map flows; most
 * call the presenter, whose results return through the EventManageView callbacks and usually end
 * in another loadEventDetail. The event field and the flags set in bindEvent are shared state that
 * later clicks read, so those clicks assume a load has already succeeded.
 */
package com.jaltelin.baomingba.core.event;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.faradaj.blurbehind.BlurBehind;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.BMBImagePagerAdapter;
import com.jaltelin.baomingba.component.BMBScrollView;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.ItemSelectListener;
import com.jaltelin.baomingba.component.OnScrollListener;
import com.jaltelin.baomingba.component.customView.BMBCircleImageView;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.BMBSunPtrHeader;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.InputBarCallback;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.BMBRewardDialog;
import com.jaltelin.baomingba.component.dialog.RewardCallback;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.webview.BMBWebView;
import com.jaltelin.baomingba.component.webview.LinkHandleDelegate;
import com.jaltelin.baomingba.component.webview.LinkWebViewClient;
import com.jaltelin.baomingba.component.webview.WebViewCallback;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.event.comment.AddCommentActivity;
import com.jaltelin.baomingba.core.event.comment.CommentDetailActivity;
import com.jaltelin.baomingba.core.event.component.EventAgendaWidget;
import com.jaltelin.baomingba.core.event.component.EventBallotWidget;
import com.jaltelin.baomingba.core.event.component.EventGuestWidget;
import com.jaltelin.baomingba.core.event.component.EventPhotosWallWidget;
import com.jaltelin.baomingba.core.event.component.EventSignupsWidget;
import com.jaltelin.baomingba.core.event.groupAssist.MyRankActivity;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.core.event.signup.SignUpFormActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpModeChecker;
import com.jaltelin.baomingba.core.event.signup.SignUpStatusChecker;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.certification.CertificationActivity;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.VoucherStatusEvent;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.core.model.Token;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.core.publish.PublishEventActivity;
import com.jaltelin.baomingba.core.publish.ballot.EventBallotActivity;
import com.jaltelin.baomingba.core.publish.ballot.canvass.CanvassActivity;
import com.jaltelin.baomingba.core.publish.charge.ChargeCallback;
import com.jaltelin.baomingba.core.publish.charge.ChargeRationPopupWindow;
import com.jaltelin.baomingba.core.publish.statistics.NewSignInActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticInfoActivity;
import com.jaltelin.baomingba.core.publish.statistics.SurveyActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.model.EventRewardModel;
import com.jaltelin.baomingba.model.GroupAssistInfo;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;
import com.jaltelin.baomingba.utils.CountDownHelper;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.CalendarEventInserter;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.HtmlFormatUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.infrastructure.view.DotProgressBar;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for clicks, popup dismissal, scrolling, pull-to-refresh,
 * comment input, rewards, web links and presenter results, so most behavior enters through the
 * interface methods below. It is registered on EventBus from onCreate until onDestroy.
 */
@Deprecated
public class EventDetailActivity extends BMBBaseActivity
    implements View.OnClickListener,
               PopupWindow.OnDismissListener,
               ItemSelectListener,
               OnScrollListener,
               InputBarCallback,
               RewardCallback,
               WebViewCallback,
               LinkHandleDelegate,
               CommentActionListener,
               EventManageView,
               ChargeCallback,
               PtrHandler {

    @Bind(R.id.container)
    View mContainer;
    @Bind(R.id.scroll_container)
    BMBScrollView mScrollContainer;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.event_detail_title)
    TextView mEventTitle;
    @Bind(R.id.event_detail_time_wrapper)
    View mEventDetailTimeWrapper;
    @Bind(R.id.event_detail_location_warpper)
    View mEventDetailLocationWarpper;
    @Bind(R.id.event_type_info_cost)
    TextView mEventTypeInfo_cost;
    @Bind(R.id.event_type_info_number_limit)
    TextView mEventTypeInfo_number;
    @Bind(R.id.separator_under_event_type)
    View mSeparatorUnderEventType;
    @Bind(R.id.event_detail_reward_module)
    View mViewRewardModule;
    @Bind(R.id.publisher_avatar)
    ImageView mPublisherAvatar;

    /**
     * Toolbar navigation drawable, captured right after binding so its tint and alpha can follow
     * the scroll position; bindEvent allows it to be null.
     */
    private Drawable navigationIcon;

    @Bind(R.id.cover)
    RelativeLayout mCover;
    @Bind(R.id.pager)
    AutoScrollViewPager mPager;
    @Bind(R.id.pager_indicator)
    CirclePageIndicator mPagerIndicator;
    @Bind(R.id.favor)
    ImageView mFavor;
    @Bind(R.id.favor_layer)
    ImageView mFavorLayer;
    @Bind(R.id.favor_hint)
    TextView mFavorHint;
    @Bind(R.id.read_icon)
    ImageView mReadIcon;
    @Bind(R.id.read_cnt)
    TextView mReadCnt;
    @Bind(R.id.event_display_time)
    TextView mTimeDisplayed;
    @Bind(R.id.event_pos_long)
    TextView mAddressLong;
    @Bind(R.id.event_pos_long_img)
    ImageView mEventDetailLocationImg;
    @Bind(R.id.event_contact_img)
    ImageView mEventDetailContactImg;
    @Bind(R.id.event_calendar)
    TextView mCalendar;
    @Bind(R.id.event_calendar_separator)
    View mCalendarSeparator;
    @Bind(R.id.event_detail_contact_warpper)
    View mEventDetailContactWarpper;
    @Bind(R.id.event_contact)
    TextView mContact;
    @Bind(R.id.event_organizer_wrapper)
    View mEventOrganizerWrapper;
    @Bind(R.id.authentic_org_wrapper)
    View mAuthenticOrgWrapper;
    @Bind(R.id.custom_org_list)
    LinearLayout mCustomOrgList;
    @Bind(R.id.separator_under_basic_info)
    View mSeparatorUnderBasicInfo;
    @Bind(R.id.head_event_intro)
    View mHeadIntro;
    @Bind(R.id.event_agenda)
    EventAgendaWidget mEventAgendaWidget;
    @Bind(R.id.event_guest)
    EventGuestWidget mEventGuestWidget;
    @Bind(R.id.event_content_web)
    BMBWebView mEventContent;
    @Bind(R.id.publisher_name)
    TextView mPublisherName;
    @Bind(R.id.separator_under_custom_org)
    View mSeparatorUnderCustomOrg;
    @Bind(R.id.publisher_follow)
    TextView mPublisherFllowBtn;
    @Bind(R.id.event_photos_wall)
    EventPhotosWallWidget mEventPhotosWallWidget;
    @Bind(R.id.detail_comment_wrapper)
    View mCommentArea;
    @Bind(R.id.comment_input_bar)
    View mCommentBar;
    @Bind(R.id.input_bar)
    BMBCommentInputBar mInputBar;
    @Bind(R.id.event_comment_count)
    TextView mCommentsText;
    @Bind(R.id.event_comment_list)
    BmbListView mCommentList;
    @Bind(R.id.comment_avatar)
    BMBCircleImageView mCommentAvatar;
    /**
     * Avatar inside the pinned top comment bar. The id it uses also names mCommentAvatar, so
     * setupViews looks it up inside mTopCommentBar to get the pinned bar's copy.
     */
    ImageView topCommentAvatar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.reward_tmp_separator)
    View mRewardTmpSeparator;
    @Bind(R.id.detail_footer_wrapper)
    View mDetailFooterWrapper;

    @Bind(R.id.footer_owned)
    View mOwnedFooter;
    @Bind(R.id.footer_ballot)
    View mBallotFooter;
    @Bind(R.id.popup_anchor)
    View mPopupAnchor;
    /**
     * Stub for the ballot rules panel. bindEvent inflates it on the first ballot bind only,
     * because an inflated ViewStub has no parent, and keeps the inflated view in ballotInfoView
     * for later binds.
     */
    @Bind(R.id.ballot_basic_info_stub)
    ViewStub mBallotBasicInfoStub;
    @Bind(R.id.charged_footer_owned)
    View mChargedOwnerFooter;
    @Bind(R.id.footer_visitor_notsign)
    View mVisitorToSignFooter;
    @Bind(R.id.charged_owned_go2signup)
    TextView mChargedOwnedgo2SignUp;

    @Bind(R.id.visitor_tosign_charged)
    TextView mChargedVisitorgo2SignUp;
    @Bind(R.id.footer_visitor_notsign_charged)
    View mVisitorToSignChargedFooter;

    @Bind(R.id.reward_profiles_container)
    FrameLayout mRewardProfiles;
    @Bind(R.id.reward_image)
    ImageView mBtnReward;
    @Bind(R.id.reward_description)
    TextView mRewardDesc;
    @Bind(R.id.signup_or_ballot_container)
    FrameLayout mSignupOrBallotContainer;
    @Bind(R.id.loading_more_view)
    View mloadingFooter;
    @Bind(R.id.top_comment_input_bar)
    View mTopCommentBar;
    @Bind(R.id.top_dim_mask)
    View mTopDimMask;
    @Bind(R.id.loading_more_dot)
    DotProgressBar mDotLoading;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    @Bind(R.id.linearWrapper)
    LinearLayout mLinearWrapper;
    @Bind(R.id.share_event_wrapper)
    View mShareEventWrapper;
    @Bind(R.id.share_event_img)
    ImageView mShareEventImg;

    /**
     * True when the intent carried a ready event to show. In that mode nothing is fetched, onClick
     * ignores every tap, pull-to-refresh is refused, and the comments, footers and pinned comment
     * bar stay hidden.
     */
    private boolean previewMode = false;
    EventDetailPresenter presenter;
    private BMBImagePagerAdapter pagerAdapter;
    private CommentAdapter commentAdapter;
    /**
     * coverHeight is three quarters of the screen width, set in setupViews; it sizes the cover and
     * the pager and scales the toolbar fade in calcAlphaFromScroll and calcOffsetFraction.
     */
    private int coverHeight, toolbarHeight;
    /**
     * Last vertical offset seen by onOverScrolled; updateTopCommentBar compares it with the new
     * offset to learn the scroll direction, so it must be updated after that call.
     */
    int scrollY;
    /**
     * firstLoad lets the toolbar styling in bindEvent run only once per activity; showSuccess asks
     * for the blurred share flow after the next successful load; hasPhotos picks the cover layout
     * and enables the toolbar fade; loadingMore and hasMoreComments gate comment paging.
     */
    private boolean firstLoad, showSuccess, hasPhotos, loadingMore, eventEnded,
            hasMoreComments;
    private boolean eventCanceled;
    private boolean eventDeleted;
    /**
     * Correction added to the local clock when computing the footer countdown; showEventDetail
     * keeps it at zero when the device clock is not set automatically.
     */
    private long timeOffset;
    /**
     * Image address kept across the storage permission request, so saveImage can finish the save
     * from onRequestPermissionsResult.
     */
    private String pendingImagePath;
    /**
     * Payment countdown started by startPayCountdown. At most one runs: a new one cancels the old,
     * and onSignUpCancelled and onDestroy cancel it.
     */
    private CountDownHelper countdownTimer;
    private CountDownListener countdownTick;
    /**
     * Progress dialog for cancel, vote and comment-delete requests; the matching success or error
     * callback dismisses it.
     */
    private ProgressDialog loadingDialog;
    EventDetailModel event;
    private boolean hasTelephony;
    String eventId;
    /**
     * Starts as this activity; shareEvent and the named-vote dialog in signUp replace it with the
     * parent activity when there is one, so dialogs and intents built on context from then on
     * attach to the parent.
     */
    Activity context;
    /**
     * Main-thread handler used for the delayed reward animation and the vote-required toast.
     */
    private Handler handler;
    BMBRewardDialog rewardDialog;
    EventDetailStat srcStat;
    /**
     * Section to scroll to after the next bind: 512 means none, 513 the comments, 514 the sign-up
     * list and 515 the reward module. handleScrollTarget consumes it and resets it to 512, so a
     * later reload does not scroll again.
     */
    int anchor;
    /**
     * Footer countdown to the sign-up start or, for rec flag 2, to the event end. bindFooter
     * cancels and rebuilds it on every bind, so reloads never leave two timers ticking.
     */
    private CountDownHelper signupCountdownTimer;
    private CountDownListener signupCountdownTick;
    LinkWebViewClient webViewClient;
    View ballotInfoView;
    EventBallotWidget ballotWidget;
    EventSignupsWidget signupsWidget;
    EventSignupsWidget rewardWidget;
    SmartDialog dialog;
    Animation rewardDownAnim;
    Animation rewardUpAnim;
    Animation rewardUpLowApiAnim;
    AnimationSet rewardAnimSet;
    /**
     * charge and signUpLimit are refreshed by bindCostAndCount on each bind and copied into the
     * sign-up intent; execute overwrites signUpLimit with the count of the tier the user picked.
     */
    double charge;
    int signUpLimit;
    /**
     * Reason that showRefundResult passes to cancelSignUp when the refund check reports a zero
     * charge; a blank value skips the cancel.
     */
    String cancelReason;

    int photoCount;
    /**
     * Tier picker for events with pay path 5. bindEvent builds it, signUp shows it when there is
     * more than one tier, and onActivityResult dismisses it on any result.
     */
    ChargeRationPopupWindow chargePopup;

    /**
     * Guide popup for the reward or canvass tip. The tip methods create one only while this is
     * null, and back press or the canvass tap dismisses and clears it.
     */
    GuideManager tipPopup;

    /**
     * Lets a caller pick the section for the next bind before reloading, as onActivityResult does
     * with 514 after a sign-up.
     */
    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    /**
     * Builds state and views, then starts the first load; the order matters because loadPageData
     * needs the presenter from initData and the views bound in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        // Registered before the first load so login, flag and voucher events posted while it runs
        // already trigger reloads; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Handler bound to the main looper so runnables posted from it touch views on the UI
        // thread.
        handler = new Handler(getMainLooper());
        // The saved bundle is passed only so a restored activity skips the full-screen loading
        // view.
        loadPageData(savedInstanceState);
    }

    /**
     * Checks telephony once, wires the presenter to this view and reads the intent; it must run
     * before loadPageData, which reads eventId, srcStat and previewMode.
     */
    private void initData() {
        // Read once; when false the dial button shows a toast instead of opening the dialer.
        hasTelephony = PhoneUtils.isTelephonyAvailable(this);
        context = this;
        presenter = new EventDetailPresenter(this);
        setPresenter(presenter);
        readIntent();
    }

    private void initViews() {

        setContentView(R.layout.activity_event_detail);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout; every later step in this method uses the bound fields.
        ButterKnife.bind(this);

        // Read after binding so the drawable is the one the bound toolbar actually shows;
        // bindEvent and updateToolbarAlpha tint it.
        navigationIcon = getToolbar().getNavigationIcon();

        // Reward dialog used directly on devices older than API 18, where animateRewardButton
        // skips the bounce animation.
        rewardDialog = new BMBRewardDialog(this);
        rewardDialog.setRewardListener(this);

        // setupViews must run before bindListeners, which sets a listener on the commentAdapter
        // that setupViews creates; the pager adapter and web view client are also made there.
        setupViews();

        loadAnimations();

        bindListeners();

        // setup pull to refresh
        final BMBSunPtrHeader header = new BMBSunPtrHeader(this);
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.setPtrHandler(this);
        // The header object supplies both ratios so the pull distance that triggers a refresh and
        // the offset kept while loading match its own drawing.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(header.getRationOfHeaderToRefresh());
        mPtrFrame.setOffsetToKeepHeaderWhileLoading(header.getOffsetToKeepHeaderWhileLoading());

        // A single listener instance is shared by every pay countdown that startPayCountdown
        // starts.
        countdownTick = new ActivityPayCountdownListener(this);
    }

    /**
     * Loads the reward button animations once per activity, before bindListeners attaches the
     * reward button's touch listener.
     */
    private void loadAnimations() {
        rewardDownAnim = AnimationUtils.loadAnimation(this,
                R.anim.reward_image_on_action_down);
        rewardUpAnim = AnimationUtils.loadAnimation(this,
                R.anim.reward_image_on_action_up);
        rewardUpLowApiAnim = AnimationUtils.loadAnimation(this,
                R.anim.reward_image_on_action_up_low_api);
        // An AnimationSet built with false lets each child animation keep its own interpolator.
        rewardAnimSet = new AnimationSet(false);
    }

    /**
     * Fills mode, event id, source stats and scroll anchor from the current intent; onNewIntent
     * calls it again after setIntent so a second launch reuses this instance.
     */
    private void readIntent() {
        Intent intent = getIntent();
        // Set true by onVoteSubmitted when it relaunches this page, so the next successful load
        // opens the share flow.
        showSuccess = intent.getBooleanExtra("INTENT_SHOW_SCUCCESS", false);
        previewMode = intent.getBooleanExtra("INTENT_PREVIEW_MODE", false);
        if (previewMode) {
            // Preview mode takes the whole event from the intent; eventId, srcStat and anchor are
            // then left unset.
            event = (EventDetailModel) intent.getParcelableExtra("INTENT_EVENT_DETAIL");
        } else {
            Uri uri = intent.getData();
            // Deep links with the bmb scheme carry the event id as the last path segment, so a
            // path ending in /12345 yields 12345; any other launch passes the id as an extra.
            if (uri != null && uri.getScheme().equals("bmb")) {
                eventId = uri.getLastPathSegment();
            } else {
                eventId = intent.getStringExtra("INTENT_EVENT_ID");
            }
            srcStat = (EventDetailStat) intent
                .getParcelableExtra("INTENT_SRC_STAT");
            // Missing anchor defaults to 512, which handleScrollTarget treats as no scroll.
            anchor = intent.getIntExtra("INTENT_ANCHOR", 512);
        }
    }

    /**
     * Handles a relaunch while this instance is on top: it adopts the new intent, scrolls back to
     * the top and reloads with the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        readIntent();
        mScrollContainer.smoothScrollTo(0, 0);
        presenter.loadEventDetail(eventId, srcStat);
    }

    /**
     * While the reward guide is up on a normal event (category 0), the first back press only
     * closes the guide and clears tipPopup; the next one leaves the page.
     */
    @Override
    public void onBackPressed() {
        if (event != null
                && event.getActCat() == 0
                && tipPopup != null
                && tipPopup.isGuideShowing()) {
            tipPopup.dismissGuide();
            tipPopup = null;
            return;
        }

        super.onBackPressed();
    }

    /**
     * Web view callback for saving an image. With write access granted it saves at once; otherwise
     * it asks for storage access under request code 201 and onRequestPermissionsResult resumes the
     * save.
     */
    @Override
    public void onTrySaveImage(String uri) {
        pendingImagePath = uri;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // When the system would show no rationale, a toast explains why storage access is
            // needed; the permission request follows in both cases.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ToastUtil.show(this, "保存图片需要获得写入存储器权限",
                        Toast.LENGTH_SHORT);
            }
            // Requests read and write together; the result handler looks only at the first grant
            // result.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 201);
        } else {
            saveImage();
        }
    }

    @Override
    public void onWebViewContentRendered() {
    }

    /**
     * Does nothing while no image address is pending, so a stray permission grant cannot trigger a
     * save.
     */
    private void saveImage() {
        if (!StringUtil.isBlank(pendingImagePath)) {
            ImageUtils.saveImage(this, pendingImagePath);
        }
    }

    /**
     * Restores the two flags saved below; the event itself is not restored and is fetched again by
     * loadPageData.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        showSuccess = savedInstanceState.getBoolean("SAVE_STATE_SHOW_SAHRE");
        hasPhotos = savedInstanceState.getBoolean("SAVE_STATE_DISPLAY_PHOTO");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SAVE_STATE_SHOW_SAHRE", showSuccess);
        outState.putBoolean("SAVE_STATE_DISPLAY_PHOTO", hasPhotos);
    }

    /**
     * Cancels both countdowns so their listeners stop touching views after the activity is gone,
     * then leaves EventBus to match the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (signupCountdownTimer != null) {
            signupCountdownTimer.cancel();
            signupCountdownTimer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any LoginEvent, NamedFlag or VoucherStatusEvent posted on the bus triggers a full reload of
     * this event.
     * Renaming these methods stops delivery, since EventBus finds them by the onEvent name.
     */
    public void onEvent(LoginEvent dummy) {
        presenter.loadEventDetail(eventId, srcStat);
    }

    public void onEvent(NamedFlag flag) {
        presenter.loadEventDetail(eventId, srcStat);
    }

    public void onEvent(VoucherStatusEvent info) {
        presenter.loadEventDetail(eventId, srcStat);
    }

    /**
     * One-time view setup that does not depend on the event. bindEvent later fills the adapters
     * created here and may shrink the cover again when the event has no photos.
     */
    private void setupViews() {

        // Cover photos advance every 4000 ms while auto scroll runs, started in onResume and
        // stopped in onPause.
        mPager.setInterval(4000);

        // Cover height is 0.75 of the screen width; on a 1080-pixel-wide screen this gives 810
        // pixels, applied to both the cover and the pager.
        coverHeight = (int) (SharedState.screenWidth * 0.75);
        ViewGroup.LayoutParams params = mCover.getLayoutParams();
        params.height = coverHeight;
        mCover.setLayoutParams(params);
        params = mPager.getLayoutParams();
        params.height = coverHeight;
        mPager.setLayoutParams(params);
        // Starts with no photos and an empty prefix; bindEvent supplies both once the event is
        // loaded.
        pagerAdapter = new BMBImagePagerAdapter(this,
                new ArrayList<>(), "");
        pagerAdapter.setOnImageClickListener(this);
        mPager.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mPager);
        // Links tapped in the intro web view are handed to this activity through the
        // LinkHandleDelegate interface.
        webViewClient = new LinkWebViewClient();
        webViewClient.setLinkHandleDelegate(this);
        mEventContent.setWebViewClient(webViewClient);
        mEventContent.setDelegate(this);
        mEventContent.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color));
        commentAdapter = new CommentAdapter(this);
        mCommentList.setDivider(new ColorDrawable(Color.WHITE));
        // Comment rows are separated by a 30 dp white divider.
        mCommentList.setDividerHeight(DensityUtils.dp2px(this, 30));
        mCommentList.setAdapter(commentAdapter);
        topCommentAvatar = (ImageView)mTopCommentBar.findViewById(R.id.comment_avatar);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mTopCommentBar.getLayoutParams();
        // The pinned comment bar is pushed 48 dp down from its parent's top edge.
        marginParams.topMargin = DensityUtils.dp2px(this, 48);
        mTopCommentBar.setLayoutParams(marginParams);
        toolbarHeight = mToolbar.getHeight();
        // Share and reward controls stay hidden until an event has been loaded and bound.
        mShareEventWrapper.setVisibility(View.GONE);
        mViewRewardModule.setVisibility(View.GONE);

    }

    /**
     * Starts loading in normal mode, showing the full-screen loading view only on a fresh start;
     * in preview mode it binds the parcelled event straight away and does nothing if it is
     * missing.
     */
    private void loadPageData(Bundle savedInstanceState) {
        if (!previewMode) {
            firstLoad = true;
            if (savedInstanceState == null) {
                showLoadingView(R.id.container);
            }
            presenter.loadEventDetail(eventId, srcStat);
        } else if (event != null) {
            bindEvent(event);
        }
    }

    /**
     * Attaches click, scroll, layout and input listeners; footer buttons are not wired here, so
     * their ids reach onClick only through listeners set in the layout or elsewhere.
     */
    private void bindListeners() {
        mCalendar.setOnClickListener(this);
        mEventDetailLocationImg.setOnClickListener(this);
        mFavor.setOnClickListener(this);

        findViewById(R.id.canvass_text).setOnClickListener(this);
        findViewById(R.id.ballot_now_text).setOnClickListener(this);

        mShareEventImg.setOnClickListener(this);
        mPublisherAvatar.setOnClickListener(this);
        mPublisherFllowBtn.setOnClickListener(this);

        mScrollContainer.setScrollListener(this);
        // Layout listener on the container's view tree, added once and given this activity.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ScrollRestoreLayoutListener(this));
        commentAdapter.setListener(this);

        mInputBar.setDelegate(this);
        // The floating input bar starts hidden; dispatchTouchEvent hides it again whenever a touch
        // lands outside it.
        mInputBar.setInputHidden(true);

        mBtnReward.setOnClickListener(this);
        // The reward button has both a click listener, which starts the reward flow in onClick,
        // and a separate touch listener object.
        mBtnReward.setOnTouchListener(new RewardButtonTouchListener(this));

    }

    /**
     * Shows a progress dialog that onSignUpCancelled or showCancelSignUpError dismisses. The last
     * argument is true only when the user has neither favorited nor owns the event.
     */
    final void cancelSignUp(String reason) {
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在取消报名").show();
        UserStatus userStatus = event.getUserStatus();
        presenter.cancelSignUp(eventId, reason,
                !userStatus.isLiked() && !userStatus.isOwned());
    }

    /**
     * Copies one loaded event into every section of the page; it runs again on each reload, so
     * each branch must set both the shown and hidden states. Comments, footer and scroll target
     * come last, once the sections above them exist.
     */
    private void bindEvent(EventDetailModel event) {

        eventEnded = event.isEventEnded();
        // Status 4 marks a cancelled event and status 3 a deleted one; the footers read these
        // flags.
        eventCanceled = event.getStatus() == 4;
        eventDeleted = event.getStatus() == 3;

        photoCount = event.getPhotos().size();
        hasPhotos = photoCount > 0;

        // With cover photos the toolbar starts transparent over the pager with white title and
        // icons; without them the cover shrinks and the toolbar is opaque with dark icons.
        if (hasPhotos) {
            if (1 == photoCount) {
                mPagerIndicator.setVisibility(View.GONE);
            }
            mPager.setVisibility(View.VISIBLE);
            pagerAdapter.setPhotos(event.getPhotos());
            pagerAdapter.setUrlPrefix(event.getQiniuPhotoPrefix());
            mReadCnt.setTextColor(getResources().getColor(R.color.white));
            pagerAdapter.notifyDataSetChanged();
            // The visitor count gets a soft dark shadow so the white text stays readable over the
            // photos.
            mReadCnt.setShadowLayer(2f, 0f, 1f, 0x80000000);
            if (photoCount == 1) {
                mPagerIndicator.setVisibility(View.GONE);
            }
            // Toolbar styling is applied only on the first bind; later binds leave the fade to
            // updateToolbarAlpha.
            if (firstLoad) {
                firstLoad = false;
                mToolbar.getBackground().setAlpha(0);
                if (navigationIcon != null) {
                    navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
                mShareEventImg.setImageResource(R.mipmap.detail_share_icon);
                mEventTitle.setTextColor(Color.WHITE);
            }
        } else {
            // No photos: the pager and dim mask go away, the cover shrinks to a 35 dp strip and
            // the content is pushed 48 dp down.
            mPager.setVisibility(View.GONE);
            mTopDimMask.setVisibility(View.GONE);
            mPagerIndicator.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mCover.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 35);
            mCover.setLayoutParams(params);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContainer.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(this, 48);
            mContainer.setLayoutParams(layoutParams);
            mHeadIntro.setBackground(null);
            mReadCnt.setTextColor(ContextCompat.getColor(this,R.color.font_subtitle));
            if (firstLoad) {
                firstLoad = false;
                mToolbar.getBackground().setAlpha(255);
                if (navigationIcon != null) {
                    navigationIcon.setColorFilter(ContextCompat.getColor(this,R.color.font_paragraph), PorterDuff.Mode.SRC_IN);
                }
                mEventTitle.setTextColor(ContextCompat.getColor(this,R.color.toolbar_text_color));
                mShareEventImg.setImageResource(R.mipmap.detail_share_black_icon);
            }
        }

        mTitle.setText(event.getTitle());
        String displayTime = event.getDisplayedTime();
        if (displayTime != null) {
            mTimeDisplayed.setText(displayTime);
        }
        bindCostAndCount(event);
        // Categories 1, 2 and 3 show no location, contact, cost, intro or calendar rows and use a
        // white background; every other category shows the contact and cost rows and decides on
        // the address below.
        if (event.getActCat() == 2
                || event.getActCat() == 3 || event.getActCat() == 1) {
            mContainer.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            mEventDetailLocationWarpper.setVisibility(View.GONE);
            mEventDetailContactWarpper.setVisibility(View.GONE);
            mEventTypeInfo_cost.setVisibility(View.GONE);
            findViewById(R.id.intro_label).setVisibility(View.GONE);
            mEventContent.setVisibility(View.GONE);
            mCalendar.setVisibility(View.GONE);
            mCalendarSeparator.setVisibility(View.GONE);
        } else {
            // bind address info
            EventAddress address = event.getAddress();
            // The address row is hidden when the event asks for it, when there is no address, or
            // when the long address is blank.
            if (event.isHideAddr() || address == null
                    || StringUtil.isBlank(address.getLongAddress())) {
                // hide address info
                mEventDetailLocationWarpper.setVisibility(View.GONE);
            } else {
                // show address info
                mEventDetailLocationWarpper.setVisibility(View.VISIBLE);
                mAddressLong.setText(address.getLongAddress());
            }
            // bind contact
            mEventDetailContactWarpper.setVisibility(View.VISIBLE);
            mEventTypeInfo_cost.setVisibility(View.VISIBLE);
            findViewById(R.id.intro_label).setVisibility(View.VISIBLE);
            mEventDetailContactWarpper.setOnClickListener(this);
            mEventDetailContactImg.setOnClickListener(this);

        }

        // bind contact
        if (this.event.isOrgActivity()) {
            List<OrganizationModel> authenticOrgs = this.event.getAuthenticatedOrganizers();
            if (authenticOrgs != null && authenticOrgs.size() > 0) {
                // has authentic orgs
                OrganizationModel org = authenticOrgs.get(0);
                mContact.setText(org.getName());
            }
        } else {
            // user activity
            mContact
                .setText(!(StringUtil.isBlank(event.getLinkman())) ? event
                    .getLinkman() : event.getUserName());
        }

        // Sets the favor icon from the current scroll offset and the new liked state.
        updateFavorFromScroll();

        // Rec flag 2 shows the sign-up count, rec flag 1 the pre-sign-up count and any other value
        // the visitor count.
        if (this.event.getRecFlag() == 2) {
            mReadCnt.setText("已报名 " + event.getSignUpCount());
        } else if (this.event.getRecFlag() == 1) {
            mReadCnt.setText("预报名 " + event.getPreSignUpCount());
        } else {
            mReadCnt.setText(String.format(getString(R.string.event_detail_read_count),
                event.getVisitorCount()));
        }

        // bind organizers

        bindOrganizers();

        if (!StringUtil.isBlank(event.getIntro())) {
            // The intro is wrapped with its photo prefix and a stylesheet, then loaded with the
            // assets folder as base URL so relative references resolve against the app's assets.
            String raw = HtmlFormatUtils.buildHtmlWithPhotoPrefix(event.getIntro(),
                                                                  event.getIntroPhotos(),
                                                                  event.getQiniuPhotoPrefix());
            String html = HtmlFormatUtils.buildHtmlWithStylesheet(raw, "event_detail.css");
            mEventContent.loadDataWithBaseURL("file:///android_asset/", html,
                    "text/html", "UTF-8", "");
            findViewById(R.id.intro_label).setVisibility(View.VISIBLE);
            mEventContent.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.intro_label).setVisibility(View.GONE);
            mEventContent.setVisibility(View.GONE);
        }

        if (isEmpty(event.getAgendas())) {
            mEventAgendaWidget.setVisibility(View.GONE);
        } else {
            // The second argument is true when an intro is shown above the agenda.
            mEventAgendaWidget.setAgenda(event.getAgendas(), !StringUtil.isBlank(event.getIntro()));
        }

        if (isEmpty(event.getGuests())) {
            mEventGuestWidget.setVisibility(View.GONE);
        } else {
            // The second argument is true when an agenda or an intro is shown above the guest
            // list.
            mEventGuestWidget.setGuests(event.getGuests(),
                !(isEmpty(event.getAgendas()) && StringUtil.isBlank(event.getIntro())),
                event.getAvatarPrefix());
        }

        // Only category 0 has a photo wall; with no uploaded photos it shows the event's default
        // photo with a count of 0, or hides the wall when there is no default either.
        if (event.getActCat() == 0) {
            if (mEventPhotosWallWidget == null) {
                mEventPhotosWallWidget = new EventPhotosWallWidget(this);
            }

            if (this.event.getPhotoWallCount() == 0) {
                if (!StringUtil.isBlank(this.event.getDefPhotoWall())) {
                    List<EventGalleryPhotoModel> models = new ArrayList<>();
                    models.add(EventGalleryPhotoModel.createPhotoModel(this.event.getDefPhotoWall()));
                    mEventPhotosWallWidget.setVisibility(View.VISIBLE);
                    mEventPhotosWallWidget.setCountText(0);
                    mEventPhotosWallWidget.setPrefix(this.event.getPhotoWallPrefix());
                    mEventPhotosWallWidget.setProps(models);
                } else {
                    mEventPhotosWallWidget.setVisibility(View.GONE);
                }
            } else {
                mEventPhotosWallWidget.setVisibility(View.VISIBLE);
                mEventPhotosWallWidget.setCountText(this.event.getPhotoWallCount());
                mEventPhotosWallWidget.setPrefix(this.event.getPhotoWallPrefix());
                mEventPhotosWallWidget.setProps(this.event.getPhotoWalls());
            }

            // The open-gallery delegate is attached only when the wall is visible.
            if (mEventPhotosWallWidget.getVisibility() == View.VISIBLE) {
                mEventPhotosWallWidget.setDelegate(new GalleryOpenCallback(this));
            }

        } else {
            mEventPhotosWallWidget.setVisibility(View.GONE);
        }

        // Ballot events add the ballot widget once to the shared container, then rebind it and the
        // rules panel on every load; the contact, location, time and type rows are hidden.
        if (event.getActCat() == 3) {
            if (ballotWidget == null) {
                ballotWidget = new EventBallotWidget(this);
                mSignupOrBallotContainer.addView(ballotWidget);
            }
            ballotWidget.bindBallot(this.event, previewMode);
            if(mBallotBasicInfoStub!=null && mBallotBasicInfoStub.getParent()!=null){
                ballotInfoView =  mBallotBasicInfoStub.inflate();
            }
            if (ballotInfoView!= null) {
                TextView propertyText = (TextView) ballotInfoView.findViewById(R.id.ballot_property);
                TextView endTimeText = (TextView) ballotInfoView.findViewById(R.id.ballot_end_time);
                propertyText.setText(buildBallotRules(event));
                endTimeText.setText(getString(R.string.ballot_deadline,event.getDisplayedTime()));
            }

            mEventDetailContactWarpper.setVisibility(View.GONE);
            mEventDetailLocationWarpper.setVisibility(View.GONE);
            mEventDetailTimeWrapper.setVisibility(View.GONE);
            findViewById(R.id.event_type_wrapper).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.intro_title)).setText(R.string.ballot_intro);

        } else if (event.getAnonSignUp() == 1
            || (event.getSignUpCount() == 0 || (event.getRecFlag() == 2 && !eventEnded))) {
            if (signupsWidget != null) {
                mSignupOrBallotContainer.removeView(signupsWidget);
            }
        } else {
            if (signupsWidget == null) {
                signupsWidget = new EventSignupsWidget(this);
                mSignupOrBallotContainer.addView(signupsWidget);
                signupsWidget.setDelegate(new SignUpListNavigator(this, event));
            }
            signupsWidget.setProps(event.getSignUps());
            // For rec flag 2 the shown count is capped by the award count: 120 sign-ups with 50
            // awards shows 50.
            int signUpNumber = this.event.getRecFlag() == 2 ?
                    Math.min(event.getSignUpCount(), event.getAwardCount()) : event.getSignUpCount();
            signupsWidget.setCountText(signUpNumber);
            // Rec flags accepted by SignUpModeChecker and rec flag 2 relabel the list as a winners
            // list.
            if (SignUpModeChecker.isValidMode(this.event.getRecFlag()) || this.event.getRecFlag() == 2) {
                signupsWidget.setHeaderText("幸运名单");
            }
        }

        // Category 0 always shows the reward module; the list of rewarders appears only when the
        // count is positive and the user list is present.
        if (event.getActCat() == 0) {
            mViewRewardModule.setVisibility(View.VISIBLE);
            if (event.getRewardUserCount() > 0 && event.getRewardUsers() != null) {
                mRewardProfiles.setVisibility(View.VISIBLE);
                // Widget created on the first bind only, with its navigator holding the event
                // passed to that bind.
                if (rewardWidget == null) {
                    rewardWidget = new EventSignupsWidget(this);
                    mRewardProfiles.addView(rewardWidget);
                    rewardWidget.setDelegate(new RewardNavigator(this, event));
                    rewardWidget.setHeaderText("已打赏");
                }

                // An empty list is passed as a fresh list; a non-empty one is taken with photo
                // prefixes already applied by the model.
                if (event.getRewardUsers().size() == 0) {
                    rewardWidget.setProps(new ArrayList<>());
                } else {
                    rewardWidget.setProps(event.getRewardUsersWithPhotoPrefix());
                }

                rewardWidget.setCountText(event.getRewardUserCount());
                mRewardTmpSeparator.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().displayImage(
                event.getRewardOperationIcon(),
                mBtnReward, ImageUtils.getRewardIconOptions());
            mRewardDesc.setText(event.getRewardOperationDesc());
        }

        // Pay path 5 prepares the tier popup here; signUp shows it later.
        if (this.event.getPayPath() == 5) {
            showChargePopup();
        }

        bindComments(event);
        bindFooter(event.getUserStatus());
        handleScrollTarget();
    }

    /**
     * updateSeparators reads the visibilities the two calls before it set, so it must run last.
     */
    private void bindOrganizers() {
        bindAuthenticOrg();
        bindCustomOrgs();
        updateSeparators();
    }

    /**
     * Shows only the first authenticated organizer, with its cover as avatar and its follow state
     * on the follow button.
     */
    private void bindAuthenticOrg() {
        if (event.isOrgActivity() && event.getAuthenticatedOrganizers() != null
                && event.getAuthenticatedOrganizers().size() > 0) {
            // has authentic orgs

            mAuthenticOrgWrapper.setVisibility(View.VISIBLE);

            OrganizationModel org = event.getAuthenticatedOrganizers().get(0);
            ImageLoader.getInstance().displayImage(org.getCover(), mPublisherAvatar,
                                                   ImageUtils.getAvatarOptions());
            mPublisherName.setText(org.getName());
            setFollowButton(org.isFollow());
        } else {
            mAuthenticOrgWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Category 2 events never show custom organizers. The list is cleared before inflating so a
     * reload does not duplicate rows, and each row hides its follow button and builds the avatar
     * address from the event's avatar prefix.
     */
    private void bindCustomOrgs() {
        List<CustomOrgModel> orgs = event.getCustomOrganizers();
        if (isEmpty(orgs) || event.getActCat() == 2) {
            mCustomOrgList.setVisibility(View.GONE);
        } else {
            mCustomOrgList.removeAllViews();

            for (int i = 0; i < orgs.size(); i++) {
                View view = LayoutInflater.from(this).inflate(
                        R.layout.item_event_detail_organizer, mCustomOrgList, false);

                ImageView avatar = (ImageView) view.findViewById(R.id.organizer_avatar);
                TextView name = (TextView) view.findViewById(R.id.organizer_name);
                view.findViewById(R.id.follow).setVisibility(View.GONE);

                CustomOrgModel model = orgs.get(i);
                ImageLoader.getInstance().displayImage(
                        event.getAvatarPrefix() + model.getOrganizerAvatar(),
                        avatar, ImageUtils.getAvatarOptions());
                name.setText(model.getOrganizerName());
                mCustomOrgList.addView(view);
            }
            mCustomOrgList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The organizer block shows when either organizer row is visible; the separator under it also
     * needs an intro; the separator under the event type is hidden for ballots; the one under the
     * basic info needs either organizers or an intro.
     */
    private void updateSeparators() {
        if (mAuthenticOrgWrapper.getVisibility() == View.VISIBLE
                || mCustomOrgList.getVisibility() == View.VISIBLE) {
            mEventOrganizerWrapper.setVisibility(View.VISIBLE);
        } else {
            mEventOrganizerWrapper.setVisibility(View.GONE);
        }
        if (mEventOrganizerWrapper.getVisibility() == View.VISIBLE
                && !StringUtil.isBlank(event.getIntro())) {
            mSeparatorUnderCustomOrg.setVisibility(View.VISIBLE);
        } else {
            mSeparatorUnderCustomOrg.setVisibility(View.GONE);
        }
        if (event.getActCat() == 3) {
            mSeparatorUnderEventType.setVisibility(View.GONE);
        } else {
            mSeparatorUnderEventType.setVisibility(View.VISIBLE);
        }
        if (mEventOrganizerWrapper.getVisibility() == View.VISIBLE
                || !StringUtil.isBlank(event.getIntro())) {
            mSeparatorUnderBasicInfo.setVisibility(View.VISIBLE);
        } else {
            mSeparatorUnderBasicInfo.setVisibility(View.GONE);
        }
    }

    /**
     * A followed organizer gets a disabled button, so the follow request can only be sent while
     * not yet following.
     */
    private void setFollowButton(boolean follow) {
        if (follow) {
            mPublisherFllowBtn.setEnabled(false);
            mPublisherFllowBtn.setText("已关注");
        } else {
            mPublisherFllowBtn.setEnabled(true);
            mPublisherFllowBtn.setText("+ 关注");
        }
    }

    /**
     * Refreshes the photo wall from photos returned by another screen, using the same empty-list
     * fallback to the default photo as bindEvent.
     */
    private void updatePhotoWall(List<EventGalleryPhotoModel> models, int count) {
        if (models.size() == 0) {
            if (!StringUtil.isBlank(event.getDefPhotoWall())) {
                List<EventGalleryPhotoModel> defaultModels = new ArrayList<>();
                defaultModels.add(EventGalleryPhotoModel.createPhotoModel(event.getDefPhotoWall()));
                mEventPhotosWallWidget.setVisibility(View.VISIBLE);
                mEventPhotosWallWidget.setCountText(0);
                mEventPhotosWallWidget.setPrefix(event.getPhotoWallPrefix());
                mEventPhotosWallWidget.setProps(defaultModels);
            } else {
                mEventPhotosWallWidget.setVisibility(View.GONE);
            }
        } else {
            mEventPhotosWallWidget.setVisibility(View.VISIBLE);
            mEventPhotosWallWidget.setCountText(count);
            mEventPhotosWallWidget.setPrefix(event.getPhotoWallPrefix());
            mEventPhotosWallWidget.setProps(models);
        }
    }

    /**
     * Null-safe emptiness test shared by the bind methods.
     */
    private boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Builds the tier popup at full width and half the screen height from the event's charge
     * tiers; onDismiss restores the window dimming that signUp applies when showing it.
     */
    private void showChargePopup() {
        View popup = LayoutInflater.from(this).inflate(R.layout.multi_charge_popup_window, null, false);

        chargePopup = new ChargeRationPopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (0.5 * SharedState.screenHeight),
                event.getActivityCharges());

        // Set handler to handle callbacks
        chargePopup.setOnNextListener(this);
        chargePopup.setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * Alpha 0.5 dims the whole activity window behind the tier popup; 1.0 restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = alpha;
        getWindow().setAttributes(wl);
    }

    /**
     * Runs after a successful reward payment and adds the current user to the rewarders list with
     * an 800 ms fade and scale-in. The widget is created first when the event had no rewarders.
     */
    private void showRewardAnimation() {
        if (mRewardProfiles.getVisibility() != View.VISIBLE) {
            mRewardProfiles.setVisibility(View.VISIBLE);
        }

        if (rewardWidget == null) {
            rewardWidget = new EventSignupsWidget(this);
            mRewardProfiles.addView(rewardWidget);
            rewardWidget.setDelegate(new RewardNavigatorFromActivity(this));
            rewardWidget.setHeaderText("已打赏");
            mRewardTmpSeparator.setVisibility(View.GONE);
        }

        PersonInfo1 info = AccountManager.getInstance().getAccountInfo();
        String uid = info.getUserId();
        String name = info.getUsername();
        String avatar = info.getHeadPhoto();
        EventRewardModel model = new EventRewardModel(uid, name, 1449393560318L, avatar, 7.0, null);

        ObjectAnimator alpha = new ObjectAnimator();
        alpha.setPropertyName("alpha");
        alpha.setFloatValues(0.0f, 1.0f);
        AnimatorSet alphaAnimatorSet = new AnimatorSet();
        alphaAnimatorSet.setDuration(800);
        alphaAnimatorSet.play(alpha);
        ObjectAnimator scaleX = new ObjectAnimator();
        scaleX.setPropertyName("scaleX");
        scaleX.setFloatValues(0.0f, 1.0f);
        ObjectAnimator scaleY = new ObjectAnimator();
        scaleY.setPropertyName("scaleY");
        scaleY.setFloatValues(0.0f, 1.0f);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setDuration(800);
        scaleAnimatorSet.playTogether(scaleX, scaleY);

        List eventRewardModels = rewardWidget.getProps();
        // If the first entry is not already this user, the user is added and the shown count
        // becomes the loaded count plus one; if it is, only that first entry replays the
        // animation, so repeated rewards do not add duplicates.
        if (eventRewardModels == null || eventRewardModels.size() == 0 || !(((EventRewardModel) eventRewardModels.get(0)).getUserId().equals(model.getUserId()))) {
            rewardWidget.addSignupAnimated(model, alphaAnimatorSet, scaleAnimatorSet);
            rewardWidget.setCountText(event.getRewardUserCount() + 1);
        } else {
            if (((EventRewardModel) eventRewardModels.get(0)).getUserId().equals(model.getUserId())) {
                rewardWidget.playSignupAnimation(0, alphaAnimatorSet, scaleAnimatorSet);
            }
        }

    }

    /**
     * Runs at the end of each bind and schedules the scroll asked for by anchor 600 ms later.
     * Anchor 514 scrolls only when sign-ups are listed, and 515 only for a visible reward module.
     */
    private void handleScrollTarget() {
        if (anchor == 513) {
            mScrollContainer.postDelayed(new ScrollToCommentRunnable(this), 600);
        } else if (anchor == 514) {
            boolean noSignups = event.getAnonSignUp() == 1
                    || event.getSignUpCount() == 0;
            if (!noSignups && mSignupOrBallotContainer != null) {
                mScrollContainer.postDelayed(new ScrollToSignupRunnable(this), 600);
            }
        } else if (anchor == 515) {
            showRewardModuleDelayed();
        }

        // Reset so that pull-to-refresh and event-bus reloads do not jump again.
        anchor = 512;
    }

    final void showRewardModuleDelayed() {
        if (event.getActCat() == 0
                && mViewRewardModule != null
                && mViewRewardModule.getVisibility() == View.VISIBLE) {
            mViewRewardModule.postDelayed(new ScrollToRewardRunnable(this), 600);
        }
    }

    /**
     * Preview mode hides both comment areas and turns off paging. Otherwise it sets the input
     * avatars, writes the comment count and replaces the adapter data with the loaded first page
     * of comments.
     */
    private void bindComments(EventDetailModel event) {
        if (previewMode) {
            mCommentBar.setVisibility(View.GONE);
            mCommentArea.setVisibility(View.GONE);
            hasMoreComments = false;
            mloadingFooter.setVisibility(View.GONE);
            return;
        }

        // Logged-in users see their own avatar, prefixed with the event's avatar prefix, in both
        // comment bars; others see the default head image.
        if(UserPrefs.getInstance().isLoggedIn() && AccountManager.getInstance().getAccountInfo() != null){
            ImageLoader.getInstance().displayImage(this.event.getAvatarPrefix() + AccountManager.getInstance().getAccountInfo().getAvatar(), mCommentAvatar, ImageUtils.getAvatarOptions());
            ImageLoader.getInstance().displayImage(this.event.getAvatarPrefix() + AccountManager.getInstance().getAccountInfo().getAvatar(), topCommentAvatar, ImageUtils.getAvatarOptions());
        }else {
            mCommentAvatar.setImageResource(R.mipmap.comment_head_default);
            topCommentAvatar.setImageResource(R.mipmap.comment_head_default);
        }

        // Counts above 10000 are shortened using the first two characters of the grouped number:
        // 12345 formats as 12,345 in a locale that groups with commas, and the text becomes 1.2
        // followed by the ten-thousand character.
        if(event.getCommentCount() > 10000 ){
            String commentCountStr = NumberFormat.getInstance().format(event.getCommentCount());
            mCommentsText.setText(""+commentCountStr.charAt(0)+'.'+commentCountStr.charAt(1)+'万');
        }else {
            mCommentsText.setText(String.valueOf(event.getCommentCount()));
        }

        List<CommentModel> comments = this.event.getComments();
        // The adapter receives the event's photo prefix through this setter.
        commentAdapter.setEventId(this.event.getQiniuPhotoPrefix());
        commentAdapter.resetData(comments);
        commentAdapter.notifyDataSetChanged();

        // A first page of three or more comments is taken to mean more may follow, so the loading
        // footer appears and onScrollChanged starts paging; fewer turns paging off.
        if (comments.size() >= 3) {
            hasMoreComments = true;
            mDotLoading.stopLoading();
            mloadingFooter.setVisibility(View.VISIBLE);
        } else {
            hasMoreComments = false;
            mloadingFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Joins up to three rule fragments: secrecy from anon vote 0 or 1, choice count from vote
     * number 0, 1 or 2 to 20, and frequency from vote rate 1 to 4. Unknown values add nothing, so
     * anon vote 1, vote number 3 and rate 2 give disclosed, up to three choices, once a day.
     */
    private String buildBallotRules(EventDetailModel event) {
        StringBuilder builder = new StringBuilder();

        if (event.getAnonVote() == 0) {
            builder.append(getString(R.string.ballot_anony));
        } else if (event.getAnonVote() == 1) {
            builder.append(getString(R.string.ballot_disclosed));
        }

        if (event.getVoteNum() == 0) {
            builder.append(getString(R.string.ballot_choice_no_limit));
        } else if (event.getVoteNum() == 1) {
            builder.append(getString(R.string.ballot_single_choice));
        } else if (event.getVoteNum() > 1 && event.getVoteNum() <= 20) {
            builder.append(getString(R.string.ballot_multiple_choices, event.getVoteNum()));
        }

        if (event.getVoteRate() == 1) {
            builder.append(getString(R.string.ballot_only_once));
        } else if (event.getVoteRate() == 2) {
            builder.append(getString(R.string.ballot_once_a_day));
        } else if (event.getVoteRate() == 3) {
            builder.append(getString(R.string.ballot_rate_no_limit));
        } else if (event.getVoteRate() == 4) {
            builder.append(getString(R.string.ballot_rate_once_an_hour));
        }

        return builder.toString();
    }

    /**
     * Builds the cost text from the pay path and the quota text from the rec flag. It also stores
     * charge and signUpLimit, which buildSignUpIntent reads.
     */
    private void bindCostAndCount(EventDetailModel event) {

        charge = event.getCharge();
        int payPath = this.event.getPayPath();
        signUpLimit = event.getSignUpLimit();
        SpannableString costString;
        // Pay path 4 shows a from-0.01 price, 0 shows free, and 1 or a charge of -1 shows the
        // split-after-the-event text; other paths go through the branch below.
        if (payPath == 4) {
            costString = new SpannableString("¥0.01起");
            applyCostHighlight();
        } else if (payPath == 0) {
            costString = new SpannableString("免费活动");
            mEventTypeInfo_cost.setTextColor(getResources().getColor(R.color.font_subtitle));
        } else if (payPath != 1 && charge != -1) {
            // Pay path 2 with a charge of at least 0.01 shows on-site payment with only the amount
            // styled bold orange at 23 dp through a span, leaving the prefix in normal style.
            if (payPath == 2 && charge >= 0.01f) {
                costString = new SpannableString("现场付款 ¥" + MoneyUtil.formatTwoDecimals(charge));
                costString.setSpan(new TextAppearanceSpan(null, Typeface.BOLD,
                        DensityUtils.dp2px(this, 23), ColorStateList.valueOf(0xFFFF711B), null), "现场付款 ".length(),
                        costString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (payPath == 3 && charge >= 0.01f) {
                costString = new SpannableString("¥" + MoneyUtil.formatTwoDecimals(charge));
                applyCostHighlight();
            } else if (payPath == 5) {
                // Pay path 5 scans all tiers for the lowest and highest charge: tiers 20, 35 and
                // 50 give a range from 20 to 50, equal non-zero tiers give one price, and
                // all-zero, empty or missing tiers show free.
                ArrayList<ChargeRationModel> list = event.getActivityCharges();
                if (list != null && list.size() != 0) {
                    double min = list.get(0).getCharge();
                    double max = list.get(0).getCharge();

                    for (ChargeRationModel chargeRationModel : list) {
                        if (chargeRationModel.getCharge() < min) {
                            min = chargeRationModel.getCharge();
                        }
                        max = chargeRationModel.getCharge() > max ? chargeRationModel
                                .getCharge() : max;
                    }

                    if (min == max) {
                        if (min == 0) {
                            costString = new SpannableString("免费");
                            mEventTypeInfo_cost.setTextColor(getResources().getColor(R.color.font_subtitle));
                        } else {
                            costString = new SpannableString("¥"
                                    + MoneyUtil.formatTwoDecimals(min));
                            applyCostHighlight();
                        }
                    } else {
                        costString = new SpannableString("¥"
                                + MoneyUtil.formatTwoDecimals(min) + " ~ "
                                + MoneyUtil.formatTwoDecimals(max));
                        applyCostHighlight();
                    }
                } else {
                    costString = new SpannableString("免费");
                    mEventTypeInfo_cost.setTextColor(getResources().getColor(R.color.font_subtitle));
                }
            } else if (charge >= 0.01f) {
                costString = new SpannableString("¥" + MoneyUtil.formatTwoDecimals(charge));
                applyCostHighlight();
            } else {
                costString = new SpannableString("免费");
                mEventTypeInfo_cost.setTextColor(getResources().getColor(R.color.font_subtitle));
            }
        } else {
            costString = new SpannableString("活动后再AA");
            mEventTypeInfo_cost.setTextColor(getResources().getColor(R.color.font_subtitle));
        }
        mEventTypeInfo_cost.setText(costString);

        // Rec flag 2 shows the award count in the cost color: with 30 awards the span runs from
        // index 2 to 4 and covers just the digits.
        if (this.event.getRecFlag() == 2) {
            SpannableString countString = new SpannableString("仅有" + this.event.getAwardCount() + "个名额");
            countString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_cost)), 2, String.valueOf(this.event.getAwardCount()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mEventTypeInfo_number.setText(countString);
        } else if (signUpLimit > 0) {

            // Quota modes accepted by SignUpModeChecker show the places left: limit 50 with 12
            // sign-ups shows 38, with the two digits colored; other modes show signed-up over
            // limit, and no limit shows the plain count.
            if (SignUpModeChecker.isValidMode(this.event.getRecFlag())) {
                String limit = String.valueOf(signUpLimit - event.getSignUpCount());
                SpannableString countString = new SpannableString("仅剩" + (signUpLimit - event.getSignUpCount()) + "个名额");
                countString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_cost)), "仅剩".length(), "仅剩".length() + limit.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                mEventTypeInfo_number.setText(countString);
            } else {
                SpannableString countString = new SpannableString("已报名 " + event.getSignUpCount() + " / " + signUpLimit);

                mEventTypeInfo_number.setText(countString);
            }

        } else {
            mEventTypeInfo_number.setText("已报名 " + event.getSignUpCount());
        }

    }

    /**
     * Paid prices are drawn bold at 23 dp in the cost color; the free branches only change the
     * color, so a reload that turns a paid event free keeps the larger size.
     */
    private void applyCostHighlight() {
        mEventTypeInfo_cost.setTextColor(getResources().getColor(R.color.font_cost));
        mEventTypeInfo_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
        mEventTypeInfo_cost.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onResume() {
        DebugLog.debug("eee", "EventDetail onResume");
        super.onResume();
        // Cover auto-scroll and web view work are paused in onPause and resumed here.
        mPager.startAutoScroll();
        if (mEventContent != null)
            mEventContent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPager.stopAutoScroll();
        if (mEventContent != null)
            mEventContent.onPause();
    }

    /**
     * Hides all five footers and then shows exactly one: ballot, owner paid or free, visitor paid
     * or free. In preview the whole footer area is hidden instead.
     */
    private void bindFooter(UserStatus status) {
        if (previewMode) {
            mDetailFooterWrapper.setVisibility(View.GONE);
        } else {

            mOwnedFooter.setVisibility(View.GONE);
            mChargedOwnerFooter.setVisibility(View.GONE);
            mVisitorToSignFooter.setVisibility(View.GONE);
            mVisitorToSignChargedFooter.setVisibility(View.GONE);
            mBallotFooter.setVisibility(View.GONE);

            if (event.getActCat() == 3) {
                mBallotFooter.setVisibility(View.VISIBLE);
                bindBallotFooter();
            } else {
                if (status.isOwned()) {
                    if (event.getEventStatus().isNeedPay()) {
                        bindChargedOwnerFooter();
                    } else {
                        bindOwnedFooter();
                    }
                } else {
                    if (event.getEventStatus().isNeedPay()) {
                        bindChargedVisitorFooter();
                    } else {
                        bindVisitorFooter();
                    }
                }

                // The previous countdown is cancelled first so reloads never leave two timers
                // updating the same footer.
                if (signupCountdownTimer != null) {
                    signupCountdownTimer.cancel();
                    signupCountdownTimer = null;
                }

                if (event.isCountDown()) {
                    // add countdown text info
                    long countdown;
                    // The countdown targets the event end for rec flag 2 and the sign-up start
                    // otherwise, plus the clock offset: an end 60000 ms ahead of local time with
                    // an offset of 5000 gives 65000 ms.
                    if (event.getRecFlag() == 2) {
                        long currentTime = System.currentTimeMillis();
                        countdown = event.getEndTime() - currentTime;
                        countdown += timeOffset;
                    } else {
                        long currentTime = System.currentTimeMillis();
                        countdown = event.getSignUpStartTime() - currentTime;
                        countdown += timeOffset;
                    }
                    // Layout for the countdown row the footer listener places: full width, 37 dp
                    // high, 9 dp side margins, centered.
                    int height = DensityUtils.dp2px(this, 37);
                    int margin = DensityUtils.dp2px(this, 9);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                    params.height = height;
                    params.setMargins(margin, 0, margin, 0);
                    params.gravity = Gravity.CENTER;

                    signupCountdownTick = new FooterCountdownListener(this, status, params);
                    signupCountdownTimer = new CountDownHelper(countdown,
                        1000L, signupCountdownTick);
                    signupCountdownTimer.start();
                }
            }
        }
    }

    /**
     * Owners get the edit button and a status cell of weight 2, others weight 1. While voting is
     * open the vote-now button replaces the status cell; otherwise the cell shows the sign-up
     * remark.
     */
    private void bindBallotFooter() {
        View doEditWrapper = mBallotFooter.findViewById(R.id.ballot_do_edit_wrapper);
        View statusWrapper = mBallotFooter.findViewById(R.id.ballot_status_wrapper);
        TextView statusText = (TextView) mBallotFooter.findViewById(R.id.ballot_status_text);
        View ballotNow = mBallotFooter.findViewById(R.id.ballot_now_wrapper);
        View separator_between_edit_and_canvass = mBallotFooter.findViewById(R.id.separator_between_edit_and_canvass);
        View separator_between_canvass_and_status = mBallotFooter.findViewById(R.id.separator_between_canvass_and_status);

        if (event.getUserStatus() != null && event.getUserStatus().isOwned()) {
            doEditWrapper.setVisibility(View.VISIBLE);
            separator_between_edit_and_canvass.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusWrapper.getLayoutParams();
            layoutParams.weight = 2;
            statusWrapper.setLayoutParams(layoutParams);
        } else {
            doEditWrapper.setVisibility(View.GONE);
            separator_between_edit_and_canvass.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusWrapper.getLayoutParams();
            layoutParams.weight = 1;
            statusWrapper.setLayoutParams(layoutParams);
        }
        if (event.getEventStatus() != null && event.getEventStatus().isSignUpVisible()) {
            statusWrapper.setVisibility(View.GONE);
            separator_between_canvass_and_status.setVisibility(View.GONE);
            ballotNow.setVisibility(View.VISIBLE);
        } else {
            statusWrapper.setVisibility(View.VISIBLE);
            separator_between_canvass_and_status.setVisibility(View.VISIBLE);
            statusText.setText(event.getSignUpRemark());
            ballotNow.setVisibility(View.GONE);
        }
    }

    /**
     * Owner footer for events that need payment. It chooses among a closed state, an open sign-up
     * button, a pending-payment state (status 6) and a cancel-or-remark state.
     */
    private void bindChargedOwnerFooter() {
        mChargedOwnerFooter.setVisibility(View.VISIBLE);
        View signupStateWrapper = mChargedOwnerFooter
            .findViewById(R.id.charged_owned_signup_state_wrapper);
        View signUpWrapper = mChargedOwnerFooter
            .findViewById(R.id.charged_owned_go2signup_wrapper);
        TextView signUp = (TextView) mChargedOwnerFooter
            .findViewById(R.id.charged_owned_go2signup);
        View separator = mChargedOwnerFooter
            .findViewById(R.id.footer_charged_owned_separator);
        ImageView ownedSignUpImg = (ImageView) mChargedOwnerFooter
            .findViewById(R.id.charged_owned_signup_img);
        TextView ownedSignUpState = (TextView) mChargedOwnerFooter
            .findViewById(R.id.charged_owned_signup_state);

        // Closed states win in the order deleted, cancelled, ended, checked in. Deleted returns
        // straight away, and every closed state disables the state cell.
        if ((event.getUserStatus().isSignedIn()) || eventCanceled || eventEnded || eventDeleted) {
            signupStateWrapper.setVisibility(View.VISIBLE);
            signUpWrapper.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            signupStateWrapper.setEnabled(false);
            ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            if (eventDeleted) {
                ownedSignUpState.setText("活动已删除");
                return;
            }
            if (eventCanceled) {
                ownedSignUpState.setText("活动已取消");
            } else if (eventEnded) {
                ownedSignUpState.setText("活动已结束");
            } else if (event.getUserStatus().isSignedIn()) {
                ownedSignUpState.setText("已签到");
            }
        } else if (event.getEventStatus().isSignUpVisible()) {
            signupStateWrapper.setVisibility(View.GONE);
            signUpWrapper.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
            StringBuilder signUpText = new StringBuilder();
            String defaultText = "我要抢福利";
            // Button text by rec flag: 0 keeps the default welfare text, 1 shows the flash-grab
            // text for sign-up status 7 and the pre-sign-up text otherwise, and any other flag
            // shows plain sign-up.
            if (event.getRecFlag() != 0) {
                if (event.getRecFlag() == 1) {
                    if (event.getUserStatus().getSignupStatus() == 7) {
                        defaultText = "戳这里秒杀";
                    } else {
                        defaultText = "预报名抢福利";
                    }
                } else {
                    defaultText = "我要报名";
                }
            }

            signUpText.append(defaultText);

            // Except for rec flag 1, a non-blank remark is appended in parentheses at 12 dp: a
            // four-character label and a two-character remark give a span from 4 to 8 covering
            // both parentheses.
            if (!StringUtil.isBlank(event.getSignUpRemark()) && event.getRecFlag() != 1) {
                signUpText.append("(").append(event.getSignUpRemark()).append(")");
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable signUpSpannableText = new SpannableString(signUpText.toString());
                signUpSpannableText.setSpan(textSizeSpan, defaultText.length(), defaultText.length() + 2 + event.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                signUp.setText(signUpSpannableText);
            }else {
                signUp.setText(signUpText.toString());
            }

        } else {
            // Status 6 asks the presenter for the pay countdown, which startPayCountdown turns
            // into a timer, and leaves the state cell enabled as a cancel button.
            if (6 == event.getUserStatus().getSignupStatus()) {
                presenter.loadCountDown(eventId);
                signUpWrapper.setVisibility(View.VISIBLE);
                signupStateWrapper.setEnabled(true);
                ownedSignUpState.setText("取消报名");
                ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.detail_footer_cancel));
            } else {
                signupStateWrapper.setVisibility(View.VISIBLE);
                signUpWrapper.setVisibility(View.GONE);
                separator.setVisibility(View.VISIBLE);
                // Outside rec flags 0 and 1, sign-up status 1 can still be cancelled; anything
                // else shows the remark in a disabled cell.
                if ((1 == event.getUserStatus()
                        .getSignupStatus())
                        && event.getRecFlag() != 1 && event.getRecFlag() != 0) {
                    signupStateWrapper.setEnabled(true);
                    ownedSignUpState.setText("取消报名");
                    ownedSignUpImg.setImageResource(R.mipmap.detail_footer_cancel);
                } else {
                    signupStateWrapper.setEnabled(false);
                    ownedSignUpState.setText(event.getSignUpRemark());
                    ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
                }
            }
        }
    }

    /**
     * Owner footer for events with no payment; it matches the paid version except that sign-up
     * statuses accepted by SignUpStatusChecker, not just status 1, allow cancelling.
     */
    private void bindOwnedFooter() {
        mOwnedFooter.setVisibility(View.VISIBLE);

        View ownedSignUpStateWrapper = mOwnedFooter
            .findViewById(R.id.owned_signup_state_wrapper);
        View ownedSignUpWrapper = mOwnedFooter
            .findViewById(R.id.owned_go2signup_wrapper);
        TextView signUp = (TextView) mOwnedFooter.findViewById(R.id.owned_go2signup);
        View separator = mOwnedFooter.findViewById(R.id.footer_owned_separator);
        ImageView ownedSignUpImg = (ImageView) mOwnedFooter
            .findViewById(R.id.owned_signup_img);
        TextView ownedSignUpState = (TextView) mOwnedFooter
            .findViewById(R.id.owned_signup_state);

        if ((event.getUserStatus().isSignedIn())|| eventCanceled || eventEnded || eventDeleted) {
            ownedSignUpStateWrapper.setVisibility(View.VISIBLE);
            ownedSignUpWrapper.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            ownedSignUpStateWrapper.setEnabled(false);
            ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            if (eventDeleted) {
                ownedSignUpState.setText("活动已删除");
            } else if (eventCanceled) {
                ownedSignUpState.setText("活动已取消");
            } else if (eventEnded) {
                ownedSignUpState.setText("活动已结束");
            } else if (event.getUserStatus().isSignedIn()) {
                ownedSignUpState.setText("已签到");
            }
        } else if (event.getEventStatus().isSignUpVisible()) {
            ownedSignUpStateWrapper.setVisibility(View.GONE);
            ownedSignUpWrapper.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
            StringBuilder signUpText = new StringBuilder();

            String defaultText = "我要抢福利";
            if (event.getRecFlag() != 0) {
                if (event.getRecFlag() == 1) {
                    if (7 == event.getUserStatus().getSignupStatus()) {
                        defaultText = "戳这里秒杀";
                    } else {
                        defaultText = "预报名抢福利";
                    }
                } else {
                    defaultText = "我要报名";
                }
            }
            signUpText.append(defaultText);

            if (!StringUtil.isBlank(event.getSignUpRemark()) && 1 != event.getRecFlag()) {
                signUpText.append("(").append(event.getSignUpRemark()).append(")");
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable signUpSpannableText = new SpannableString(signUpText.toString());
                signUpSpannableText.setSpan(textSizeSpan, defaultText.length(), defaultText.length() + 2 + event.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                signUp.setText(signUpSpannableText);
            }else {
                signUp.setText(signUpText.toString());
            }

            // The sign-up button always gets the sign-up icon in this footer.
            ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.detail_footer_signup));
        } else {
            ownedSignUpStateWrapper.setVisibility(View.VISIBLE);
            ownedSignUpWrapper.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            if (SignUpStatusChecker.isValidStatus(event.getUserStatus().getSignupStatus()) && 1 != event.getRecFlag()
                    && event.getRecFlag() != 0) {
                ownedSignUpStateWrapper.setEnabled(true);
                ownedSignUpState.setText("取消报名");
                ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.detail_footer_cancel));
            } else {
                ownedSignUpStateWrapper.setEnabled(false);
                ownedSignUpState.setText(event.getSignUpRemark());
                ownedSignUpImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Visitor footer for events that need payment, with an extra certification entry.
     */
    private void bindChargedVisitorFooter() {
        mVisitorToSignChargedFooter.setVisibility(View.VISIBLE);

        View visitTosignwrapper = mVisitorToSignChargedFooter
            .findViewById(R.id.charged_footer_visitor_signup_state_wrapper);
        View visitorTosign = mVisitorToSignChargedFooter
            .findViewById(R.id.visitor_tosign_charged_wrapper);
        TextView tosign = (TextView) mVisitorToSignChargedFooter
            .findViewById(R.id.visitor_tosign_charged);
        View separator = mVisitorToSignChargedFooter
            .findViewById(R.id.visitor_notsign_charged_sepator);
        ImageView visitorSignImg = (ImageView) mVisitorToSignChargedFooter
            .findViewById(R.id.charged_footer_visitor_signup_img);
        TextView visitorSignState = (TextView) mVisitorToSignChargedFooter
            .findViewById(R.id.charged_footer_visitor_signup_state);
        View certificationWrapper = mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_certification_wrapper);
        View certificationSeparator = mVisitorToSignChargedFooter.findViewById(R.id.visitor_notsign_charged_certification_separator);

        // Certification appears only for category 0 events with rec flag -1 where the user has
        // sign-up status 1.
        if (event.getActCat() == 0 &&
                event.getRecFlag() == -1 &&
                event.getUserStatus() != null &&
                event.getUserStatus().getSignupStatus() == 1) {
            certificationWrapper.setVisibility(View.VISIBLE);
            certificationSeparator.setVisibility(View.VISIBLE);
        } else {
            certificationWrapper.setVisibility(View.GONE);
            certificationSeparator.setVisibility(View.GONE);
        }

        if (event.getUserStatus().isSignedIn() || eventCanceled || eventEnded || eventDeleted) {
            visitTosignwrapper.setVisibility(View.VISIBLE);
            visitorTosign.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            visitTosignwrapper.setEnabled(false);
            visitorSignImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            if (eventDeleted) {
                visitorSignState.setText("活动已删除");
            } else if (eventCanceled) {
                visitorSignState.setText("活动已取消");
            } else if (eventEnded) {
                visitorSignState.setText("活动已结束");
            } else if (event.getUserStatus().isSignedIn()) {
                visitorSignState.setText("已签到");
            }
        } else if (event.getEventStatus().isSignUpVisible()) {
            StringBuilder signUpText = new StringBuilder();
            visitTosignwrapper.setVisibility(View.GONE);
            visitorTosign.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
            String defaultText = "我要抢福利";
            if (event.getRecFlag() != 0) {
                if (event.getRecFlag() == 1) {
                    if (7 == event.getUserStatus().getSignupStatus()) {
                        defaultText = "戳这里秒杀";
                    } else {
                        defaultText = "预报名抢福利";
                    }
                } else {
                    defaultText = "我要报名";
                }
            }
            signUpText.append(defaultText);

            if (!StringUtil.isBlank(event.getSignUpRemark()) && event.getRecFlag() != 1) {
                signUpText.append("(").append(event.getSignUpRemark()).append(")");
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable signUpSpannableText = new SpannableString(signUpText.toString());
                signUpSpannableText.setSpan(textSizeSpan, defaultText.length(), defaultText.length() + 2 + event.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tosign.setText(signUpSpannableText);
            }else {
                tosign.setText(signUpText.toString());
            }

        } else if (6 == event.getUserStatus()
            .getSignupStatus()) {
            presenter.loadCountDown(eventId);
            visitorTosign.setVisibility(View.VISIBLE);
            visitTosignwrapper.setEnabled(true);
            visitorSignState.setText("取消报名");
            visitorSignImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.detail_footer_cancel));
        } else {
            visitTosignwrapper.setVisibility(View.VISIBLE);
            visitorTosign.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            if ((1 == event.getUserStatus().getSignupStatus())
                    && event.getRecFlag() != 1 && event.getRecFlag() != 0) {
                visitTosignwrapper.setEnabled(true);
                visitorSignState.setText("取消报名");
                visitorSignImg.setImageResource(R.mipmap.detail_footer_cancel);
            } else {
                visitTosignwrapper.setEnabled(false);
                visitorSignState.setText(event.getSignUpRemark());
                visitorSignImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Visitor footer for events with no payment. It adds a my-rank entry for rec flag 2 and a
     * certification entry, and uses its own button text rules.
     */
    private void bindVisitorFooter() {
        mVisitorToSignFooter.setVisibility(View.VISIBLE);

        View visitTosignwrapper = mVisitorToSignFooter
            .findViewById(R.id.footer_visitor_signup_state_wrapper);
        View visitorTosign = mVisitorToSignFooter
            .findViewById(R.id.visitor_tosign_wrapper);
        TextView tosign = (TextView) mVisitorToSignFooter
            .findViewById(R.id.visitor_tosign);
        View separator = mVisitorToSignFooter
            .findViewById(R.id.visitor_notsign_sepator);
        ImageView visitorSignImg = (ImageView) mVisitorToSignFooter
            .findViewById(R.id.footer_visitor_signup_img);
        TextView visitorSignState = (TextView) mVisitorToSignFooter
            .findViewById(R.id.footer_visitor_signup_state);
        View checkMyRankWrapper = mVisitorToSignFooter.findViewById(R.id.footer_visitor_check_my_rank_wrapper);
        View checkMyRankSeparator = mVisitorToSignFooter.findViewById(R.id.footer_visitor_check_my_rank_separator);
        // My-rank shows only for rec flag 2 when the user has sign-up status 1.
        if (event.getRecFlag() == 2 && event.getUserStatus() != null && 1 == event.getUserStatus().getSignupStatus()) {
            checkMyRankWrapper.setVisibility(View.VISIBLE);
            checkMyRankSeparator.setVisibility(View.VISIBLE);
        } else {
            checkMyRankWrapper.setVisibility(View.GONE);
            checkMyRankSeparator.setVisibility(View.GONE);
        }

        View certificationWrapper = mVisitorToSignFooter.findViewById(R.id.footer_visitor_certification_wrapper);
        View certificationSeparator = mVisitorToSignFooter.findViewById(R.id.footer_visitor_certification_separator);
        if (event.getActCat() == 0 &&
                event.getRecFlag() == -1 &&
                event.getUserStatus() != null &&
                event.getUserStatus().getSignupStatus() == 1) {
            certificationWrapper.setVisibility(View.VISIBLE);
            certificationSeparator.setVisibility(View.VISIBLE);
        } else {
            certificationWrapper.setVisibility(View.GONE);
            certificationSeparator.setVisibility(View.GONE);
        }

        if (event.getUserStatus().isSignedIn() || eventCanceled || eventEnded || eventDeleted) {
            visitTosignwrapper.setVisibility(View.VISIBLE);
            visitorTosign.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            visitTosignwrapper.setEnabled(false);
            visitorSignImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            if (eventDeleted) {
                visitorSignState.setText("活动已删除");
            } else if (eventCanceled) {
                visitorSignState.setText("活动已取消");
            } else if (eventEnded) {
                // An ended rec flag 2 event shows its remark when there is one instead of the
                // generic ended text.
                if (event.getRecFlag() == 2 && !StringUtil.isBlank(event.getSignUpRemark())) {
                    visitorSignState.setText(event.getSignUpRemark());
                } else {
                    visitorSignState.setText("活动已结束");
                }
            } else if (event.getUserStatus().isSignedIn()) {
                visitorSignState.setText("已签到");
            }
        } else if (event.getEventStatus().isSignUpVisible()) {
            visitTosignwrapper.setVisibility(View.GONE);
            visitorTosign.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
            StringBuilder signUpText = new StringBuilder();
            // The flash-grab text stays only for rec flag 1 with sign-up status 7; rec flags 0 and
            // 2 show the welfare text, other rec flag 1 cases the pre-sign-up text, and any other
            // flag plain sign-up.
            String defaultText = "戳这里秒杀";
            if (event.getRecFlag() != 0 && event.getRecFlag() != 2) {
                if (event.getRecFlag() == 1) {
                    if (7 != event.getUserStatus().getSignupStatus()) {
                        defaultText = "预报名抢福利";
                    }
                } else {
                    defaultText = "我要报名";
                }
            } else {
                defaultText = "我要抢福利";
            }
            signUpText.append(defaultText);

            if (!StringUtil.isBlank(event.getSignUpRemark()) && event.getRecFlag() != 1) {
                signUpText.append("(").append(event.getSignUpRemark()).append(")");
                AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable signUpSpannableText = new SpannableString(signUpText.toString());
                signUpSpannableText.setSpan(textSizeSpan, defaultText.length(), defaultText.length() + 2 + event.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tosign.setText(signUpSpannableText);
            }else {
                tosign.setText(signUpText.toString());
            }

        } else {
            visitTosignwrapper.setVisibility(View.VISIBLE);
            visitorTosign.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            // Visitors may cancel only with sign-up status 1 and a rec flag other than 0, 1 or 2.
            if ((1 == event.getUserStatus().getSignupStatus())
                    && 1 != event.getRecFlag() && event.getRecFlag() != 0 && 2 != event.getRecFlag()) {
                visitTosignwrapper.setEnabled(true);
                visitorSignState.setText("取消报名");
                visitorSignImg.setImageResource(R.mipmap.detail_footer_cancel);
            } else {
                visitTosignwrapper.setEnabled(false);
                visitorSignState.setText(event.getSignUpRemark());
                visitorSignImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Opens the manual share screen with the event's share info; it also switches context to the
     * parent activity when this page is embedded in one.
     */
    private void shareEvent() {
        if (context.getParent() != null) {
            context = context.getParent();
        }

        ManualShareActivity.start(this, event.getShareInfo(), ShareScene.EMPTY);
    }

    /**
     * The reward animation starts 220 ms after the tap.
     */
    private void startRewardFlow() {
        handler.postDelayed(new AnimateRewardButtonRunnable(this), 220);
    }

    /**
     * Finds the button's center on screen: a button at (100, 1500) that is 80 by 80 gives (140,
     * 1540). From API 18 a bounce plays first and its listener gets the point; older devices open
     * the reward dialog at once.
     */
    final void animateRewardButton() {
        int[] location = new int[2];
        mBtnReward.getLocationOnScreen(location);
        location[0] += mBtnReward.getWidth() / 2;
        location[1] += mBtnReward.getHeight() / 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.reward_image_bounce);
            mBtnReward.startAnimation(anim);
            anim.setAnimationListener(new RewardAnimationListener (this, location));
        } else {
            rewardDialog.setTouchLocation(location);
            rewardDialog.show();
        }

    }

    /**
     * Ignores every tap in preview mode; otherwise it routes by view id to calendar, map, contact,
     * edit, sign-up, payment, favor, comment, follow, cancel, certification, rank, canvass and
     * reward flows.
     */
    @Override
    public void onClick(View v) {
        if (previewMode) {
            return;
        }

        switch (v.getId()) {
            case R.id.event_calendar:
                // Without calendar access, a prompt dialog is shown when the system would give no
                // rationale, with CalendarPermissionListener handling its confirm; otherwise read
                // and write access are requested under code 100, and onRequestPermissionsResult
                // finishes the insert.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.READ_CALENDAR)) {
                        new SmartDialogBuilder(this)
                                .setMessage("报名吧需要获得日历权限")
                                .setPositiveText(getString(R.string.dialog_positive_confirm))
                                .setNegativeText(getString(R.string.dialog_negative_cancel))
                                .setOnConfirmListener(new CalendarPermissionListener(this)).show();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR
                        }, 100);
                    }
                } else {
                    addToCalendar();
                }
                break;
            case R.id.event_pos_long_img:
                openMap();
                break;
            case R.id.event_detail_contact_warpper:
                // Organization events open the first authenticated organizer's profile and do
                // nothing when there is none; user events open the organizer's home page when one
                // is present.
                if(event.isOrgActivity()){
                    if (!isEmpty(event.getAuthenticatedOrganizers())) {
                        OrganizationProfileActivity.start(this, event.getAuthenticatedOrganizers().get(0).getOrgId());
                    }
                }else if (event.getOrganizerUser() != null) {
                    startActivity(NavigationUtils.createHomePageIntent(this, event.getOrganizerUser().getUserId()));
                }
                break;
            case R.id.event_contact_img:
                // Devices without telephony get a toast; a blank phone number does nothing, and a
                // dialer that fails to start gives a failure toast.
                if (!hasTelephony) {
                    ToastUtil.show(this, "此设备没有电话功能", Toast.LENGTH_SHORT);
                    return;
                }
                if (!StringUtil.isBlank(event.getTelephone())) {
                    String uriString = "tel:" + event.getTelephone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uriString));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.show(this, "拨打电话失败", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.owned_do_edit_wrapper:
            case R.id.charged_owned_do_edit_wrapper:
            case R.id.ballot_do_edit_wrapper:
                // Edit is refused for category 4, cancelled events (status 4) and scene id 99999;
                // categories 2, 6, 8, 9 and 3 open their own editors and every other category
                // opens the publish screen in mode 1003.
                if (event.getActCat() == 4) {
                    ToastUtil.show(this, "特殊类型活动，去网页端编辑", Toast.LENGTH_SHORT);
                } else if (event.getStatus() == 4) {
                    ToastUtil.show(this, "活动已取消，不支持编辑", Toast.LENGTH_SHORT);
                } else if (event.getSceneId() == 99999) {
                    ToastUtil.show(this, "新手活动，不支持编辑", Toast.LENGTH_SHORT);
                } else if (event.getActCat() == 2) {
                    StatisticActivity.startByEventId(this, eventId);
                } else if (event.getActCat() == 6) {
                    StatisticInfoActivity.startByEventId(this, eventId);
                } else if (event.getActCat() == 8) {
                    SurveyActivity.launchWithEventId(this, eventId);
                } else if (event.getActCat() == 9) {
                    NewSignInActivity.startWithEventId(this, eventId);
                } else if (event.getActCat() == 3) {
                    Intent intent = new Intent(this,EventBallotActivity.class);
                    intent.putExtra("INTENT_MODE", 102);
                    intent.putExtra("INTENT_BALLOT_ID",event.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, PublishEventActivity.class);
                    intent.putExtra("INTENT_PUBLISH_MODE", 1003);
                    intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                    intent.putExtra("INTENT_EVENT_ID", event.getId());
                    startActivity(intent);
                }
                break;
            case R.id.owned_signup_state_wrapper:
                showCancelDialog();
                break;
            case R.id.owned_go2signup_wrapper:
            case R.id.visitor_tosign_wrapper:
            case R.id.ballot_now_text:
                signUp();
                break;
            case R.id.share_event_img:
                shareEvent();
                break;
            case R.id.favor:
                toggleFavor();
                break;
            case R.id.add_comment: {
                // Commenting needs a login (request 11) and, when the event requires it, a
                // successful sign-up.
                if(!UserPrefs.getInstance().isLoggedIn()){
                    LoginActivity.startForResult(this, 11);
                    return;
                }

                if(!event.checkCanUserComment()){
                    ToastUtil.show(this,"主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
                    return;
                }

                Intent intent = new Intent(this, AddCommentActivity.class);
                intent.putExtra("INTENT_EVENT_ID",event.getId());
                startActivity(intent);
                break;
            }
            case R.id.charged_owned_go2signup:
            case R.id.visitor_tosign_charged:
                // On paid footers, sign-up status 6 opens payment under request 1235, whose
                // success opens the manage page; statuses 0 and 7 go through signUp, and any other
                // status does nothing.
                if (6 == event.getUserStatus()
                    .getSignupStatus()) {
                    Intent intent = new Intent(context, BMBPayActivity.class);
                    intent.putExtra("BMB_EVENT_ID", eventId);
                    intent.putExtra("BMB_PAY_CALLED_BY", 2);
                    intent.putExtra("BMB_PAY_TYPE", 12);
                    intent.putExtra("BMB_PAY_PURPOSE", 18);
                    startActivityForResult(intent, 1235);
                } else if ((0 == event.getUserStatus().getSignupStatus())
                        || (7 == event.getUserStatus().getSignupStatus())) {
                    signUp();
                }
                break;
            case R.id.publisher_avatar:
                // Opens the organizer's profile under request 1237 or the user's home page under
                // 1238, so onActivityResult can update the follow button from the follow state
                // those screens return.
                if(event.isOrgActivity()){
                    if (event.getAuthenticatedOrganizers() != null && event.getAuthenticatedOrganizers().size() != 0) {
                        OrganizationModel organization = event.getAuthenticatedOrganizers().get(0);
                        Intent orgIntent = new Intent(this, OrganizationProfileActivity.class);
                        orgIntent.putExtra("INTENT_ORG_ID", organization.getOrgId());
                        startActivityForResult(orgIntent, 1237);
                    }
                }else {
                    EventDetailModel.OrganizerUserModel organizerUser = event.getOrganizerUser();
                    if (organizerUser != null) {
                        Intent homePageIntent = new Intent(this, HomePageActivity.class);
                        homePageIntent.putExtra("INTENT_CONTENT_USER_ID", organizerUser.getUserId());
                        startActivityForResult(homePageIntent, 1238);
                    }
                }

                break;
            case R.id.publisher_follow:
                // Follows the first authenticated organization or the organizer user; logged-out
                // users are sent to login instead.
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if(event.isOrgActivity()){
                        if (event.getAuthenticatedOrganizers() != null && event.getAuthenticatedOrganizers().size() != 0) {
                            OrganizationModel organization = event.getAuthenticatedOrganizers().get(0);
                            presenter.followOrg(organization.getOrgId());
                        }
                    }else {
                        EventDetailModel.OrganizerUserModel organizerUser = event.getOrganizerUser();
                        if (organizerUser != null) {
                            presenter.followUser(organizerUser.getUserId());
                        }
                    }
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.charged_owned_signup_state_wrapper:
                showCancelDialog();
                break;
            case R.id.charged_footer_visitor_signup_state_wrapper:
                showCancelDialog();
                break;
            case R.id.charged_footer_visitor_certification_wrapper:
            case R.id.footer_visitor_certification_wrapper: {
                Intent intent = new Intent(this, CertificationActivity.class);
                intent.putExtra("INTENT_EVENT_ID", eventId);
                startActivity(intent);
                break;
            }
            case R.id.footer_visitor_check_my_rank_wrapper: {
                Intent intent = new Intent(this, MyRankActivity.class);
                intent.putExtra("INTENT_EVENT_ID", eventId);
                intent.putExtra("INTENT_NEED_AUTO_SHOW_SHARE", false);
                startActivity(intent);
                break;
            }
            case R.id.footer_visitor_signup_state_wrapper:
                showCancelDialog();
                break;
            case R.id.canvass_text:
                // Tapping canvass on a ballot also closes the canvass guide if it is showing.
                if (event!= null
                        && event.getActCat() == 3
                        && tipPopup != null
                        && tipPopup.isGuideShowing()) {
                    tipPopup.dismissGuide();
                    tipPopup = null;
                }

                openCanvassPage();
                break;
            case R.id.reward_image:
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startRewardFlow();
                } else {
                    LoginActivity.start(this);
                }
                break;
        }
    }

    private void openCanvassPage() {
        Intent intent = new Intent(this, CanvassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EVENT_TITLE",
                event.getTitle());
        bundle.putString("INTENT_EVENT_ID",
                event.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Adds the event to the device calendar with an alarm, converting the HTML intro to plain text
     * for the description through RTManager.
     */
    private void addToCalendar() {
        CalendarEventInserter inserter = new CalendarEventInserter(this,null);
        inserter.setTitle(event.getTitle());
        RTApi rtApi = new RTApi(this, new RTProxyImpl(this), new RTMediaFactoryImpl(this));
        RTManager rtManager = new RTManager(rtApi, null);
        inserter.setDescription(rtManager.convert(rtManager.fromHtml(event.getIntro()),RTFormat.PLAIN_TEXT).getText().toString());
        inserter.setBeginTime(event.getBeginTime());
        inserter.setEndTime(event.getEndTime());
        inserter.setAlarm(true);
        // Uses the long address as location, or the city when the long address is blank.
        if (!StringUtil.isBlank(event.getAddress().getLongAddress())) {
            inserter.setLocation(event.getAddress().getLongAddress());
        } else {
            inserter.setLocation(event.getAddress().getCity());
        }
        int result = inserter.insert(event);

        // Inserter result 1 means added, -1 means no calendar account, and any other value means
        // failure; each shows its own message dialog.
        if (result == 1) {
            new MessageDialog(this).setMessage(getString(R.string.toast_add_to_calendar_success)).show();
        } else if (result == -1) {
            new MessageDialog(this).setMessage(getString(R.string.toast_add_to_calendar_no_account)).show();
        } else {
            new MessageDialog(this).setMessage(getString(R.string.toast_add_to_calendar_fail)).show();
        }
    }

    /**
     * Tries to open the address in the Baidu Map app through an intent URI; if starting it throws,
     * for example because no app handles it, the same marker opens as a web page in
     * WebViewActivity.
     */
    private void openMap() {
        Intent i;
        try {
            i = null;
            try {
                i = Intent.getIntent("intent://map/marker?location=" +
                        event.getAddress().getLatitude() + "," +
                        event.getAddress().getLongitude() + "&title=活动地址&content=" +
                        event.getAddress().getLongAddress() + "&src=acme|eventapp#Intent;" +
                        "scheme=bdapp;package=com.baidu.BaiduMap;end");
            } catch (URISyntaxException e1) {
                // A malformed URI leaves i null, so no activity is started and no fallback runs.
                e1.printStackTrace();
            }
            if (i != null) {
                startActivity(i);
            }
        } catch (Exception ex) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("http://api.map.baidu.com/marker?location=")
                    .append(event.getAddress().getLatitude())
                    .append(",")
                    .append(event.getAddress().getLongitude())
                    .append("&title=")
                    .append("活动地址").append("&content=")
                    .append(event.getAddress().getLongAddress())
                    .append("&src=acme|eventapp").append("&output=html");
            i = new Intent(this, WebViewActivity.class);
            i.putExtra("INTENT_DATA_URL", buffer.toString());
            i.putExtra("INTENT_TITLE", "地图");
            i.putExtra("INTENT_NEED_SHARE", false);
            startActivity(i);
        }
    }

    /**
     * Entry point for signing up or voting. Logged-out users go to login; members-only
     * organization events refuse non-members; ballots submit the checked options; sign-up status 7
     * finishes a pre-sign-up; everything else opens the sign-up form, going through the tier popup
     * or the pre-sign-up confirm when needed.
     */
    final void signUp() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            if (event.isOrgActivity()
                    && event.getSignupPrivilege() == 1
                    && !event.isMemberOfOrg()) {
                // user is not member and signup privilege is members only
                // show no permission dialog
                showNoPermissionDialog();
            } else if (event.getActCat() == 3) {
                List<BallotOptionModel> options = event.getVoteDetails();
                List<Integer> optionIds = new ArrayList<Integer>();
                // Collects the ids of the options the user ticked in the ballot widget.
                for (int i = 0; i < options.size(); i++) {
                    BallotOptionModel model = options.get(i);
                    if (model.isChecked()) {
                        optionIds.add(model.getId());
                    }
                }
                // With nothing ticked, the page scrolls to the ballot after 200 ms and a
                // vote-required toast follows after 500 ms.
                if (optionIds.size() == 0) {
                    // show toast
                    if (mSignupOrBallotContainer != null) {
                        mScrollContainer.postDelayed(
                                new ScrollToBallotRunnable(this),
                                200);
                    }
                    handler.postDelayed(new VoteRequiredToastRunnable(this), 500);
                } else {
                    // check anonymous setting
                    if (event.getAnonVote() == 0) {
                        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在投票").show();
                        presenter.signUp(eventId, optionIds);
                    } else {
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ballot_input,null);
                        EditText name_input = (EditText) dialogView.findViewById(R.id.name_input);
                        EditText phone_input = (EditText) dialogView.findViewById(R.id.phone_input);
                        if(!StringUtil.isBlank(event.getVoteUsername())){
                            name_input.setText(event.getVoteUsername());
                        }

                        if(!StringUtil.isBlank(event.getVoteTelephone())){
                            phone_input.setText(event.getVoteTelephone());
                        }

                        if (context.getParent() != null) {
                            context = context.getParent();
                        }
                        String desc ;
                        if(event.isNeedBind()){
                            desc = "记名投票，需填写姓名和手机";
                            dialogView.findViewById(R.id.phone_input_wrapper).setVisibility(View.VISIBLE);
                        }else {
                            desc = "记名投票，需填写姓名";
                            dialogView.findViewById(R.id.phone_input_wrapper).setVisibility(View.GONE);
                        }
                        new SmartDialogBuilder(context)
                                .setTitle(desc)
                                .setCustomView(dialogView, false)
                                .setPositiveTextRes(R.string.dialog_positive_commit)
                                .setNegativeTextRes(R.string.dialog_negative_cancel)
                                .setCancelable(false)
                                .setOnConfirmListener(new NameInputConfirmListener(this,name_input, phone_input, optionIds))
                                .setOnCancelListener(new NameInputCancelListener(this)).show();

                    }
                }
            } else if (event.getUserStatus().getSignupStatus() == 7) {
                presenter.finishPreSignUp(eventId);
            } else {
                // Pay path 5 with two or more tiers shows the tier popup and dims the window, and
                // execute continues after a pick.
                if (event.getPayPath() == 5) {
                    if (event.getActivityCharges() != null && event.getActivityCharges().size() > 1) {
                        chargePopup.showAsDropDown(mPopupAnchor);
                        setWindowAlpha(0.5f);
                    } else {
                        Intent intent = buildSignUpIntent();
                        // With one price the only tier is used directly. An empty or missing list
                        // is shown free, so the form opens without a tier.
                        if (!isEmpty(event.getActivityCharges())) {
                            ChargeRationModel charge = event.getActivityCharges().get(0);
                            putChargeRation(intent, charge);
                        }
                        // Rec flag 1 asks for confirmation before opening the form; otherwise the
                        // form opens under request 1234.
                        if (1 == event.getRecFlag()) {
                            confirmPreSignUp(intent, event.getPayPath());
                        } else {
                            startActivityForResult(intent, 1234);
                        }

                    }
                } else {
                    Intent intent = buildSignUpIntent();
                    if (1 == event.getRecFlag()) {
                        confirmPreSignUp(intent, event.getPayPath());
                    } else {
                        startActivityForResult(intent, 1234);
                    }
                }
            }

        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Shows the pre-sign-up dialog whose confirm starts the given form intent. When PayStatusUtils
     * reports the pay path as closed, the message adds a refund note.
     */
    public void confirmPreSignUp(final Intent intent, int payPath) {
        String msg = "快来预报名，提前填写表单信息\n抢福利快人一步";
        if (PayStatusUtils.isClosedStatus(payPath)) {
            msg = "快来预报名，提前填写表单信息\n抢福利快人一步，没抢到会退款哦";

        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pre_sign_up, null, false);

        TextView textView = (TextView) view.findViewById(R.id.content);
        textView.setText(msg);

        new SmartDialogBuilder(this)
                .setCustomView(view, false)
                .setTitleVisible(false)
                .setMessage(msg)
                .setNegativeText("取消")
                .setPositiveText("去填写")
                .setOnConfirmListener(new DialogIntentListener(this, intent)).show();
    }

    /**
     * Packs the event's id, share info, quota, current charge, ownership, sign-up status, pay
     * settings, rec flag and award count for the sign-up form. signUpLimit and charge come from
     * the last bind or from execute.
     */
    private Intent buildSignUpIntent() {
        Intent intent = new Intent(this, SignUpFormActivity.class);
        intent.putExtra("INTENT_EVENT_ID", event.getId());
        intent.putExtra("INTENT_SHARE_INFO", event.getShareInfo());
        intent.putExtra("SIGNUP_NUM_LIMIT", signUpLimit);
        intent.putExtra("SIGNUP_NUM_COUNT", event.getSignUpCount());
        intent.putExtra("EVENT_COST", charge);
        intent.putExtra("EVENT_ORGANIZER", event.getUserStatus().isOwned());
        intent.putExtra("EVENT_SIGN_UP_STATUS", event.getUserStatus().getSignupStatus());
        intent.putExtra("EVENT_PAY_PATH", event.getPayPath());
        intent.putExtra("EVENT_PAY_LIMIT", event.getPayLimit());
        intent.putExtra("EVENT_REC_FLAG", event.getRecFlag());
        intent.putExtra("INTENT_AWARD_COUNT", event.getAwardCount());
        return intent;
    }

    /**
     * The tier overrides the event cost sent to the form: an event charge of 0 with a 30 tier
     * sends 30.
     */
    private void putChargeRation(Intent intent, ChargeRationModel ration) {
        intent.putExtra("EVENT_RATION", (Parcelable) ration);
        intent.putExtra("EVENT_COST", ration.getCharge());
    }

    /**
     * Continues sign-up from the tier popup. The checked tier sets the quota and cost and the form
     * opens as in signUp; with nothing checked a toast asks the user to pick one.
     */
    @Override
    public void execute() {
        ChargeRationModel ration = chargePopup.getCheckedRation();
        if (ration != null) {
            signUpLimit =  ration.getCountNum();
            Intent intent = buildSignUpIntent();
            putChargeRation(intent, ration);
            if (1 == event.getRecFlag()) {
                confirmPreSignUp(intent, event.getPayPath());
            } else {
                startActivityForResult(intent, 1234);
            }

        } else {
            ToastUtil.show(this, getString(R.string.ration_charge_pick_one_please), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Paid organization events cannot be refunded, so only an info dialog shows; otherwise the
     * user picks one of three reasons and SignupActionSelectionListener handles the choice.
     */
    private void showCancelDialog() {

        if (event.isOrgActivity() && event.getEventStatus().isNeedPay()) {
            new SmartDialogBuilder(this)
                    .setMessage("组织号活动，暂不支持退款\n敬请期待")
                    .setPositiveText("确定").show();
        } else {
            final String[] items = {"信息填写错误想重报", "临时有事来不了", "其他原因"};
            new SmartDialogBuilder(this)
                    .setItems(items)
                    .setOnConfirmListener(new SignupActionSelectionListener(this, items))
                    .show();
        }
    }

    /**
     * Asks the server for the opposite of the current liked state; onFavorChanged flips the local
     * state only after it succeeds.
     */
    private void toggleFavor() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            boolean isLiked = event.getUserStatus().isLiked();
            presenter.setFavor(eventId, !isLiked);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Opens the manage screen with CLEAR_TOP and closes this page; used after a paid sign-up
     * succeeds.
     */
    private void openManage() {
        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_SHOWSUCCESS", true);
        intent.putExtra("INTENT_ORGRANIZER",
                event.getUserStatus().isOwned());
        intent.putExtra("INTENT_SHOWSUCCESSTYPE", 302);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * After each successful load outside preview, tries the reward tip and then the canvass tip;
     * tipPopup keeps them from both showing.
     */
    private void checkReward() {
        boolean logged = UserPrefs.getInstance().isEventRewardGuideShown();

        DebugLog.info("MORGANLOGTAG", "Reward Check "+previewMode+", cat = "+event.getActCat()+", showed = "+ logged);
        if (!previewMode) {
            showRewardTip();
            showCanvassTip();
        }
    }

    /**
     * Shows the reward guide once on category 0 events until the stored flag says it was shown;
     * RewardTipDismissCallback receives the dismissal.
     */
    private void showRewardTip() {
        boolean logged = UserPrefs.getInstance().isEventRewardGuideShown();
        if (event.getActCat() == 0
                && !logged && tipPopup == null) {

            tipPopup = new GuideManager(this, new RewardTipDismissCallback(this),
                    2, null);
        }
    }

    /**
     * Shows the canvass guide once on ballots, waiting for the canvass icon's layout pass through
     * PopupLayoutListener so it can be placed against the icon.
     */
    private void showCanvassTip() {
        boolean logged = UserPrefs.getInstance().isEventCanvassGuideShown();
        if (event.getActCat() == 3
                && !logged && tipPopup == null) {

            final View anchor = findViewById(R.id.canvass_icon);
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, anchor));
        }
    }

    /**
     * The tier popup is dismissed on every result. Successful results are routed by request code:
     * 1235 opens manage, 1236 plays the reward animation, 1237 and 1238 update the follow button,
     * 1234 and 1240 reload. Result code 513 carries updated photo-wall data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chargePopup != null) {
            chargePopup.dismiss();
        }
        if (RESULT_OK == resultCode) {
            if (1235 == requestCode) {
                openManage();
            } else if (1236 == requestCode) {
                showRewardAnimation ();
            } else if (requestCode == 1237) {
                boolean isFollow = data.getBooleanExtra("INTENT_IS_FOLLOW", false);
                setFollowButton(isFollow);
            } else if (requestCode == 1238) {
                boolean isFollow = data.getBooleanExtra("INTENT_DATA_FOLLOW_STATUS", false);
                setFollowButton(isFollow);
            } else if (requestCode == 1234) {
                // After a sign-up, rec flags 2 and 3 show the group-assist dialog; others scroll
                // to the sign-up list on the reload that follows.
                if (event.getRecFlag() == 2 || event.getRecFlag() == 3) {
                    showGroupAssistDialog(data);
                } else {
                    setAnchor(514);
                }
                presenter.loadEventDetail(eventId, srcStat);
            } else if (requestCode == 1240) {
                presenter.loadEventDetail(eventId, srcStat);
            }
        } else if (513 == resultCode){
            int count = data.getIntExtra("RESULT_INTENT_PHOTO_COUNT",0);
            List<EventGalleryPhotoModel> models = data.getParcelableArrayListExtra("RESULT_INTENT_PHOTO_MODELS");
            updatePhotoWall(models,count);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the user's points and rank from the returned assist info, with each value in orange,
     * plus a rule line for rec flag 2 or 3; the confirm button opens the rank page.
     */
    private void showGroupAssistDialog(Intent data) {
        if (data != null) {
            GroupAssistInfo groupAssistInfo = (GroupAssistInfo)data.getSerializableExtra(
                    "INTENT_GROUP_ASSIST_INFO");
            if (groupAssistInfo != null) {
                View view = LayoutInflater.from(this).
                        inflate(R.layout.dialog_ask_help_for_group_assist,null);
                ImageView headPhoto = (ImageView) view.findViewById(R.id.avatar);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView popularityValue = (TextView) view.findViewById(R.id.popularity_value);
                TextView rank = (TextView) view.findViewById(R.id.rank);
                TextView rule = (TextView) view.findViewById(R.id.rule);

                PersonInfo1 accountInfo = AccountManager.getInstance().getAccountInfo();

                ImageLoader.getInstance().displayImage(accountInfo.getHeadPhoto(), headPhoto,
                        ImageUtils.getHeadPhotoOptions());

                String showName = accountInfo.getShowName();
                if (showName != null) {
                    // Names longer than four characters keep the first three plus an ellipsis: a
                    // five-character name becomes three characters and three dots.
                    showName = showName.length() > 4 ? showName.substring(0,3) + "..." : showName;
                    name.setText(showName);
                }
                String rankValue = "人气值 ";
                String text = rankValue + groupAssistInfo.getPoints();
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this,R.color.secondary_orange)),rankValue.length(),
                        text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                popularityValue.setText(spannableString);

                String rankRole = "排名 ";
                String text2 = rankRole + groupAssistInfo.getRank();
                SpannableString rankSpan = new SpannableString(text2);
                rankSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                        R.color.secondary_orange)), rankRole.length(), text2.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                rank.setText(rankSpan);
                if (event.getRecFlag() == 2) {
                    // The highlighted range starts at index 12, the length of the text before the
                    // number including its trailing space, and covers only the award count digits.
                    String text1 = "福利活动截止时，名列前 " + groupAssistInfo.getAwardCount() +
                            " 就可获得";
                    SpannableString span = new SpannableString(text1);
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                            R.color.secondary_orange)), 12,
                            String.valueOf(groupAssistInfo.getAwardCount()).length() + 12,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    rule.setText(span);
                } else if (event.getRecFlag() == 3) {
                    // Here the threshold number starts at index 5, right after the five-character
                    // prefix.
                    String text1 = "人气值到达" + groupAssistInfo.getThresholdPoint() + "，即可参与抽奖；人气越高，" +
                            "中奖概率越大哦！";
                    SpannableString span = new SpannableString(text1);
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                    R.color.secondary_orange)), 5,
                            String.valueOf(groupAssistInfo.getThresholdPoint()).length() + 5,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    rule.setText(span);
                }

                new SmartDialogBuilder(context)
                        .setTitleVisible(false)
                        .setCustomView(view, false)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeText(getResources().getString(R.string.dialog_negative_cancel))
                        .setPositiveText("邀好友助力")
                        .setOnConfirmListener(new OpenRankClickListener(this)).show();

            }
        }
    }

    /**
     * Code 100 finishes the calendar insert and 201 the image save when the first result is
     * granted; a denial shows a toast, and other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addToCalendar();
                } else {
                    ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            }
            case 201: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Tapping a cover photo opens the image viewer at that photo, with deletion turned off.
     */
    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(this, ImageManageActivity.class);
        intent.putExtra("INTENT_TITLE", "封面图片");
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        intent.putExtra("INTENT_PHOTO_URIS", pagerAdapter.getImageUrls());
        intent.putExtra("INTENT_PHOTO_CURINDEX", position);
        startActivity(intent);
    }

    /**
     * Scroll callback carrying the new vertical offset in top. The toolbar fades only when there
     * are photos; updateTopCommentBar runs before scrollY is updated so it still sees the previous
     * offset.
     */
    @Override
    public void onOverScrolled(int left, int top, boolean xscroll,
                   boolean yscroll) {

        if(hasPhotos){
            updateToolbarAlpha(top);
        }

        updateTopCommentBar(top);
        scrollY = top;
    }

    /**
     * Any scroll while more comments exist and no page is loading asks for the page after the last
     * loaded comment; loadingMore blocks further requests until finishLoadMore.
     */
    @Override
    public void onScrollChanged(BMBScrollView view, int l, int t) {
        if( hasMoreComments && !loadingMore){
            loadingMore = true;
            mDotLoading.startLoading();
            presenter.loadComments(eventId,commentAdapter.getLastCommentId());
        }
    }

    /**
     * Fades the toolbar background in while the title and icons fade out in white and back in
     * dark. With a fade range of 642 pixels, scroll 160 gives white at alpha 127, 321 gives alpha
     * 0, and 481 gives dark at alpha 127.
     */
    private void updateToolbarAlpha(int scrollY) {
        float alpha = calcAlphaFromScroll(scrollY);
        mToolbar.getBackground().setAlpha((int) (alpha * 255));
        float offset = calcOffsetFraction(scrollY);
        int alphaInt = toAlpha(offset);
        if (offset > 0) {
            mEventTitle.setTextColor(Color.argb(alphaInt, 255, 255, 255));
            navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha(alphaInt);
            mShareEventImg.setImageResource(R.mipmap.detail_share_icon);
            mShareEventImg.setImageAlpha(alphaInt);
            updateFavorIcon(true, alphaInt);
        } else {
            mEventTitle.setTextColor(Color.argb(alphaInt, 85, 85, 85));
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.font_paragraph), PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha(alphaInt);

            mShareEventImg.setImageResource(R.mipmap.detail_share_black_icon);
            mShareEventImg.setImageAlpha(alphaInt);
            updateFavorIcon(false, alphaInt);
        }
    }

    /**
     * Ratio of scroll to the cover height less the toolbar height, clamped to 1: 321 over 642
     * gives 0.5, and any scroll at or past 642 gives 1.
     */
    private float calcAlphaFromScroll(int scrollY) {
        float ratio = 0;
        if (scrollY != 0 && scrollY > 0) {
            ratio = (float)scrollY / (coverHeight - mToolbar.getMeasuredHeight());

        }
        return ratio > 1 ? 1 : ratio;
    }

    /**
     * Runs from 1 down to -1 at twice that speed: 0 at half the range and -1 from the full range
     * on; zero or negative scroll gives 1.
     */
    private float calcOffsetFraction(int scrollY) {
        float ratio = 1;
        if (scrollY != 0 && scrollY > 0) {
            ratio = 1 - (float)scrollY / (coverHeight - mToolbar.getMeasuredHeight()) * 2;
        }
        return ratio < -1 ? -1 : ratio;
    }

    /**
     * Maps a fraction in -1 to 1 onto 0 to 255 by magnitude, so 0.5 and -0.5 both give 127.
     */
    private int toAlpha(float fraction) {
        return fraction > 0 ? (int)(fraction * 255) : (int)((0.0f - fraction) * 255);
    }

    /**
     * A liked event always shows the filled icon; otherwise white is used over photos while the
     * icons are light and black in every other case. The alpha applies in all cases.
     */
    private void updateFavorIcon(boolean ifFixedOnTop, int alpha) {
        if (previewMode ? false : event.getUserStatus().isLiked()) {
            mFavor.setImageResource(R.mipmap.detail_favored);
        } else {
            if (ifFixedOnTop && hasPhotos) {
                mFavor.setImageResource(R.mipmap.detail_favor_white);
            } else {
                mFavor.setImageResource(R.mipmap.detail_favor_black);
            }
        }
        mFavor.setImageAlpha(alpha);
    }

    /**
     * Recomputes the favor icon from the scroll container's current offset, used after binds and
     * favor changes.
     */
    private void updateFavorFromScroll() {
        float offsetFraction = calcOffsetFraction(mScrollContainer.getScrollY());
        updateFavorIcon(offsetFraction > 0, toAlpha(offsetFraction));
    }

    /**
     * Pull-to-refresh is refused in preview mode and otherwise allowed only when the content is
     * scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return previewMode ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.loadEventDetail(eventId, srcStat);
    }

    /**
     * Success callback for a load: stores the event and clock offset, rebinds every section, ends
     * any running refresh, reveals sharing and checks the guides. A pending success flag opens the
     * blurred share flow once.
     */
    @Override
    public void showEventDetail(EventDetailModel event, long timeOffset) {

        dismissLoadingView();
        this.event = event;
        // The server offset is ignored when the device clock is not set automatically.
        this.timeOffset = !PhoneUtils.isAutoTimeEnabled(this) ? 0 : timeOffset;
        bindEvent(event);

        // update view for PTR
        if (mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }

        if (this.event == null) {
            mShareEventWrapper.setVisibility(View.GONE);
        } else {
            mShareEventWrapper.setVisibility(View.VISIBLE);
        }

        checkReward();

        if (showSuccess) {
            showSuccess = false;
            BlurBehind.getInstance().execute(this, new ShareActionListener(this));
        }
    }

    /**
     * Failure callback for a load. The error view replaces the page only when nothing was loaded
     * before, so a failed refresh keeps the old content; code 117 and code 121 show blocking
     * dialogs whose confirm listeners handle the exit.
     */
    @Override
    public void showError(NetworkResponse err) {

        dismissLoadingView();

        if (event == null){
            showErrorView(R.id.container, R.layout.err_event_detail_deleted);
        }

        // update view for PTR
        if (mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
        if (err.getCode() == 117) {
            new SmartDialogBuilder(this).setTitle("该活动已被发布者删除")
                    .setPositiveText("确定")
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener(new FinishDialogListener(this))
                    .show();
        } else if (err.getCode() == 121) {
            new SmartDialogBuilder(this).setTitle("活动涉及违规、敏感内容，禁止访问")
                    .setPositiveText("确定")
                    .setCanceledOnTouchOutside(false)
                    .setOnConfirmListener(new ExitDialogListener(this))
                    .show();
        } else {
            ToastUtil.show(this, "load event detail fail:" + err.getMessage() + " errCode: " + err.getCode(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * After a successful cancel, posts a Token with the event id on EventBus, stops any payment
     * countdown and reloads.
     */
    @Override
    public void onSignUpCancelled() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        EventBus.getDefault().post(new Token(event.getId()));

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        presenter.loadEventDetail(eventId, srcStat);
    }

    @Override
    public void showCancelSignUpError(NetworkResponse err) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(this, err.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * A non-zero applicant charge shows a dialog about waiting for the organizer's refund, with a
     * contact button handled by DialPhoneClickListener; a zero charge cancels straight away with
     * the stored reason.
     */
    @Override
    public void showRefundResult(BmbRefundResponse response) {
        if (0.0 != response.getApplicantCharge()) {
            if (event.getUserStatus().isOwned()) {
            }
            new SmartDialogBuilder(context)
                    .setTitle("已发送APP通知，等待主办方确认")
                    .setMessage("通过后，报名费将退还至你的钱包")
                    .setPositiveTextRes(R.string.dialog_positive_confirm)
                    .setNegativeTextRes(R.string.dialog_positive_contact)
                    .setOnCancelListener(new DialPhoneClickListener(this))
                    .show();
        } else {
            if (!StringUtil.isBlank(cancelReason)) {
                cancelSignUp(cancelReason);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showPayCountdownError(NetworkResponse err) {
    }

    @Override
    public void onOrgFollowed() {
        setFollowButton(true);

        ToastUtil.show(context, getString(R.string.follow_org_success), Toast.LENGTH_SHORT);
    }

    @Override
    public void showFollowOrgError(NetworkResponse err) {
        ToastUtil.show(context, "关注失败", Toast.LENGTH_SHORT);
    }

    /**
     * The message is the remaining time in whole seconds: 90 gives a 90000 ms countdown ticking
     * every second into the shared countdownTick; text that is not a number makes Long.parseLong
     * throw NumberFormatException.
     */
    @Override
    public void startPayCountdown(String msg) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new CountDownHelper(Long.parseLong(msg) * 1000L,
                1000L, countdownTick);
        countdownTimer.start();
    }

    /**
     * After a vote, relaunches this page with CLEAR_TOP and the success flag and closes this
     * instance; the new one opens the share flow after its load.
     */
    @Override
    public void onVoteSubmitted() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Intent intent = new Intent(this,EventDetailActivity.class);
        intent.putExtra("INTENT_EVENT_ID",eventId);
        intent.putExtra("INTENT_SHOW_SCUCCESS",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Maps vote error codes to messages: 1300 invalid vote, 1301 too many choices with the event's
     * limit, 1302 the rate rule, which stays empty for rates other than 1 and 2; any other code
     * shows the generic failure text.
     */
    @Override
    public void showVoteError(NetworkResponse err) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        switch (err.getCode()) {
            case 1300:
                ToastUtil.show(context, "投票失败:投票信息无效", Toast.LENGTH_SHORT);
                break;
            case 1301:
                ToastUtil.show(context, "投票失败:最多只能投" + event.getVoteNum() + "项", Toast.LENGTH_SHORT);
                break;
            case 1302:
                String limit = "";
                if (event.getVoteRate() == 1) {
                    limit = getString(R.string.ballot_only_once);
                } else if (event.getVoteRate() == 2) {
                    limit = getString(R.string.ballot_once_a_day);
                }
                ToastUtil.show(context, "投票失败:" + limit, Toast.LENGTH_SHORT);
                break;
            default:
                ToastUtil.show(context, getString(R.string.ballot_failure), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Flips the local liked flag after the server accepted the change; only becoming liked plays
     * the favor animation.
     */
    @Override
    public void onFavorChanged() {
        boolean isLiked = event.getUserStatus().isLiked();
        event.getUserStatus().setLiked(!isLiked);
        if (!isLiked) {
            updateFavorFromScroll();
            animateFavorLayer();
        } else {
            updateFavorFromScroll();
        }
    }

    /**
     * Plays a 1.0 to 1.3 to 1.0 scale pulse and a 1.0 to 0.0 hint fade together over 800 ms; the
     * listeners apply the values to the favor layer and hint views.
     */
    private void animateFavorLayer() {
        ValueAnimator scale = ValueAnimator.ofFloat(1.0f, 1.3f, 1.0f);
        scale.setDuration(800);
        scale.addListener(new FavorLayerAnimatorListener(this));
        scale.addUpdateListener(new FavorLayerScaleUpdateListener(this));

        ValueAnimator alpha = ValueAnimator.ofFloat(1.0f, 0.0f);
        alpha.setDuration(800);
        alpha.addListener(new FavorHintAnimatorListener(this));
        alpha.addUpdateListener(new FavorHintAlphaUpdateListener(this));

        AnimatorSet set = new AnimatorSet();
        set.play(scale).with(alpha);
        set.start();
    }

    @Override
    public void showFavorError(NetworkResponse err) {
        ToastUtil.show(this, "操作没有成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onUserFollowed() {
        setFollowButton(true);
    }

    @Override
    public void showFollowUserMessage(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Removes the deleted comment from the adapter after closing the delete progress dialog.
     */
    @Override
    public void onCommentDeleted(CommentModel comment) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        commentAdapter.removeComment(comment);
    }

    @Override
    public void showCommentMessage(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(this, "删除失败," + msg, Toast.LENGTH_SHORT);
    }

    /**
     * Appends a page of comments and records whether more remain, then ends the loading state.
     */
    @Override
    public void showComments(List<CommentModel> comments, boolean ifHasMore) {
        hasMoreComments = ifHasMore;
        commentAdapter.appendData(comments);
        commentAdapter.notifyDataSetChanged();

        finishLoadMore();
    }

    /**
     * Clears the loading state only when a page request is running, and hides the loading footer
     * once no more comments remain.
     */
    private void finishLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            mDotLoading.stopLoading();
            if (!hasMoreComments) {
                mloadingFooter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed page stops paging for this bind.
     */
    @Override
    public void showCommentsMessage(String msg) {
        hasMoreComments = false;
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);

        finishLoadMore();
    }

    /**
     * After a reply attempt, refreshes the list on success or shows the message on failure; the
     * input bar is hidden in a posted runnable in both cases.
     */
    @Override
    public void showResult(boolean success, String msg) {
        if (success) {
            commentAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
        }
        mCommentList.post(new HideInputBarRunnable(this));
    }

    @Override
    public void onCommentSupported(int commentId) {
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSupportMessage(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPreSignUpFinished() {
        ToastUtil.show(this, "恭喜你，人品爆发，抢到啦！", Toast.LENGTH_SHORT);
        presenter.loadEventDetail(eventId, srcStat);
    }

    @Override
    public void showPreSignUpMessage(String msg) {
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onWebViewHandleNormalLink(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("INTENT_DATA_URL", url);
        intent.putExtra("INTENT_NEED_SHARE", false);
        startActivity(intent);
    }

    /**
     * Opens payment for a reward under request 1236 with the amount, title and cover. A cover name
     * that is not an absolute URL but passes UrlUtils.isQiniuKey gets the event's photo prefix.
     */
    @Override
    public void onRewardConfirmed(double cost) {
        Intent intent = new Intent(context, BMBPayActivity.class);
        intent.putExtra("BMB_EVENT_ID", eventId);
        intent.putExtra("BMB_PAY_CALLED_BY", 2);
        intent.putExtra("BMB_PAY_TYPE", 13);
        intent.putExtra("BMB_PAY_PURPOSE", 18);
        intent.putExtra("BMB__REWARD_COST", cost);
        intent.putExtra("BMB_EVENT_TITLE", event.getTitle());
        if (event.getPhotos() != null && event.getPhotos().size() != 0) {
            PhotoModel cover = event.getPhotos().get(0);
            intent.putExtra("BMB_EVENT_COVER",
                    !UrlUtils.isAbsoluteUrl(cover.getName()) && UrlUtils.isQiniuKey(cover.getName())
                    ? event.getQiniuPhotoPrefix() + cover.getName()
                    : cover.getName());
        }
        startActivityForResult(intent, 1236);
    }

    /**
     * Shows the pinned comment bar once the scroll passes the inline bar, which is measured as the
     * comment area's top plus the bar's offset and moved up by the toolbar height when there are
     * photos. With top 900, moving from 850 to 920 shows it; moving back to 850 hides it.
     */
    public void updateTopCommentBar(int newScrollY) {
        if (previewMode) {
            mTopCommentBar.setVisibility(View.GONE);
            return;
        }

        int top = mCommentArea.getTop() + mCommentBar.getTop();
        int aBarHeight = mToolbar.getHeight();
        if (hasPhotos) {
            top = top - aBarHeight;
        }

        // only re-check when the scroll crosses the bar position in the current direction
        if ((scrollY < top || newScrollY <= scrollY) && (scrollY >= top || newScrollY >= scrollY)) {
            DebugLog.debug("Casey", "event detail checking top comment bar!!!");
            if(newScrollY >= top){
                mTopCommentBar.setVisibility(View.VISIBLE);
            } else {
                mTopCommentBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows a delete progress dialog that onCommentDeleted or showCommentMessage closes.
     */
    @Override
    public void onCommentDelete(CommentModel index) {
        loadingDialog = new ProgressDialogBuilder(this)
                .setTitle("正在删除")
                .show();
        presenter.deleteComment(index);
    }

    @Override
    public void onCommentLike(CommentModel comment) {
        if(!UserPrefs.getInstance().isLoggedIn()){
            LoginActivity.startForResult(this, 11);
            return;
        }

        presenter.supportComment(comment);
    }

    /**
     * Finds the replied row among the visible list children: 1 header, comment 5 and first visible
     * 3 give child 3. The screen bottom of that row, or of its first child, is stored as
     * SCROLL_DIF so scrollToCommentPosition can line the row up with the keyboard later.
     */
    @Override
    public void onCommentReply(int viewHolderPos, String text, int pos,
                                CommentModel comment, String replyUserName) {

        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(this, 11);
            return;
        } else if (!event.checkCanUserComment()) {
            ToastUtil.show(this, "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
            return;
        }

        int headerCount = mCommentList.getHeaderViewsCount();

        int index = headerCount + pos - mCommentList.getFirstVisiblePosition();

        View view = mCommentList.getChildAt(index);
        View child0 = ((LinearLayout)view).getChildAt(0);
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int locY = position[1];
        int height = child0 == null ? view.getHeight() : child0.getHeight();
        int diff = locY + height;
        Map<String, Object> trackExtra = new HashMap<>();
        trackExtra.put("ROOT_COMMENT_MODEL", comment);
        trackExtra.put("REPLY_NAME", replyUserName);
        trackExtra.put("POSITION", pos);
        trackExtra.put("SCROLL_DIF", diff);

        String replyHint = "回复 " + replyUserName + ":";
        mCommentList.post(new CommentSendRunnable(this, viewHolderPos, text, replyHint, trackExtra));
    }

    /**
     * Same as a reply, but measures the tapped item inside the comment's sub-comment list,
     * offsetting subPos by that list's first visible position.
     */
    @Override
    public void onCommentSubmit(int viewHolderPos, String text, int pos, int subPos,
                               CommentModel comment, String replyUserName) {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(this, 11);
            return;
        } else if (!event.checkCanUserComment()) {
            ToastUtil.show(this, "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
            return;
        }
        int headerCount = mCommentList.getHeaderViewsCount();
        int index = headerCount + pos - mCommentList.getFirstVisiblePosition();

        View view = mCommentList.getChildAt(index);

        BmbListView subList = (BmbListView) view.findViewById(R.id.sub_comments);
        View itemView = subList.getChildAt(subPos - subList.getFirstVisiblePosition());
        int[] position = new int[2];
        itemView.getLocationOnScreen(position);
        int locY = position[1];
        int height = itemView.getHeight();
        int diff = locY + height;

        Map<String, Object> trackExtra = new HashMap<>();
        trackExtra.put("ROOT_COMMENT_MODEL", comment);
        trackExtra.put("REPLY_NAME", replyUserName);
        trackExtra.put("POSITION", pos);
        trackExtra.put("SCROLL_DIF", diff);

        String replyHint = "回复 " + replyUserName + ":";
        mCommentList.post(new CommentResendRunnable(this, viewHolderPos, text, replyHint, trackExtra));
    }

    /**
     * Opens a comment thread under request 1239, passing whether the user may comment.
     */
    @Override
    public void onCommentOpen(CommentModel comment, String eventId) {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        intent.putExtra("INTENT_COMMENT_ROOTID", comment.getId());
        intent.putExtra("INTENT_CAN_ADD_COMMENT",event.checkCanUserComment());
        intent.putExtra("INTENT_EVENT_ID", this.eventId);
        startActivityForResult(intent, 1239);
    }

    /**
     * Sends the reply typed in the input bar; data must be the map built in onCommentReply or
     * onCommentSubmit, and anything else is ignored.
     */
    @Override
    public void onTrackEvent(String text, long eventId, String label, Object data) {
        Map<String, Object> trackData = null;
        if (data == null || !(data instanceof Map)) {
            return;
        }
        trackData = (Map)data;
        CommentModel model = (CommentModel)trackData.get("ROOT_COMMENT_MODEL");
        presenter.replyComment(this.eventId, model, label, text);
    }

    @Override
    public void onKeyboardHidden(Rect visibleRect, Object data) {
        scrollToCommentPosition(visibleRect, data);
    }

    @Override
    public void onKeyboardHiddenAnimated(Rect finalRect, Object trackData, boolean needAnim) {
        scrollToCommentPosition(finalRect, trackData);
    }

    @Override
    public void onKeyboardShown(Rect visibleRect, Object data) {
    }

    /**
     * Scrolls by the distance between the stored row bottom and the visible area's bottom: 1400
     * and 1100 scroll by 300.
     */
    private void scrollToCommentPosition(Rect visibleRect, Object data) {
        if (!(data instanceof Map)) {
            return;
        }
        final Map<String, Object> trackData = (Map)data;
        final int offset = (Integer) trackData.get("SCROLL_DIF") - visibleRect.bottom;
        mCommentList.post(new ScrollByRunnable(this, offset));
    }

    /**
     * A press outside the visible input bar hides it; the area runs from the bar's top to the
     * bottom of the screen. The touch is still dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            if(mInputBar.getVisibility()==View.VISIBLE){
                int[] location = new int[2] ;
                mInputBar.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = left + mInputBar.getWidth();
                int bottom = SharedState.screenHeight;

                Rect rect = new Rect(left , top , right , bottom);

                if(!rect.contains((int)ev.getRawX(),(int)ev.getRawY())){
                    mInputBar.hide();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shown when a members-only organization event refuses a non-member; the confirm opens the
     * organization through OpenOrganizationClickListener.
     */
    private void showNoPermissionDialog() {
        new SmartDialogBuilder(context)
                .setTitle("很抱歉，你没有权限报名")
                .setMessage("根据主办方要求，仅限组织会员报名参加")
                .setNegativeText("关闭")
                .setPositiveText("查看组织号")
                .setOnConfirmListener(new OpenOrganizationClickListener(this)).show();
    }
}
