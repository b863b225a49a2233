/*
 * Drives the bottom action bar of an event detail page from an EventDetailModel supplied by
 * newInstance or updateEvent. refreshFooter recomputes the status flags, hides all five footer
 * containers and shows one of them: the ballot footer, or the owner or visitor footer in a charged
 * or free form. It sets that footer's label, icon and enabled state from the sign-up status,
 * recFlag and event status, and may start a sign-up countdown. Clicks arrive in handleUserClick,
 * which opens editors, the sign-up form, payment, rank, certification or canvass screens or the
 * cancel dialog, with sign-up logic in handleSignUpClick. Network work goes through
 * SignUpListPresenter, whose callbacks here dismiss progressDialog, show messages and ask the
 * attached WidgetHost to reload through refreshHostPage.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.groupAssist.MyRankActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpFormActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpListPresenter;
import com.jaltelin.baomingba.core.event.signup.SignUpStatusChecker;
import com.jaltelin.baomingba.core.manage.certification.CertificationActivity;
import com.jaltelin.baomingba.core.model.Token;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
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
import com.jaltelin.baomingba.model.ActivityOrganizationModel;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.GroupAssistInfo;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;
import com.jaltelin.baomingba.utils.CountDownHelper;
import com.jaltelin.baomingba.utils.CountDownListener;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.DeviceInfo;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EventDetailFooterFragment extends BMBBaseFragment implements PopupWindow.OnDismissListener,RefundView, ChargeCallback {
    /**
     * The five containers below are mutually exclusive: refreshFooter hides every one and then
     * shows only the one that matches the event category, ownership and charge state.
     */
    @Bind(R.id.footer_visitor_notsign)
    View mVisitorToSignFooter;
    @Bind(R.id.footer_visitor_notsign_charged)
    View mVisitorToSignChargedFooter;
    @Bind(R.id.footer_owned)
    View mOwnedFooter;
    @Bind(R.id.charged_footer_owned)
    View mChargedOwnerFooter;

    @Bind(R.id.footer_ballot)
    View mBallotFooter;


    /**
     * These two TextViews carry the pay or sign-up label of the charged footers; handleUserClick
     * reacts to clicks on them, not on the wrappers around them.
     */
    @Bind(R.id.charged_owned_go2signup)
    TextView mChargedOwnedgo2SignUp;
    @Bind(R.id.visitor_tosign_charged)
    TextView mChargedVisitorgo2SignUp;

    /**
     * Kept so showCanvassGuide can find the canvass icon after the view is built.
     */
    View rootView;
    /**
     * Set in onAttach from the hosting context; every use in this class checks it for null first.
     */
    WidgetHost host;
    /**
     * May be null; refreshFooter, initChargeHelper, updateEvent and showOnboarding return early or
     * skip work in that case.
     */
    EventDetailModel eventModel;
    /**
     * Guide bubble created by showCanvassTip. While it is non-null no new tip or canvass guide is
     * created; dismissCanvassTip and the canvass click close it and set it back to null.
     */
    GuideManager canvassTip;
    //status
    private boolean eventEnded;
    /**
     * The four status flags are rewritten by every refreshFooter call from the model (status 4
     * sets eventCancelled, status 3 sets eventDeleted) and are read by the show*Footer methods to
     * pick the closed-state text.
     */
    private boolean eventCancelled;
    private boolean eventDeleted;
    private boolean signUpRefundApplied;
    /**
     * When showRefundResult gets a zero applicant charge and this text is not blank, the sign-up
     * is cancelled with it as the reason.
     */
    String cancelReason;
    SmartDialog dialog;
    //count down
    private CountDownHelper countDownTimer;
    /**
     * Payment countdown started by startPayCountdown. At most one exists, because the previous one
     * is always cancelled and dropped first. countDownTimer above is the sign-up start/end
     * countdown that refreshFooter rebuilds.
     */
    private CountDownHelper signUpCountDown;
    /**
     * PayCountdownListener built once by initChargeHelper and handed to every pay countdown that
     * startPayCountdown creates.
     */
    private CountDownListener countDownCallback;
    /**
     * Replaced on each refreshFooter that starts a countdown, so the listener always holds the
     * user status and layout params of the latest refresh.
     */
    private CountDownListener countDownTickCallback;
    /**
     * True when the page is being restored; showOnboarding then skips both guides.
     */
    private boolean restored;
    /**
     * Millisecond offset that refreshFooter adds to the remaining countdown time computed from the
     * device clock.
     */
    private long baseTime;

    /**
     * Tier picker built only when payPath is 5; handleSignUpClick shows it for two or more tiers
     * and execute reads the picked tier from it.
     */
    private ChargeRationPopupWindow rationPopup;

    /**
     * Holds the most recently shown progress dialog (cancelling or voting); each presenter
     * callback dismisses it if one exists.
     */
    private ProgressDialog progressDialog;

    /**
     * Created in onCreate and registered with the base fragment through setPresenter.
     */
    SignUpListPresenter presenter;


    /**
     * Closes the pending progress dialog and shows the server's message from the failed response.
     */
    @Override
    public void showError(NetworkResponse result) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        ToastUtil.show(getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * A finished cancellation closes the progress dialog, announces the event id on the EventBus,
     * drops the pay countdown and reloads the host page.
     */
    @Override
    public void onSignUpCancelled() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        // A Token carrying the event id goes onto the default EventBus, so any subscriber
        // registered for Token can react to the cancelled sign-up.
        EventBus.getDefault().post(new Token(eventModel.getId()));
        // The pay countdown belongs to the sign-up that was just cancelled, so it is stopped
        // before its listener can fire again.
        if (signUpCountDown != null) {
            signUpCountDown.cancel();
            signUpCountDown = null;
        }
        refreshHostPage();
    }

    /**
     * Asks the host to reload the event data; the host is expected to pass a fresh model back
     * through updateEvent. Does nothing while detached.
     */
    final void refreshHostPage() {
        if(host != null) {
            host.updateData();
        }
    }

    /**
     * After a successful vote the detail page is started again with the success flag, and then the
     * current activity is closed.
     */
    @Override
    public void onVoteSubmitted() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        //触发显示报名成功页
        Intent intent = new Intent(getContext(), EventDetailPageActivity.class);
        // INTENT_SHOW_SCUCCESS keeps its spelling as written; the receiving activity must read the
        // same key.
        intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
        intent.putExtra("INTENT_SHOW_SCUCCESS", true);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing EventDetailPageActivity in the task and
        // finishes the activities above it, rather than stacking a second detail page.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // The activity can already be gone or finishing when the callback arrives; finish is only
        // called on a live one.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    /**
     * Only one pay countdown runs: any earlier one is cancelled before the new one starts.
     */
    @Override
    public void startPayCountdown(String expiredTime) {
        if (signUpCountDown != null) {
            signUpCountDown.cancel();
            signUpCountDown = null;
        }
        // expiredTime is a count of seconds in decimal text and is turned into milliseconds, e.g.
        // "900" gives 900000 ms ticking every 1000 ms. Long.parseLong throws NumberFormatException
        // for text that is not a whole number.
        signUpCountDown = new CountDownHelper(Long.parseLong(expiredTime) * 1000, 1000, countDownCallback);
        signUpCountDown.start();
    }

    /**
     * Vote failures are mapped by server code to a specific toast; any other code gets the generic
     * ballot failure string.
     */
    @Override
    public void showVoteError(NetworkResponse result) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        // Code 1301 includes voteNum in the message; 1302 chooses its text by voteNum.
        switch (result.getCode()) {
            case 1300:
                ToastUtil.show(getContext(), "投票失败:投票信息无效", Toast.LENGTH_SHORT);
                break;
            case 1301:
                ToastUtil.show(getContext(), "投票失败:最多只能投" + eventModel.getVoteNum() + "项", Toast.LENGTH_SHORT);
                break;
            case 1302:
                // For 1302 only voteNum 1 and 2 have texts; any other voteNum leaves errorMessage
                // empty, so the toast shows just the failure prefix.
                String errorMessage = "";
                if (eventModel.getVoteNum() == 1) {
                    errorMessage = getString(R.string.ballot_only_once);
                } else if (eventModel.getVoteNum() == 2) {
                    errorMessage = getString(R.string.ballot_once_a_day);
                }
                ToastUtil.show(getContext(), "投票失败:" + errorMessage, Toast.LENGTH_SHORT);
                break;
            default:
                ToastUtil.show(getContext(), getString(R.string.ballot_failure), Toast.LENGTH_SHORT);
                break;
        }
    }

    @Override
    public void showRetryMessage(String message) {

    }

    /**
     * A finished pre-sign-up shows a success toast and reloads the host, which rebuilds the footer
     * with the new sign-up status.
     */
    @Override
    public void onPreSignUpFinished() {
        ToastUtil.show(getContext(), "恭喜你，人品爆发，抢到啦！", Toast.LENGTH_SHORT);
        refreshHostPage();
    }

    @Override
    public void showPayCountdownError(NetworkResponse result) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        ToastUtil.show(getContext(), result.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showPreSignUpMessage(String errorMsg) {
        ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
    }

    /**
     * A refund with a nonzero applicant charge shows a dialog saying the organiser must confirm,
     * with a contact button handled by PhoneCallDialogListener. With a zero charge, a stored
     * cancelReason triggers an immediate cancellation. The host page is reloaded in every case.
     */
    @Override
    public void showRefundResult(BmbRefundResponse response) {
        if (0.0 != response.getApplicantCharge()) {
            if (eventModel.getUserStatus().isOwned()) {
            }
            new SmartDialogBuilder(getContext())
              .setTitle("已发送APP通知，等待主办方确认")
              .setMessage("通过后，报名费将退还至你的钱包")
              .setPositiveTextId(R.string.dialog_positive_confirm)
              .setNegativeTextId(R.string.dialog_positive_contact)
              .setNegativeListener(new PhoneCallDialogListener(this))
              .show();
        } else if (!StringUtil.isBlank(cancelReason)) {
            // The cancel request starts a second round trip, which ends in onSignUpCancelled or an
            // error callback.
            cancelSignUp(cancelReason);
        }
        refreshHostPage();
    }

    /**
     * Called when the tier popup closes; it restores the window alpha that handleSignUpClick
     * lowered to 0.5.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    /**
     * Runs when the user confirms in the tier popup. The chosen tier's count limit becomes
     * SIGNUP_NUM_LIMIT, and its extras are added after the base extras.
     */
    @Override
    public void execute() {//多档计费-《下一步》
        ChargeRationModel checkedRation = rationPopup.getCheckedRation();
        // Without a selected tier the user only gets a toast, and nothing else happens.
        if (checkedRation == null) {
            ToastUtil.show(getContext(), getString(R.string.ration_charge_pick_one_please), Toast.LENGTH_SHORT);
            return;
        }

        Intent intent = buildSignUpIntent(checkedRation.getCountNum());
        putRationExtras(intent, checkedRation);
        // 预报名活动先弹出预报名提示
        if (1 == eventModel.getRecFlag()) {
            // With recFlag 1 the form is not opened directly; showPreSignUpDialog starts it from
            // its positive button.
            showPreSignUpDialog(intent, eventModel.getPayPath());
        } else {
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Gathers the extras that SignUpFormActivity reads from the model, with numLimit passed in
     * because the tier flow uses the tier's count and the plain flow uses getSignUpLimit.
     */
    private Intent buildSignUpIntent(int numLimit) {
        Intent intent = new Intent(getContext(), SignUpFormActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
        intent.putExtra("INTENT_SHARE_INFO", eventModel.getShareInfo());
        intent.putExtra("SIGNUP_NUM_LIMIT", numLimit);
        intent.putExtra("SIGNUP_NUM_COUNT", eventModel.getSignUpCount());
        intent.putExtra("EVENT_COST", eventModel.getCharge());
        intent.putExtra("EVENT_ORGANIZER", eventModel.getUserStatus().isOwned());
        intent.putExtra("EVENT_SIGN_UP_STATUS", eventModel.getUserStatus().getSignupStatus());
        intent.putExtra("EVENT_PAY_PATH", eventModel.getPayPath());
        intent.putExtra("EVENT_PAY_LIMIT", eventModel.getPayLimit());
        intent.putExtra("EVENT_REC_FLAG", eventModel.getRecFlag());
        intent.putExtra("INTENT_AWARD_COUNT", eventModel.getAwardCount());
        // The auth status and type are attached only for events that are not organisation events
        // and that have at least one authorised organiser, and they are taken from the first
        // organiser in that list.
        if (!eventModel.isOrgActivity()
                && eventModel.getAuthActivityOrganizers() != null
                && eventModel.getAuthActivityOrganizers().size() > 0) {
            ActivityOrganizationModel organizer = eventModel.getAuthActivityOrganizers().get(0);
            int authStatus = organizer.getAuthenticateStatus().getAuthStatus();
            int authType = organizer.getAuthenticateStatus().getAuthType();
            intent.putExtra("INTENT_AUTH_STATUS", authStatus);
            intent.putExtra("INTENT_AUTH_TYPE", authType);
        }
        return intent;
    }

    /**
     * Must run after buildSignUpIntent: putting EVENT_COST a second time replaces the event-wide
     * charge with the tier's charge.
     */
    private void putRationExtras(Intent intent, ChargeRationModel rationModel) {
        // The cast needs ChargeRationModel to implement Parcelable, or it throws
        // ClassCastException at runtime.
        intent.putExtra("EVENT_RATION", (Parcelable) rationModel);
        intent.putExtra("EVENT_COST", rationModel.getCharge());
    }

    /**
     * The model, base time and restore flag are stored in plain fields, not in the fragment
     * arguments Bundle.
     */
    public static EventDetailFooterFragment newInstance(EventDetailModel eventModel, boolean restored, long baseTime) {
        EventDetailFooterFragment fragment = new EventDetailFooterFragment();
        fragment.eventModel = eventModel;
        fragment.baseTime = baseTime;
        fragment.restored = restored;
        return fragment;
    }

    /**
     * The presenter has to exist before onCreateView, because refreshFooter can call
     * presenter.loadCountDown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SignUpListPresenter(this);
        setPresenter(presenter);
    }

    /**
     * onAttach runs before onCreate, so host is set before any view work.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement WidgetHost; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        this.host = (WidgetHost) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_detail_footer, container, false);
        // Binding has to come before refreshFooter, which reads the bound footer fields and would
        // throw on nulls otherwise.
        ButterKnife.bind(this, rootView);
        // Runs before refreshFooter so countDownCallback is set before a pay-countdown response
        // can reach startPayCountdown.
        initChargeHelper();
        refreshFooter();

        // Placed after rootView is assigned, since the canvass guide looks up its anchor icon
        // inside rootView.
        showOnboarding();

        return rootView;
    }

    /**
     * Both countdowns are cancelled so no tick callback runs against views that are being torn
     * down.
     */
    @Override
    public void onDestroyView() {
        // The sign-up countdown's listener is dropped with the timer; refreshFooter builds a new
        // one if the view is recreated.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (signUpCountDown != null) {
            signUpCountDown.cancel();
            signUpCountDown = null;
        }
        // super runs last, after this fragment's own timers are stopped.
        super.onDestroyView();
    }

    /**
     * Builds a new tier popup from the event's activity charges each time, so an updated model
     * gets an updated tier list.
     */
    private void initRationPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_charge_popup_window, null, false);

        // The popup is full width and half the screen height, e.g. 960 px on a 1920 px screen. Its
        // next button calls execute and closing it calls onDismiss.
        rationPopup = new ChargeRationPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5 * DeviceInfo.screenHeight), eventModel.getActivityCharges());
        rationPopup.setOnNextListener(this);
        rationPopup.setOnDismissListener(this);
    }

    /**
     * Also called before the first refreshFooter, so the popup already exists if the model needs
     * it.
     */
    private void initChargeHelper() {
        // Created even without a model, so a later startPayCountdown always has a listener.
        countDownCallback = new PayCountdownListener(this);
        if (eventModel == null) {
            return;
        }
        // Only payPath 5 uses the tier popup; other pay paths leave rationPopup null.
        if (eventModel.getPayPath() == 5) {//解析多档详情初始化 PopupWindow
            initRationPopup();
        }
    }

    /**
     * Shows a progress dialog that a presenter callback dismisses, then sends the cancel request
     * with the given reason.
     */
    final void cancelSignUp(String reason) {
        progressDialog = new ProgressDialogBuilder(getContext())
                .setTitle("正在取消报名").show();

        UserStatus userStatus = eventModel.getUserStatus();
        // updateCache is true only when the user neither liked nor owns the event, e.g.
        // liked=false and owned=false gives true, and owned=true gives false.
        boolean updateCache = !userStatus.isLiked() && !userStatus.isOwned();
        presenter.cancelSignUp(eventModel.getId(), reason, updateCache);
    }

    /**
     * Replaces the model and base time and rebuilds the footer. Call it only after onCreateView
     * has bound the views, because refreshFooter touches them for any non-null model.
     */
    public void updateEvent(EventDetailModel eventModel, long baseTime) {
        this.eventModel = eventModel;
        this.baseTime = baseTime;
        // The tier popup is rebuilt for payPath 5 so that it shows the new model's charges.
        if (eventModel != null && eventModel.getPayPath() == 5) {
            initRationPopup();
        }
        refreshFooter();
    }

    /**
     * Recomputes the status flags, shows the single matching footer, and for non-ballot events
     * restarts the sign-up countdown when the model asks for one.
     */
    private void refreshFooter() {
        // Nothing runs without a model, so the footers keep whatever visibility they had.
        if (eventModel == null) {
            return;
        }
        UserStatus userStatus = eventModel.getUserStatus();
        eventEnded = eventModel.isEventEnded();
        // Status 4 and 3 are compared directly, so any other status leaves both flags false.
        eventCancelled = (4 == eventModel.getStatus());
        eventDeleted = (3 == eventModel.getStatus());
        signUpRefundApplied = eventModel.getEventStatus().isSignUpRefundApplied();

        // Hiding all five first means a change of role, charge state or category never leaves a
        // stale footer showing.
        mOwnedFooter.setVisibility(View.GONE);
        mChargedOwnerFooter.setVisibility(View.GONE);
        mVisitorToSignFooter.setVisibility(View.GONE);
        mVisitorToSignChargedFooter.setVisibility(View.GONE);
        mBallotFooter.setVisibility(View.GONE);

        // actCat 3 uses only the ballot footer and never starts a sign-up countdown, so an older
        // countdownTimer is not cancelled on this path.
        if (3 == eventModel.getActCat()) {
            mBallotFooter.setVisibility(View.VISIBLE);
            updateBallotFooter(eventModel);
        } else {
            // The footer choice is a two-by-two split: owner or visitor by isOwned, charged or
            // free by isNeedPay.
            if (userStatus.isOwned()) {
                if (eventModel.getEventStatus().isNeedPay()) {//收费，组织者
                    showChargedOwnerFooter();
                } else {//免费，组织者
                    showOwnedFooter();
                }
            } else {
                if (eventModel.getEventStatus().isNeedPay()) {//收费，游客
                    showChargedVisitorFooter();
                } else {//免费，游客
                    showVisitorFooter();
                }
            }

            // Any previous sign-up countdown is stopped before a new one may start, so at most one
            // ticks at a time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // recFlag 2 and 3 count down to the event end time; all other flags count down to the
            // sign-up start. E.g. target 1,000,000 ms, device clock 990,000 ms and baseTime 2,000
            // gives a 12,000 ms countdown ticking each second.
            if (eventModel.isCountDown()) {
                long countDown;
                if (eventModel.getRecFlag() == 2 || eventModel.getRecFlag() == 3) {
                    countDown = eventModel.getEndTime() - System.currentTimeMillis();
                    countDown += baseTime;
                } else {
                    countDown = eventModel.getSignUpStartTime() - System.currentTimeMillis();
                    countDown += baseTime;
                }

                // 37 dp height and 9 dp side margins are turned into pixels for the current
                // density and handed to SignupCountdownListener, which receives the ticks.
                int height = DensityUtils.dp2px(getContext(), 37.0F);
                int padding = DensityUtils.dp2px(getContext(), 9.0F);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                layoutParams.height = height;
                layoutParams.setMargins(padding, 0, padding, 0);
                layoutParams.gravity = Gravity.CENTER;

                // The listener gets the userStatus captured at this refresh; a later refresh
                // creates a new listener.
                countDownTickCallback = new SignupCountdownListener(this, userStatus, layoutParams);
                countDownTimer = new CountDownHelper(countDown, 1000, countDownTickCallback);
                countDownTimer.start();
            }
        }
    }

    /**
     * Owners get the edit button and a status area of weight 2, and visitors get weight 1 without
     * the edit button. An open sign-up shows the vote-now button instead of the status text.
     */
    private void updateBallotFooter(EventDetailModel eventModel) {
        View ballotDoEditWrapper = mBallotFooter.findViewById(R.id.ballot_do_edit_wrapper);
        View ballotStatusWrapper = mBallotFooter.findViewById(R.id.ballot_status_wrapper);
        TextView ballotStatusText = (TextView) mBallotFooter.findViewById(R.id.ballot_status_text);
        View ballotNowWrapper = mBallotFooter.findViewById(R.id.ballot_now_wrapper);
        View separatorBetweenEditAndCanvass = mBallotFooter.findViewById(R.id.separator_between_edit_and_canvass);
        View separatorBetweenCanvassAndStatus = mBallotFooter.findViewById(R.id.separator_between_canvass_and_status);

        // This branch and the next one set the weight in both cases, so a footer reused for a
        // different role does not keep the old weight.
        if (eventModel.getUserStatus() != null && eventModel.getUserStatus().isOwned()) {
            ballotDoEditWrapper.setVisibility(View.VISIBLE);
            separatorBetweenEditAndCanvass.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ballotStatusWrapper.getLayoutParams();
            layoutParams.weight = 2;
            ballotStatusWrapper.setLayoutParams(layoutParams);
        } else {
            ballotDoEditWrapper.setVisibility(View.GONE);
            separatorBetweenEditAndCanvass.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ballotStatusWrapper.getLayoutParams();
            layoutParams.weight = 1;
            ballotStatusWrapper.setLayoutParams(layoutParams);
        }


        // When sign-up is not visible, the status text shows the server's signUpRemark.
        if (eventModel.getEventStatus() != null && eventModel.getEventStatus().isSignUpVisible()) {
            ballotStatusWrapper.setVisibility(View.GONE);
            separatorBetweenCanvassAndStatus.setVisibility(View.GONE);
            ballotNowWrapper.setVisibility(View.VISIBLE);
        } else {
            ballotStatusWrapper.setVisibility(View.VISIBLE);
            separatorBetweenCanvassAndStatus.setVisibility(View.VISIBLE);
            ballotStatusText.setText(eventModel.getSignUpRemark());
            ballotNowWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Owner footer for a charged event. Closed states come first, then the open button when
     * sign-up is visible, then a cancel or payment state for status 6, and otherwise the remark
     * state.
     */
    private void showChargedOwnerFooter() {
        mChargedOwnerFooter.setVisibility(View.VISIBLE);
        View ownerSignUpStateWrapper = mChargedOwnerFooter.findViewById(R.id.charged_owned_signup_state_wrapper);
        View gotoSignUpWrapper = mChargedOwnerFooter.findViewById(R.id.charged_owned_go2signup_wrapper);
        TextView gotoSignUpText = (TextView) mChargedOwnerFooter.findViewById(R.id.charged_owned_go2signup);
        View footerDataSeparator = mChargedOwnerFooter.findViewById(R.id.footer_charged_owned_separator);
        ImageView eventStatusImg = (ImageView) mChargedOwnerFooter.findViewById(R.id.charged_owned_signup_img);
        TextView eventOperationText = (TextView) mChargedOwnerFooter.findViewById(R.id.charged_owned_signup_state);
        // The condition is the OR of exactly the five cases checked inside, so this branch always
        // ends in one of its returns. The priority is deleted, cancelled, ended, refund applied,
        // signed in.
        if (eventModel.getUserStatus().isSignedIn() || eventCancelled
                || eventEnded || eventDeleted || signUpRefundApplied) {
            ownerSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            footerDataSeparator.setVisibility(View.VISIBLE);
            ownerSignUpStateWrapper.setEnabled(false);
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            if (eventDeleted) {
                eventOperationText.setText("活动已删除");
                return;
            }
            if (eventCancelled) {
                eventOperationText.setText("活动已取消");
                return;
            }
            if (eventEnded) {
                eventOperationText.setText("活动已结束");
                return;
            }
            if (signUpRefundApplied) {
                eventOperationText.setText("取消报名 (已申请)");
                return;
            }
            if (eventModel.getUserStatus().isSignedIn()) {
                eventOperationText.setText("已签到");
                return;
            }
        }

        //后台添加设置，控制底部报名按钮状态
        UserStatus userStatus = eventModel.getUserStatus();
        // Three outcomes: the sign-up button when the server marks sign-up visible, the payment
        // state for signupStatus 6, otherwise the already-signed-up state.
        if (eventModel.getEventStatus().isSignUpVisible()) {
            ownerSignUpStateWrapper.setVisibility(View.GONE);
            gotoSignUpWrapper.setVisibility(View.VISIBLE);
            footerDataSeparator.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            // Label rule: recFlag 0 keeps the first label, recFlag 1 uses one of two labels
            // depending on whether signupStatus is 7, and any other recFlag uses the plain sign-up
            // label.
            String label = "我要抢福利";
            if (eventModel.getRecFlag() != 0) {
                if (eventModel.getRecFlag() == 1) {
                    label = 7 == eventModel.getUserStatus().getSignupStatus() ? "戳这里秒杀" : "预报名抢福利";
                } else {
                    label = "我要报名";
                }
            }
            builder.append(label);
            // The remark is appended in parentheses only when it is not blank and recFlag is not
            // 1.
            if (!StringUtil.isBlank(eventModel.getSignUpRemark()) && (eventModel.getRecFlag() != 1)) {
                builder.append("(").append(eventModel.getSignUpRemark()).append(")");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable spannable = new SpannableString(builder.toString());
                // The span starts after the label and covers the two parentheses plus the remark.
                // E.g. a 4-character label with remark "ABC" gives a span from 4 to 9 over
                // "(ABC)", drawn at 12 dp.
                spannable.setSpan(sizeSpan, label.length(), label.length() + 2 + eventModel.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                gotoSignUpText.setText(spannable);
            } else {
                gotoSignUpText.setText(builder.toString());
            }
        } else if (6 == userStatus.getSignupStatus()) {
            // Status 6 asks the presenter for the pay deadline; its answer arrives in
            // startPayCountdown, which needs countDownCallback from initChargeHelper.
            presenter.loadCountDown(eventModel.getId());
            gotoSignUpWrapper.setVisibility(View.VISIBLE);
            ownerSignUpStateWrapper.setEnabled(true);
            eventOperationText.setText("取消报名");
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.detail_footer_cancel));
        } else {//已报名展示
            ownerSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            footerDataSeparator.setVisibility(View.VISIBLE);

            // Cancelling is enabled only for signupStatus 1 with recFlag other than 0 and 1;
            // otherwise the wrapper is disabled and shows the remark with the closed icon.
            if (1 == userStatus.getSignupStatus() && 1 != eventModel.getRecFlag()
                    && 0 != eventModel.getRecFlag()) {
                ownerSignUpStateWrapper.setEnabled(true);
                eventOperationText.setText("取消报名");
                eventStatusImg.setImageResource(R.mipmap.detail_footer_cancel);
            } else {
                ownerSignUpStateWrapper.setEnabled(false);
                eventOperationText.setText(eventModel.getSignUpRemark());
                eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Owner footer for a free event. Unlike the charged version it has no refund-applied state and
     * no status-6 payment branch, and it sets the sign-up icon when the button is shown.
     */
    private void showOwnedFooter() {
        mOwnedFooter.setVisibility(View.VISIBLE);
        View ownerSignUpStateWrapper = mOwnedFooter.findViewById(R.id.owned_signup_state_wrapper);
        View gotoSignUpWrapper = mOwnedFooter.findViewById(R.id.owned_go2signup_wrapper);
        TextView gotoSignUpText = (TextView) mOwnedFooter.findViewById(R.id.owned_go2signup);
        View footerDataSeparator = mOwnedFooter.findViewById(R.id.footer_owned_separator);
        ImageView eventStatusImg = (ImageView) mOwnedFooter.findViewById(R.id.owned_signup_img);
        TextView eventOperationText = (TextView) mOwnedFooter.findViewById(R.id.owned_signup_state);
        // Same priority as the charged owner footer minus the refund state; one of the four
        // returns always fires inside this branch.
        if (eventModel.getUserStatus().isSignedIn() || eventCancelled || eventEnded || eventDeleted) {
            ownerSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            footerDataSeparator.setVisibility(View.VISIBLE);
            ownerSignUpStateWrapper.setEnabled(false);
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            if (eventDeleted) {
                eventOperationText.setText("活动已删除");
                return;
            }
            if (eventCancelled) {
                eventOperationText.setText("活动已取消");
                return;
            }
            if (eventEnded) {
                eventOperationText.setText("活动已结束");
                return;
            }
            if (eventModel.getUserStatus().isSignedIn()) {
                eventOperationText.setText("已签到");
                return;
            }
        }
        //后台添加设置，控制底部报名按钮状态
        if (eventModel.getEventStatus().isSignUpVisible()) {
            // The label and remark logic matches the charged footers, so a change to it applies in
            // several places.
            ownerSignUpStateWrapper.setVisibility(View.GONE);
            gotoSignUpWrapper.setVisibility(View.VISIBLE);
            footerDataSeparator.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            String label = "我要抢福利";
            if (eventModel.getRecFlag() != 0) {
                if (eventModel.getRecFlag() == 1) {
                    label = (7 == eventModel.getUserStatus().getSignupStatus()) ? "戳这里秒杀" : "预报名抢福利";
                } else {
                    label = "我要报名";
                }
            }
            builder.append(label);
            if (!StringUtil.isBlank(eventModel.getSignUpRemark()) && (1 != eventModel.getRecFlag())) {
                builder.append("(").append(eventModel.getSignUpRemark()).append(")");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable spannable = new SpannableString(builder.toString());
                spannable.setSpan(sizeSpan, label.length(), label.length() + 2 + eventModel.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                gotoSignUpText.setText(spannable);
            } else {
                gotoSignUpText.setText(builder.toString());
            }
            // eventStatusImg sits in the hidden state wrapper here, so this icon shows only after
            // the state wrapper is made visible again without a new icon being set.
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.detail_footer_signup));
        } else {
            ownerSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            footerDataSeparator.setVisibility(View.VISIBLE);

            // Here any status SignUpStatusChecker.isValidStatus accepts allows cancelling, not only
            // status 1. recFlag must still be other than 0 and 1.
            if (SignUpStatusChecker.isValidStatus(eventModel.getUserStatus().getSignupStatus())
                    && 1 != eventModel.getRecFlag()
                    && 0 != eventModel.getRecFlag()) {
                ownerSignUpStateWrapper.setEnabled(true);
                eventOperationText.setText("取消报名");
                eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.detail_footer_cancel));
            } else {
                ownerSignUpStateWrapper.setEnabled(false);
                eventOperationText.setText(eventModel.getSignUpRemark());
                eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Visitor footer for a charged event. It adds a certification button, then follows the same
     * order as the charged owner footer: closed states, open sign-up, status-6 payment, remark
     * state.
     */
    private void showChargedVisitorFooter() {
        mVisitorToSignChargedFooter.setVisibility(View.VISIBLE);
        View userSignUpStateWrapper = mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_signup_state_wrapper);
        View gotoSignUpWrapper = mVisitorToSignChargedFooter.findViewById(R.id.visitor_tosign_charged_wrapper);
        TextView gotoSignUpText = (TextView) mVisitorToSignChargedFooter.findViewById(R.id.visitor_tosign_charged);
        View footerDataSeparator = mVisitorToSignChargedFooter.findViewById(R.id.visitor_notsign_charged_sepator);
        ImageView eventStatusImg = (ImageView) mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_signup_img);
        TextView eventOperationText = (TextView) mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_signup_state);
        View certificationWrapper = mVisitorToSignChargedFooter.findViewById(R.id.charged_footer_visitor_certification_wrapper);
        View certificationSeparator = mVisitorToSignChargedFooter.findViewById(R.id.visitor_notsign_charged_certification_separator);
        //认证按钮
        if (eventModel.getActCat() == 0
                && eventModel.getRecFlag() == -1
                && eventModel.getUserStatus() != null
                && eventModel.getUserStatus().getSignupStatus() == 1) {
            // The certification entry appears only for actCat 0, recFlag -1 and signupStatus 1;
            // every other case hides it with its separator.
            certificationWrapper.setVisibility(View.VISIBLE);
            certificationSeparator.setVisibility(View.VISIBLE);
        } else {
            certificationWrapper.setVisibility(View.GONE);
            certificationSeparator.setVisibility(View.GONE);
        }

        //报名后底部界面展示
        if (eventModel.getUserStatus().isSignedIn() || eventCancelled || eventEnded || eventDeleted || signUpRefundApplied) {
            // The closed-state priority is deleted, cancelled, ended, refund applied, signed in,
            // and the branch always returns.
            userSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            footerDataSeparator.setVisibility(View.VISIBLE);
            userSignUpStateWrapper.setEnabled(false);
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            if (eventDeleted) {
                eventOperationText.setText("活动已删除");
                return;
            }
            if (eventCancelled) {
                eventOperationText.setText("活动已取消");
                return;
            }
            if (eventEnded) {
                eventOperationText.setText("活动已结束");
                return;
            }
            if (signUpRefundApplied) {
                eventOperationText.setText("取消报名 (已申请)");
                return;
            }
            if (eventModel.getUserStatus().isSignedIn()) {
                eventOperationText.setText("已签到");
                return;
            }
        }
        //后台添加设置，控制底部报名按钮状态
        UserStatus userStatus = eventModel.getUserStatus();
        // The label choice and remark span are the same as in the owner footers.
        if (eventModel.getEventStatus().isSignUpVisible()) {
            StringBuilder builder = new StringBuilder();
            userSignUpStateWrapper.setVisibility(View.GONE);
            gotoSignUpWrapper.setVisibility(View.VISIBLE);
            footerDataSeparator.setVisibility(View.GONE);
            String label = "我要抢福利";
            if (eventModel.getRecFlag() != 0) {
                if (eventModel.getRecFlag() == 1) {
                    label = (7 == eventModel.getUserStatus().getSignupStatus()) ? "戳这里秒杀" : "预报名抢福利";
                } else {
                    label = "我要报名";
                }
            }
            builder.append(label);
            if (!StringUtil.isBlank(eventModel.getSignUpRemark()) && (eventModel.getRecFlag() != 1)) {
                builder.append("(").append(eventModel.getSignUpRemark()).append(")");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable spannable = new SpannableString(builder.toString());
                spannable.setSpan(sizeSpan, label.length(), label.length() + 2 + eventModel.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                gotoSignUpText.setText(spannable);
            } else {
                gotoSignUpText.setText(builder.toString());
            }
        } else if (6 == userStatus.getSignupStatus()) {
            // As for the owner, status 6 loads the pay countdown and shows both the pay button and
            // the cancel state.
            presenter.loadCountDown(eventModel.getId());
            gotoSignUpWrapper.setVisibility(View.VISIBLE);
            userSignUpStateWrapper.setEnabled(true);
            eventOperationText.setText("取消报名");
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.detail_footer_cancel));
        } else {
            userSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            footerDataSeparator.setVisibility(View.VISIBLE);

            //点击即可取消报名
            if (1 == userStatus.getSignupStatus() && 1 != eventModel.getRecFlag()
                    && 0 != eventModel.getRecFlag()) {
                userSignUpStateWrapper.setEnabled(true);
                eventOperationText.setText("取消报名");
                eventStatusImg.setImageResource(R.mipmap.detail_footer_cancel);
            } else {
                userSignUpStateWrapper.setEnabled(false);
                eventOperationText.setText(eventModel.getSignUpRemark());
                eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Visitor footer for a free event. It adds a rank entry and a certification entry, treats
     * recFlag 2 and 3 separately in the label and cancel rules, and has no payment branch.
     */
    private void showVisitorFooter() {
        mVisitorToSignFooter.setVisibility(View.VISIBLE);
        View userSignUpStateWrapper = mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_state_wrapper);
        View gotoSignUpWrapper = mVisitorToSignFooter.findViewById(R.id.visitor_tosign_wrapper);
        TextView gotoSignUpText = (TextView) mVisitorToSignFooter.findViewById(R.id.visitor_tosign);
        View separator = mVisitorToSignFooter.findViewById(R.id.visitor_notsign_sepator);
        ImageView eventStatusImg = (ImageView) mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_img);
        TextView eventOperationText = (TextView) mVisitorToSignFooter.findViewById(R.id.footer_visitor_signup_state);
        View checkMyRankWrapper = mVisitorToSignFooter.findViewById(R.id.footer_visitor_check_my_rank_wrapper);
        View checkMyRankSeparator = mVisitorToSignFooter.findViewById(R.id.footer_visitor_check_my_rank_separator);
        //抽奖活动和人气活动，报名成功后会展现查看排名的入口
        if ((eventModel.getRecFlag() == 2 || eventModel.getRecFlag() == 3)
                && eventModel.getUserStatus() != null && 1 == eventModel.getUserStatus().getSignupStatus()) {
            // The rank entry shows for recFlag 2 or 3 once signupStatus is 1; for recFlag 3 its
            // icon and text are swapped for the popularity version.
            checkMyRankWrapper.setVisibility(View.VISIBLE);
            checkMyRankSeparator.setVisibility(View.VISIBLE);
            if (eventModel.getRecFlag() == 3) {//人气榜需要修改icon和文案
                ImageView leftImageView = (ImageView) checkMyRankWrapper.findViewById(R.id.footer_visitor_check_my_rank_img);
                leftImageView.setImageResource(R.mipmap.detail_footer_popularity_rank);
                TextView textView = (TextView) checkMyRankWrapper.findViewById(R.id.footer_visitor_check_my_rank);
                textView.setText(getContext().getString(R.string.check_popularity_rank));
            }
        } else {
            checkMyRankWrapper.setVisibility(View.GONE);
            checkMyRankSeparator.setVisibility(View.GONE);
        }

        //认证按钮
        View certificationWrapper = mVisitorToSignFooter.findViewById(R.id.footer_visitor_certification_wrapper);
        // Certification rule as in the charged visitor footer: actCat 0, recFlag -1 and
        // signupStatus 1.
        View certificationSeparator = mVisitorToSignFooter.findViewById(R.id.footer_visitor_certification_separator);
        if (eventModel.getActCat() == 0
                && eventModel.getRecFlag() == -1
                && eventModel.getUserStatus() != null
                && eventModel.getUserStatus().getSignupStatus() == 1) {
            certificationWrapper.setVisibility(View.VISIBLE);
            certificationSeparator.setVisibility(View.VISIBLE);
        } else {
            certificationWrapper.setVisibility(View.GONE);
            certificationSeparator.setVisibility(View.GONE);
        }

        // Closed states come before the sign-up button; ended events with recFlag 2 or 3 show a
        // non-blank remark instead of the generic ended text.
        if (eventModel.getUserStatus().isSignedIn() || eventCancelled || eventEnded || eventDeleted) {
            userSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);
            userSignUpStateWrapper.setEnabled(false);//底部灰掉
            eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            if (eventDeleted) {
                eventOperationText.setText("活动已删除");
                return;
            }
            if (eventCancelled) {
                eventOperationText.setText("活动已取消");
                return;
            }
            if (eventEnded) {
                if ((eventModel.getRecFlag() == 2
                        || eventModel.getRecFlag() == 3)
                        && !StringUtil.isBlank(eventModel.getSignUpRemark())) {
                    eventOperationText.setText(eventModel.getSignUpRemark());
                } else {
                    eventOperationText.setText("活动已结束");
                }
                return;
            }
            if (eventModel.getUserStatus().isSignedIn()) {
                eventOperationText.setText("已签到");
                return;
            }
        }
        //后台添加设置，控制底部报名按钮状态
        if (eventModel.getEventStatus().isSignUpVisible()) {
            // Here the label has three outcomes: recFlag 0, 2 or 3 gives the first welfare label,
            // 1 depends on signupStatus 7, and any other value gives the plain sign-up label.
            userSignUpStateWrapper.setVisibility(View.GONE);
            gotoSignUpWrapper.setVisibility(View.VISIBLE);
            separator.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            // This starting label is always overwritten by the branch below.
            String label = "戳这里秒杀";
            if (eventModel.getRecFlag() != 0 && eventModel.getRecFlag() != 2 && eventModel.getRecFlag() != 3) {
                if (eventModel.getRecFlag() == 1) {
                    label = (7 == eventModel.getUserStatus().getSignupStatus()) ? "戳这里秒杀" : "预报名抢福利";
                } else {
                    label = "我要报名";
                }
            } else {
                label = "我要抢福利";
            }
            builder.append(label);
            // The remark span follows the same index rule as the other footers: label length up to
            // label length plus 2 plus the remark length.
            if (!StringUtil.isBlank(eventModel.getSignUpRemark()) && (1 != eventModel.getRecFlag())) {
                builder.append("(").append(eventModel.getSignUpRemark()).append(")");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
                Spannable spannable = new SpannableString(builder.toString());
                spannable.setSpan(sizeSpan, label.length(), label.length() + 2 + eventModel.getSignUpRemark().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                gotoSignUpText.setText(spannable);
            } else {
                gotoSignUpText.setText(builder.toString());
            }
        } else {
            userSignUpStateWrapper.setVisibility(View.VISIBLE);
            gotoSignUpWrapper.setVisibility(View.GONE);
            separator.setVisibility(View.VISIBLE);

            //点击即可取消报名
            if (1 == eventModel.getUserStatus().getSignupStatus()
                    && 1 != eventModel.getRecFlag()
                    && 0 != eventModel.getRecFlag()
                    && 2 != eventModel.getRecFlag()
                    && 3 != eventModel.getRecFlag()) {
                // Cancelling is enabled only for signupStatus 1 with recFlag outside 0 to 3, so
                // signed-up visitors in recFlag 2 or 3 events see the remark instead.
                userSignUpStateWrapper.setEnabled(true);
                eventOperationText.setText("取消报名");
                eventStatusImg.setImageResource(R.mipmap.detail_footer_cancel);
            } else {
                userSignUpStateWrapper.setEnabled(false);
                eventOperationText.setText(eventModel.getSignUpRemark());
                eventStatusImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.signup_closed));
            }
        }
    }

    /**
     * Checks run in order: login, then organisation-member privilege, then either ballot voting or
     * the sign-up form route. Form starts use request code 102, handled in onActivityResult.
     */
    final void handleSignUpClick() {//处理报名按钮点击

        // A logged-out user only gets the login screen; the click is not resumed after login.
        if (!UserPrefs.getInstance().isLoggedIn()) {//未登录
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else if (eventModel.isOrgActivity() && eventModel.getSignupPrivilege() == 1 //组织号活动仅会员可以报名
                && !eventModel.isMemberOfOrg()) {
            showNoPermissionDialog();
        } else {
            // Ballot events submit a vote rather than opening a form.
            if (3 == eventModel.getActCat()) {//投票活动投票
                List<BallotOptionModel> ballotOptions = eventModel.getVoteDetails();
                List<Integer> ballotIds = new ArrayList<>();
                // The checked options' ids are collected in list order; an option counts only if
                // isChecked is true.
                for (int i = 0; i < ballotOptions.size(); i++) {
                    BallotOptionModel orderedCharges = ballotOptions.get(i);
                    if (orderedCharges.isChecked()) {
                        ballotIds.add(orderedCharges.getId());
                    }
                }

                // With nothing selected the host is told to hide (onHide) and a toast asks for a
                // choice; no request is sent.
                if (ballotIds.size() == 0) {//没有选中投票选项
                    if (host != null) {
                        host.onHide();
                    }
                    ToastUtil.show(getContext(), "请先选定投票项", Toast.LENGTH_SHORT);
                } else {
                    // anonVote 0 submits straight away behind a progress dialog; any other value
                    // first asks for the voter's name and, if needed, phone.
                    int anonVote = eventModel.getAnonVote();//是否采用记名投票，0:无记名，1:记名
                    if (anonVote == 0) {
                        progressDialog = new ProgressDialogBuilder(getContext())
                            .setTitle("正在投票").show();
                        presenter.submitSignUp(eventModel.getId(), ballotIds);
                    } else {
                        // The inputs are prefilled from the model's stored vote name and phone
                        // when those are not blank.
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ballot_input, null);
                        EditText nameInput = (EditText) view.findViewById(R.id.name_input);
                        EditText phoneInput = (EditText) view.findViewById(R.id.phone_input);
                        if (!StringUtil.isBlank(eventModel.getVoteUsername())) {
                            nameInput.setText(eventModel.getVoteUsername());
                        }
                        if (!StringUtil.isBlank(eventModel.getVoteTelephone())) {
                            phoneInput.setText(eventModel.getVoteTelephone());
                        }
                        String title;
                        // isNeedBind decides whether the phone field is shown and which title is
                        // used.
                        if (eventModel.isNeedBind()) {
                            title = "记名投票，需填写姓名和手机";
                            view.findViewById(R.id.phone_input_wrapper).setVisibility(View.VISIBLE);
                        } else {
                            title = "记名投票，需填写姓名";
                            view.findViewById(R.id.phone_input_wrapper).setVisibility(View.GONE);
                        }
                        // The dialog cannot be dismissed by back or outside touch;
                        // SignUpConfirmListener gets the two inputs and the ids to submit, and
                        // DismissDialogListener handles cancel.
                        new SmartDialogBuilder(getContext()).setTitle(title).setContentView(view,false)
                                .setPositiveTextId(R.string.dialog_positive_commit).setNegativeTextId(R.string.dialog_negative_cancel).setCancelable(false)
                                .setPositiveListener(new SignUpConfirmListener(this, nameInput, phoneInput, ballotIds)).setNegativeListener(new DismissDialogListener(this))
                                .show();
                    }
                }
            } else {
                // signupStatus 7 completes the pre-sign-up through the presenter instead of
                // opening the form; success arrives in onPreSignUpFinished.
                if (eventModel.getUserStatus().getSignupStatus() == 7) {
                    presenter.finishPreSignUp(eventModel.getId());
                } else if (eventModel.getPayPath() == 5) {//多档计费
                    // Two or more tiers open the picker popup, which continues in execute. With
                    // exactly one tier the form opens with that tier's extras, and with none (shown
                    // free) without a tier.
                    if (eventModel.getActivityCharges() != null && eventModel.getActivityCharges().size() > 1) {
                        // The popup needs the host's content view as its anchor, so without a host
                        // nothing is shown and the window stays undimmed.
                        if (host != null) {
                            rationPopup.showAsDropDown(host.getContentView());
                            setWindowAlpha(0.5f);
                        }
                    } else {
                        // The single-tier and no-tier cases use the event's own sign-up limit.
                        Intent intent = buildSignUpIntent(eventModel.getSignUpLimit());
                        if (eventModel.getActivityCharges() != null && eventModel.getActivityCharges().size() == 1) {
                            putRationExtras(intent, eventModel.getActivityCharges().get(0));
                        }
                        // 预报名活动先弹出预报名提示
                        if (1 == eventModel.getRecFlag()) {
                            showPreSignUpDialog(intent, eventModel.getPayPath());
                        } else {
                            startActivityForResult(intent, 102);
                        }
                    }
                } else {
                    // Events whose payPath is not 5 always use the event-level limit and cost.
                    Intent intent = buildSignUpIntent(eventModel.getSignUpLimit());
                    // 预报名活动先弹出预报名提示
                    if (1 == eventModel.getRecFlag()) {
                        showPreSignUpDialog(intent, eventModel.getPayPath());
                    } else {//不需要预报名，直接进入到填写表单页面
                        startActivityForResult(intent, 102);
                    }
                }
            }
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims the page behind the tier popup, and
     * 1 restores it in onDismiss. Does nothing when detached.
     */
    private void setWindowAlpha(float f) {
        if (getActivity() == null) {
            return;
        }
        // The window attributes must be set again with setAttributes for the new alpha to take
        // effect.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * The positive button opens the organiser's page through OpenOrganizerClickListener; the
     * negative button just closes.
     */
    private void showNoPermissionDialog() {
        new SmartDialogBuilder(getContext())
                .setTitle("很抱歉，你没有权限报名")
                .setMessage("根据主办方要求，仅限组织会员报名参加")
                .setNegativeText("关闭").setPositiveText("查看组织号")
                .setPositiveListener(new OpenOrganizerClickListener(this))
                .show();
    }

    // 根据是否收费展示不同的预报名提示
    public void showPreSignUpDialog(Intent intent, int payPath) {
        // Message choice depends only on PayStatusUtils.isClosedStatus(payPath); the first variant
        // adds an extra sentence to the second.
        String message;
        if (PayStatusUtils.isClosedStatus(payPath)) {
            message = "快来预报名，提前填写表单信息\n抢福利快人一步，没抢到会退款哦";
        } else {
            message = "快来预报名，提前填写表单信息\n抢福利快人一步";
        }
        // The text goes both into the custom content view and into setMessage, while the title is
        // hidden.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pre_sign_up, null, false);
        ((TextView) v.findViewById(R.id.content)).setText(message);
        // Only the positive button starts the prepared intent, through StartActivityClickListener;
        // cancelling discards it.
        new SmartDialogBuilder(getContext())
                .setContentView(v,false).setTitleVisible(false)
                .setMessage(message)
                .setNegativeText("取消")
                .setPositiveText("去填写").setPositiveListener(new StartActivityClickListener(this, intent))
                .show();
    }

    /**
     * Shown after a successful form result for recFlag 2 or 3. It reads the GroupAssistInfo that
     * the form returns and fills a summary card with the user's avatar, name, points, rank and
     * rule text.
     */
    private void showAskHelpDialog(Intent intent) {
        if (intent == null) {
            return;
        }
        // Without the extra, or without a result intent at all, no dialog appears.
        GroupAssistInfo assistInfo = (GroupAssistInfo) intent.getSerializableExtra("INTENT_GROUP_ASSIST_INFO");
        if (assistInfo == null) {
            return;
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ask_help_for_group_assist, null);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView popularityValue = (TextView) view.findViewById(R.id.popularity_value);
        TextView rank = (TextView) view.findViewById(R.id.rank);
        TextView rule = (TextView) view.findViewById(R.id.rule);

        // The avatar and name come from the locally cached account, not from the result intent.
        PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
        ImageLoader.getInstance().displayImage(personInfo.getHeadPhoto(), avatar, ImageUtils.avatarOptions());
        String fullName = personInfo.getShowName();
        if (fullName != null) {
            // Names longer than 4 characters become the first 3 plus "...", e.g. "ABCDE" becomes
            // "ABC..."; a 4-character name is kept whole.
            String showName = fullName.length() > 4 ? fullName.substring(0, 3) + "..." : fullName;
            name.setText(showName);
        }
        String str = "人气值 " + assistInfo.getPoints();
        SpannableString style = new SpannableString(str);
        // The prefix is 4 characters including the space, so colouring from index 4 covers exactly
        // the points value.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.secondary_orange)), 4, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        popularityValue.setText(style);
        // Here the prefix is 3 characters, so the colour starts at index 3 and covers the rank
        // value.
        String str1 = "排名 " + assistInfo.getRank();
        SpannableString style1 = new SpannableString(str1);
        style1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.secondary_orange)), 3, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        rank.setText(style1);
        if (eventModel.getRecFlag() == 2) {//抽奖
            String str2 = "福利活动截止时，名列前 " + assistInfo.getAwardCount() + " 就可获得";
            SpannableString style2 = new SpannableString(str2);
            // The highlight runs from the end of the fixed prefix over the award count's decimal
            // digits, e.g. 10 prizes colour two characters.
            int startIndex = "福利活动截止时，名列前 ".length();
            int endIndex = startIndex + String.valueOf(assistInfo.getAwardCount()).length();
            style2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                    R.color.secondary_orange)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            rule.setText(style2);
        } else if (eventModel.getRecFlag() == 3) {//人气榜
            // The threshold is highlighted the same way; the text after it stays uncoloured.
            String str2 = "人气值到达" + assistInfo.getThresholdPoint() + "，即可参与抽奖；\n人气越高，中奖概率越大哦！";
            SpannableString style2 = new SpannableString(str2);
            int startIndex = "人气值到达".length();
            int endIndex = startIndex + String.valueOf(assistInfo.getThresholdPoint()).length();
            style2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                    R.color.secondary_orange)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            rule.setText(style2);
        }
        // The dialog closes only through its buttons; the positive one goes to the rank page via
        // FooterOpenRankClickListener.
        new SmartDialogBuilder(getContext()).setTitleVisible(false).setContentView(view,false).setCanceledOnTouchOutside(false)
                .setNegativeText(getResources().getString(R.string.dialog_negative_cancel))
                .setPositiveText("邀好友助力").setPositiveListener(new FooterOpenRankClickListener(this))
                .show();
    }

    /**
     * Handles results by request code: 102 from the sign-up form, 103 from payment, 101 with a
     * page reload. Other codes and non-OK results change nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    // recFlag 2 and 3 show the help-request dialog after sign-up; other events
                    // tell the host to show again (onShow). Both paths reload the page.
                    if (2 == eventModel.getRecFlag()
                            || 3 == eventModel.getRecFlag()) {//抽奖和人气活动，报名成功后弹出邀请助力对话框
                        showAskHelpDialog(data);
                    } else {
                        if (host != null) {
                            host.onShow();
                        }
                    }
                    refreshHostPage();
                }
                break;
            // A finished payment only calls onShow; the reload is left to the host.
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    if (host != null) {
                        host.onShow();
                    }
                }
                break;

            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    refreshHostPage();
                }
                break;

            default:
                break;
        }

        // super is called for every code, so nested fragments and the base class still receive the
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The id list has to match the listeners the view binder attaches, since clicks reach this
     * method only through those listeners.
     */
    @OnClick({R.id.owned_do_edit_wrapper, R.id.owned_go2signup_wrapper, R.id.owned_signup_state_wrapper,
            R.id.charged_owned_do_edit_wrapper, R.id.charged_owned_go2signup, R.id.charged_owned_signup_state_wrapper,
            R.id.visitor_tosign_wrapper, R.id.footer_visitor_signup_state_wrapper, R.id.footer_visitor_check_my_rank_wrapper,
            R.id.visitor_tosign_charged, R.id.charged_footer_visitor_signup_state_wrapper, R.id.ballot_do_edit_wrapper,
            R.id.footer_visitor_certification_wrapper, R.id.charged_footer_visitor_certification_wrapper,
            R.id.canvass_text, R.id.ballot_now_text})
    public void handleUserClick(View view) {
        // Each case reads eventModel directly, so clicks assume a model is present.
        Intent intent;
        switch (view.getId()) {
            case R.id.ballot_do_edit_wrapper:
            case R.id.owned_do_edit_wrapper://主办方编辑活动
            case R.id.charged_owned_do_edit_wrapper:
                // The edit checks run in order: special category, cancelled status and sceneId
                // 99999 block editing with a toast before any editor is chosen by actCat.
                if (eventModel.getActCat() == 4) {// 特殊类型，网页端编辑
                    ToastUtil.show(getContext(), "特殊类型活动，去网页端编辑", Toast.LENGTH_SHORT);
                } else if (eventModel.getStatus() == 4) {//活动取消
                    ToastUtil.show(getContext(), "活动已取消，不支持编辑", Toast.LENGTH_SHORT);
                } else if (eventModel.getSceneId() == 99999) {//新手活动
                    ToastUtil.show(getContext(), "新手活动，不支持编辑", Toast.LENGTH_SHORT);
                } else if (eventModel.getActCat() == 2) {
                    StatisticActivity.startByEventId(getActivity(), eventModel.getId());
                } else if (eventModel.getActCat() == 6) {
                    StatisticInfoActivity.startByEventId(getActivity(), eventModel.getId());
                } else if (eventModel.getActCat() == 8) {
                    SurveyActivity.launchWithEventId(getActivity(), eventModel.getId());
                } else if (eventModel.getActCat() == 9) {//签到
                    NewSignInActivity.startWithEventId(getActivity(), eventModel.getId());
                } else if (eventModel.getActCat() == 3) {//投票
                    Intent ballotIntent = new Intent(getContext(), EventBallotActivity.class);
                    ballotIntent.putExtra("INTENT_MODE", 102);
                    ballotIntent.putExtra("INTENT_BALLOT_ID", eventModel.getId());
                    startActivity(ballotIntent);
                } else {
                    // Every other category opens PublishEventActivity with publish mode 1003 and
                    // the event id, with the recommend-template flag off.
                    intent = new Intent(getContext(), PublishEventActivity.class);
                    intent.putExtra("INTENT_PUBLISH_MODE", 1003);
                    intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                    intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
                    startActivity(intent);
                }

                break;
            // These three buttons all run the full sign-up logic in handleSignUpClick.
            case R.id.ballot_now_text:
            case R.id.owned_go2signup_wrapper:
            case R.id.visitor_tosign_wrapper:
                handleSignUpClick();
                break;
            case R.id.owned_signup_state_wrapper: //组织者取消报名
                showCancelSignUpDialog();
                break;
            case R.id.charged_owned_signup_state_wrapper://活动组织者取消报名 收费
                showCancelSignUpDialog();
                break;
            // The charged buttons bind to the TextViews themselves, so a click on the padding of a
            // surrounding wrapper does nothing.
            case R.id.charged_owned_go2signup://活动组织者支付报名费,付款
            case R.id.visitor_tosign_charged://游客支付报名费用/报名
                // signupStatus 6 opens payment with request code 103; status 0 or 7 goes through
                // handleSignUpClick, and any other status ignores the click.
                if (6 == eventModel.getUserStatus().getSignupStatus()) {
                    intent = new Intent(getContext(), BMBPayActivity.class);
                    intent.putExtra("BMB_EVENT_ID", eventModel.getId());
                    intent.putExtra("BMB_PAY_CALLED_BY", 2);
                    intent.putExtra("BMB_PAY_TYPE", 12);
                    intent.putExtra("BMB_PAY_PURPOSE", 18);
                    startActivityForResult(intent, 103);
                } else if (eventModel.getUserStatus().getSignupStatus() == 0
                        || 7 == eventModel.getUserStatus().getSignupStatus()) {
                    handleSignUpClick();
                }
                break;
            // Opens the rank page without auto-share; event type 0 is passed for recFlag 2 and 1
            // for recFlag 3, and other flags pass no type.
            case R.id.footer_visitor_check_my_rank_wrapper:
                intent = new Intent(getContext(), MyRankActivity.class);
                intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
                intent.putExtra("INTENT_NEED_AUTO_SHOW_SHARE", false);
                if (eventModel.getRecFlag() == 2) {//抽奖
                    intent.putExtra("INTENT_EVENT_TYPE", 0);
                } else if (eventModel.getRecFlag() == 3) {//人气榜
                    intent.putExtra("INTENT_EVENT_TYPE", 1);
                }
                startActivity(intent);
                break;
            case R.id.footer_visitor_certification_wrapper:
            case R.id.charged_footer_visitor_certification_wrapper:
                intent = new Intent(getContext(), CertificationActivity.class);
                intent.putExtra("INTENT_EVENT_ID", eventModel.getId());
                startActivity(intent);
                break;
            case R.id.footer_visitor_signup_state_wrapper://取消报名 未收费
                showCancelSignUpDialog();
                break;
            case R.id.charged_footer_visitor_signup_state_wrapper://收费之后取消报名
                showCancelSignUpDialog();
                break;
            // The tip is only closed here for ballot events (actCat 3); the canvass page opens in
            // any case.
            case R.id.canvass_text:
                if (eventModel != null
                        && eventModel.getActCat() == 3
                        && canvassTip != null
                        && canvassTip.isShowing()) {
                    canvassTip.dismiss();
                    canvassTip = null;
                }
                openCanvass();
                break;
        }
    }

    /**
     * Passes the title and id as extras in a Bundle.
     */
    private void openCanvass() {
        Intent intent = new Intent(getContext(), CanvassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EVENT_TITLE", eventModel.getTitle());
        bundle.putString("INTENT_EVENT_ID", eventModel.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Charged organisation events only get a notice that refunds are not supported; all others get
     * a list of three reasons whose selection SignUpOptionSelectListener handles.
     */
    private void showCancelSignUpDialog() {
        if (eventModel.isOrgActivity() && eventModel.getEventStatus().isNeedPay()) { // 是组织号活动，暂时不支持退款
            new SmartDialogBuilder(getContext())
                    .setMessage("组织号活动，暂不支持退款\n敬请期待")
                    .setPositiveText("确定")
                    .show();
        } else {
            // The items array is passed to the listener too, so it can look up the chosen text by
            // index.
            String[] items = new String[]{"信息填写错误想重报", "临时有事来不了", "其他原因"};
            new SmartDialogBuilder(getContext())
                    .setItems(items)
                    .setOnItemSelectListener(new SignUpOptionSelectListener(this, items))
                    .show();
        }
    }

    /**
     * Runs once from onCreateView after the footer is filled. It tries the canvass tip first, then
     * the canvass guide, and the guide is skipped if a tip now exists.
     */
    private void showOnboarding() {
        // 页面恢复时不显示引导
        if (restored || eventModel == null) {
            // Guides are not shown again when the page is restored or when there is no model.
            return;
        }

        showCanvassTip();
        showCanvassGuide();
    }

    /**
     * Creates the footer tip at most once: only for actCat 0 events whose model enables tips, when
     * the tip has not been shown before and none exists yet.
     */
    private void showCanvassTip() {
        if (0 == eventModel.getActCat()
                && eventModel.isTipControl()
                && !UserPrefs.getInstance().isFooterTipShown()
                && canvassTip == null) {
            // FooterCallbackListener receives the guide's callbacks for this fragment.
            canvassTip = new GuideManager(getActivity(),
                    new FooterCallbackListener(this),
                    2, null);
        }
    }

    /**
     * Asks the host to lay itself out again (prepareLayout); does nothing while detached.
     */
    final void notifyHostUpdate() {
        if (host != null) {
            host.prepareLayout();
        }
    }

    /**
     * For ballot events whose canvass guide has not been shown, the guide is attached once the
     * canvass icon is laid out.
     */
    private void showCanvassGuide() {
        if (eventModel.getActCat() == 3
                && !UserPrefs.getInstance().isEventCanvassGuideShown()
                && canvassTip == null) {
            // The icon must exist in the ballot footer of rootView; findViewById returns null
            // otherwise.
            final View icon = rootView.findViewById(R.id.canvass_icon);

            // The global layout listener waits until the icon has real size and position before
            // FooterTooltipLayoutListener places the tooltip.
            ViewTreeObserver vto = icon.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new FooterTooltipLayoutListener(this, icon));
        }
    }

    /**
     * Returns true only if it closed a showing tip on an actCat 0 event, so the caller can tell
     * whether the call used up the user's action.
     */
    public boolean dismissCanvassTip() {
        if (eventModel != null
                && eventModel.getActCat() == 0
                && canvassTip != null
                && canvassTip.isShowing()) {
            canvassTip.dismiss();
            canvassTip = null;

            return true;
        }
        return false;
    }
}
