/*
 * Shows an event's first authenticated organizer with avatar, name, activity and fan counts,
 * intro, an authentication badge, and follow and dial buttons. newInstance caches the detail
 * through bindDetail. onCreateInternal creates the follow presenter, createView inflates and binds
 * the layout, and onViewCreated fills the card once from the cached fields. The authentication
 * status read in fillOrgInfo then decides whether the button row shows, whether follow is enabled,
 * which badge appears and whether the intro shows. Follow state changes later through the
 * presenter callback or through the profile screen's result under request code 11.
 */
package com.jaltelin.baomingba.core.event.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ActivityOrganizationModel;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

/**
 * Event-detail card for the first authenticated activity organizer, with follow, dial, profile and
 * authentication-badge actions. It is also the view of its own FollowPresenter, which reports
 * follow results back through onUserFollowed and showFollowUserMessage.
 */
public class EventActivityOrgWidget extends EventComponent implements FollowView {

    /**
     * Created in onCreateInternal; followPublisher uses it, so it is only valid once that
     * lifecycle step has run.
     */
    private FollowPresenter mFollowPresenter;

    @Bind(R.id.user_name)
    TextView mUserName;

    @Bind(R.id.event_count)
    TextView mEventCount;

    @Bind(R.id.followers)
    TextView mFollowers;

    @Bind(R.id.user_img)
    ImageView mUserImg;

    @Bind(R.id.user_auth)
    ImageView mUserAuth;

    @Bind(R.id.activity_org_intro)
    TextView activityOrgIntro;

    @Bind(R.id.go_to_follow_wrapper)
    View goToFollowWrapper;

    @Bind(R.id.go_to_follow)
    TextView goToFollow;

    @Bind(R.id.follow_icon)
    ImageView follwIcon;

    @Bind(R.id.go_to_phone_wrapper)
    View goToPoneWrapper;

    @Bind(R.id.event_contact_img)
    ImageView eventContactImg;

    @Bind(R.id.go_to_phone)
    TextView goToPhone;

    @Bind(R.id.activity_org_button_wrapper)
    View activityOrgButtonWrapper;

    @Bind(R.id.activity_org_intro_wrapper)
    View activityOrgIntroWrapper;

    @Bind(R.id.user_wrapper)
    View mUserWapper;

    /**
     * Held so that click handlers can read the organizer user and the phone number long after
     * bindDetail returns.
     */
    private EventDetailModel mEventDetail;

    private List<ActivityOrganizationModel> mActivityOrgs;

    /**
     * Set only by fillOrgInfo, to the first list element; it stays null when the card is hidden
     * for organization events or an empty list.
     */
    private ActivityOrganizationModel mActivityOrg;

    private boolean mIsOrgActivity;

    private String mTelephone;

    /**
     * Null either when no organizer is shown or when the organizer has no status; null hides the
     * button row and leaves the badge as the layout defines it.
     */
    private AuthenticateStatus mAuthStatus;

    /**
     * bindDetail only caches values, so the detail must be bound before the view is created for
     * onViewCreated to display it.
     */
    public static EventActivityOrgWidget newInstance(EventDetailModel eventDetailModel) {

        EventActivityOrgWidget widget = new EventActivityOrgWidget();
        widget.bindDetail(eventDetailModel);
        return widget;
    }

    public void bindDetail(final EventDetailModel detail) {

        this.mEventDetail = detail;
        // May be null or empty; fillOrgInfo checks both cases before reading element 0.
        mActivityOrgs = mEventDetail.getAuthActivityOrganizers();
        mIsOrgActivity = mEventDetail.isOrgActivity();
        mTelephone = detail.getTelephone();
    }

    @Override
    void onCreateInternal() {

        super.onCreateInternal();
        // The presenter is built with this widget as its view, so follow results come back through
        // onUserFollowed and showFollowUserMessage.
        mFollowPresenter = new FollowPresenter(this);
        attachPresenter(mFollowPresenter);
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.widget_detail_activity_orgs, container, false);
        // Fills the @Bind fields and wires the @OnClick methods through the matching ViewBinder;
        // every field is null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewCreated() {

        refresh();
    }

    private void refresh() {
        fillOrgInfo();
    }

    private void fillOrgInfo() {
        // The card is filled only for a non-organization event that has at least one authenticated
        // organizer, for example isOrgActivity false with one entry; otherwise the whole user
        // wrapper is hidden.
        if (!mIsOrgActivity && mActivityOrgs != null && mActivityOrgs.size() > 0) {

            mActivityOrg = mActivityOrgs.get(0);
            ImageLoader.getInstance().displayImage(mActivityOrg.getCover(),
                    mUserImg, ImageUtils.headOptions());
            mUserName.setText(mActivityOrg.getOrgName());
            // Each count follows a fixed label, so an event count of 5 shows as the label plus "
            // 5".
            mEventCount.setText("活动 " + mActivityOrg.getEventCount());
            mFollowers.setText("粉丝 " + mActivityOrg.getFansCount());

            // A blank intro keeps the layout's own text, which updateAuthIcon reads to decide
            // whether the intro wrapper becomes visible.
            if (!StringUtil.isBlank(mActivityOrg.getIntro()))
                activityOrgIntro.setText(mActivityOrg.getIntro());

            // The status must be set before the three update calls, since each one reads
            // mAuthStatus; updateAuthIcon also runs after the intro text is set because it checks
            // that text.
            mAuthStatus = mActivityOrg.getAuthenticateStatus();
            updateButtonVisibility();
            updateFollowButton(mActivityOrg.isFollow());
            updateAuthIcon();

        }
        else {
            mUserWapper.setVisibility(View.GONE);
        }
    }

    private void updateButtonVisibility() {

        if (mAuthStatus == null) {
            activityOrgButtonWrapper.setVisibility(View.GONE);
        }
        else {
            activityOrgButtonWrapper.setVisibility(View.VISIBLE);
        }
    }

    private void updateFollowButton(boolean isFollow) {

        // Follow is disabled both when the organizer is already followed and when the card belongs
        // to the viewer. For example, isFollow false with isSameUser true still shows the dimmed
        // followed state.
        if (isFollow || (mAuthStatus != null && mAuthStatus.isSameUser())) {
            goToFollowWrapper.setClickable(false);
            // Alpha 0.3 dims the wrapper, and setClickable(false) stops it from receiving the
            // follow tap.
            goToFollowWrapper.setAlpha(0.3f);
            follwIcon.setVisibility(View.GONE);
            goToFollow.setText("已关注");
        }
        else {
            goToFollowWrapper.setClickable(true);
            goToFollowWrapper.setAlpha(1f);
            follwIcon.setVisibility(View.VISIBLE);
            goToFollow.setText("关注");
        }
    }

    private void updateAuthIcon() {

        // With a null status the badge image stays as the layout defines it.
        if (mAuthStatus != null) {
            // status 2: authenticated, status 1: waiting for review
            if (mAuthStatus.getAuthStatus() == 2) {
                // type 1: user, type 2: company, otherwise organization
                if (mAuthStatus.getAuthType() == 1)
                    mUserAuth.setImageResource(R.mipmap.auth_user1);
                else if (mAuthStatus.getAuthType() == 2)
                    mUserAuth.setImageResource(R.mipmap.auth_company1);
                else
                    mUserAuth.setImageResource(R.mipmap.auth_org1);

                // The intro wrapper is made visible only for status 2 with non-blank intro text;
                // in every other case it keeps the visibility set in the layout.
                if (!StringUtil.isBlank(activityOrgIntro.getText().toString())) {
                    activityOrgIntroWrapper.setVisibility(View.VISIBLE);
                }
            }
            else if (mAuthStatus.getAuthStatus() == 1)
                mUserAuth.setImageResource(R.mipmap.auth_wait);
            else
                mUserAuth.setImageResource(R.mipmap.auth_no);
        }
    }

    @OnClick(R.id.activity_org_intro_wrapper)
    public void goToEditPersonInfo() {

        // Only the viewer's own card opens the dialog; a tap on another organizer's intro does
        // nothing.
        if (mAuthStatus.isSameUser()) {

            SmartDialogBuilder builder = new SmartDialogBuilder(getContext())
                    .setTitle("温馨提醒")
                    .setShowNegative(true)
                    .setMessage("请前往“我”-“编辑”-“个人介绍”填写信息，信息会在活动详情名片中展示")
                    .setNegativeButton("我知道了")
                    .setPositiveButton("立即前往")
                    .setListener(new EditPersonInfoDialogListener(this));

            // Choosing the positive button is handled by EditPersonInfoDialogListener, which
            // receives this widget.
            builder.show();
        }
    }

    @OnClick(R.id.go_to_follow_wrapper)
    public void followPublisher() {
        // A logged-out user is sent to the login screen, and no follow request is made.
        if(UserPrefs.getInstance().isLoggedIn()){
            // The follow target is the event's organizer user taken from the detail, not the
            // organization shown on the card.
            EventDetailModel.OrganizerUserModel organizer = mEventDetail.getOrganizerUser();
            if (organizer != null) {
                mFollowPresenter.followUser(organizer.getUserId());
            }
        }else {
            LoginActivity.start(getActivity());
        }
    }

    @OnClick(R.id.user_wrapper)
    public void onUserWrapperClick() {
        // The wrapper tap performs the same action as the avatar tap.
        onPublisherClick();
    }

    @OnClick(R.id.user_img)
    public void onPublisherClick() {

        EventDetailModel.OrganizerUserModel organizer = mEventDetail.getOrganizerUser();
        if (organizer != null) {
            Intent intent = new Intent(getContext(), HomePageActivity.class);
            // The profile screen receives the organizer's user id under this extra key.
            intent.putExtra("INTENT_CONTENT_USER_ID", organizer.getUserId());
            // request code 11 is handled in onActivityResult
            startActivityForResult(intent, 11);
        }
    }

    @OnClick(R.id.user_auth)
    public void onUserAuthClick() {

        if (mAuthStatus != null) {

            // The status codes follow the meanings noted in updateAuthIcon: 1 means under review,
            // 2 means authenticated.
            int authStatus = mAuthStatus.getAuthStatus();
            int authFlag = mAuthStatus.getAuthFlag();
            int authId = mAuthStatus.getAuthId();
            boolean isSameUser = mAuthStatus.isSameUser();

            // Status 1 shows a toast whose wording depends on whether the card is the viewer's
            // own.
            if (authStatus == 1) {

                String content;
                if (!isSameUser)
                    content = "该主办方申请的认证正在审核";
                else
                    content = "您申请的认证正在审核";
                ToastUtil.show(getContext(), content, Toast.LENGTH_SHORT);
            }
            else if (authStatus == 2) {

                // Status 2 opens the authentication details, passing authId as an extra.
                Intent intent = new Intent(getContext(), AuthenticateDoneActivity.class);
                intent.putExtra("authId", authId);
                startActivity(intent);
            }
            else if (!isSameUser) {

                SmartDialogBuilder builder = new SmartDialogBuilder(getContext())
                        .setTitle("温馨提示")
                        .setShowNegative(false)
                        .setMessage("该主办方未在报名吧平台认证，请您注意风险防范")
                        .setPositiveButton("我知道了")
                        .setListener(new NoOpDialogListener(this));
                builder.show();
            }
        }
    }

    @OnClick(R.id.go_to_phone_wrapper)
    public void onDial() {

        // The telephony check comes first, so a device without phone support sees that toast even
        // when a number exists.
        if(!PhoneUtils.hasTelephony(getContext())){
            ToastUtil.show(getContext(), "此设备没有电话功能", Toast.LENGTH_SHORT);
        }
        else if (StringUtil.isBlank(mActivityOrg.getPhone()) && StringUtil.isBlank(mTelephone)) {
            ToastUtil.show(getContext(), "该主办方没有留下任何联系方式", Toast.LENGTH_SHORT);
        }
        else {
            // The organizer's phone takes priority over the event telephone. For example, a blank
            // organizer phone with an event telephone set dials the event telephone.
            String uri = "tel:" + (!StringUtil.isBlank(mActivityOrg.getPhone()) ? mActivityOrg.getPhone(): mTelephone);
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            // Any failure to start the dialer, such as no app that handles the intent, becomes a
            // failure toast.
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(getContext(), "拨打电话失败", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * followPublisher follows users only, so this callback and showFollowOrgError leave the card
     * unchanged.
     */
    @Override
    public void onOrgFollowed() {

    }

    @Override
    public void showFollowOrgError(NetworkResponse error) {

    }

    @Override
    public void onUserFollowed() {

        // The follow succeeded, so the button switches to the followed state without looking at
        // the response.
        updateFollowButton(true);
    }

    @Override
    public void showFollowUserMessage(String message) {

        // The toast always shows a fixed failure text; the message passed in is not displayed.
        ToastUtil.show(getContext(), "关注失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled here, and among those only request code 11; results
        // that are not OK go to the superclass.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 11) {
                // The profile screen reports the new follow state. A missing extra counts as
                // false, which enables the follow button again.
                updateFollowButton(data.getBooleanExtra("INTENT_DATA_FOLLOW_STATUS", false));
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
