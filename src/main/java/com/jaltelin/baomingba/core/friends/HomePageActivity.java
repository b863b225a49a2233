/*
 * Shows one user's home page, whose user id comes from the launching intent. The page has a
 * zoomable cover header, rebuilt info, photo-wall and event-count headers, and a paged list of
 * that user's events. Loading goes through HomepagePresenter, which reports back through the show*
 * callbacks. Two flags make the spinner stop only once both the profile load and the events load
 * have finished. Follow and unfollow update both the button and a follow status; on back press
 * that status is compared with the state seen at the first bind, so a change can be returned to
 * the caller. On the viewer's own page, a new cover runs from the image picker to a crop (request
 * 105), then a token fetch, then an UploadTask.
 */
package com.jaltelin.baomingba.core.friends;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.ImageManageListener;
import com.jaltelin.baomingba.component.PullToZoomListViewEx;
import com.jaltelin.baomingba.component.customView.LoadBeginListener;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.account.PersonInfoActivity;
import com.jaltelin.baomingba.core.contacts.orgVip.JoinOrgVipActivity;
import com.jaltelin.baomingba.core.contacts.orgVip.OrgVipListActivity;
import com.jaltelin.baomingba.core.event.component.EventPhotosWallWidget;
import com.jaltelin.baomingba.core.event.component.PhotosWallAction;
import com.jaltelin.baomingba.core.fans.FansActivity;
import com.jaltelin.baomingba.core.fans.FollowListActivity;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.core.model.ProfileUpdatedEvent;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.ContactFriendModel.FriendSource;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.model.HomepageProfileModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.upload.UploadTask;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePageActivity extends BMBBaseActivity
        implements View.OnClickListener,
        ImageManageListener, LoadBeginListener, ImagePickListener, PhotosWallAction, HomepageView, AuthenticationView {

    /**
     * Filled in by ButterKnife.bind in onCreate. These fields stay null until then.
     */
    @Bind(R.id.list)
    PullToZoomListViewEx mList;
    @Bind(R.id.follow)
    View mFollowWrapper;
    @Bind(R.id.follow_icon)
    ImageView mFollowIcon;
    @Bind(R.id.follow_text)
    TextView mFollowText;
    @Bind(R.id.loading)
    ImageView mLoadingIcon;

    private ImagePickerManager imagePicker;
    private HomepagePresenter presenter;
    private HomepageHeaderView headerView;
    private HomepageEventAdapter adapter;

    /**
     * Created in uploadCover and dismissed in submitCover when no photo tag is known. It is only
     * valid after an upload has started.
     */
    ProgressDialog loadingDialog;

    private String userId;
    /**
     * Set from the profile in bindProfile. submitCover refuses to upload while it is blank, so a
     * cover upload needs a loaded profile.
     */
    private String photoTag;
    /**
     * Paging cursor taken from the last event of the latest non-empty batch. onLoadBegin passes it
     * to loadMoreEvents.
     */
    private String anchor;
    private int sourceType;
    /**
     * List index passed in by the caller, -1 when absent. It is sent back unchanged in
     * onBackPressed so the caller can update that row.
     */
    private int listPosition;

    /**
     * initialFollow holds the follow state from the first profile bind. followStatus holds the
     * current one. onBackPressed returns a result only when the two differ.
     */
    private boolean initialFollow;
    private boolean followStatus;

    /**
     * Last alpha value given to the toolbar. setFollowButtonState passes it back to
     * updateTitleAlpha so the new button colours match the current scroll position.
     */
    float headerAlpha;

    /**
     * Makes sure the empty footer is added at most once, even if both showEvents branches or
     * repeated loads call showEmptyView.
     */
    boolean emptyShown = false;

    /**
     * profileLoading and eventsLoading are both set by loadData and each is cleared by its own
     * callback. The spinner stops only when both are false. Photo-wall callbacks are ignored while
     * either is true.
     */
    private boolean profileLoading;
    private boolean eventsLoading;

    private RotateAnimation rotateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a blank user id the activity finishes before inflating anything. The later null
        // check in onSaveInstanceState covers imagePicker never being created.
        userId = getIntent().getStringExtra("INTENT_CONTENT_USER_ID");
        sourceType = getIntent().getIntExtra("HomePageActivity.source", FriendSource.Homepage.getValue());
        listPosition = getIntent().getIntExtra("INTENT_DATA_LIST_POSITION", -1);

        if (StringUtil.isBlank(userId)) {
            finish();
            return;
        }

        setSupportTranslucentStatusBar();
        setContentView(R.layout.activity_home_page);
        enableStatusBarTint(ContextCompat.getColor(this, R.color.status_bar_color), 0f);

        // With a translucent status bar the toolbar would sit under it, so it is pushed down by
        // the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // layout needs to adapt status bar height
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getToolbar().getLayoutParams();
            params.topMargin = DensityUtils.getStatusBarHeight(this);
            getToolbar().setLayoutParams(params);
        }

        ButterKnife.bind(this);
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.loading_rorate);
        mFollowWrapper.setOnClickListener(this);
        imagePicker = new ImagePickerManager(this, this, savedInstanceState);

        presenter = new HomepagePresenter(this);
        setPresenter(presenter);

        // A logged-out user is sent to login with request 101. onActivityResult then loads the
        // data, or finishes if login still did not happen.
        if (UserPrefs.getInstance().isLoggedIn()) {
            showLoadingView(R.id.list);
            loadData();
        } else {
            NavigationUtils.openLoginForResult(this, 101);
        }

        // The navigation icon is tinted white at first, for the dark cover. updateTitleAlpha later
        // switches its tint and alpha as the page scrolls.
        navigationIcon = getToolbar().getNavigationIcon();

        if (navigationIcon != null) {
            navigationIcon.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        }

        setupHeader();
        setupAdapter();
        setupListeners();

        mList.setLoadMoreHandler(this);
        mList.setRefreshDelegate(this);
        // Registration with EventBus is what lets onEvent receive NamedFlag posts. onDestroy
        // unregisters it.
        mList.setRefreshOffset(20);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (imagePicker != null) {
            imagePicker.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Both flags must be set before the requests start, so that whichever callback arrives first
     * leaves the spinner running for the other.
     */
    private void loadData() {
        profileLoading = true;
        eventsLoading = true;
        mLoadingIcon.startAnimation(rotateAnimation);

        presenter.loadProfile(userId);
        presenter.loadEvents(userId);
    }

    private void setupHeader() {
        headerView = new HomepageHeaderView(this);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        headerView.setDelegate(this);
        mList.setZoomView(headerView);

        // The header keeps a 4:3 shape at full screen width. For example, a 1080 px wide screen
        // gives 1080 / 4 * 3 = 810 px of height.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(SharedState.screenWidth, (int)((SharedState.screenWidth / 4f) * 3));
        mList.setHeaderLayoutParams(lp);
    }

    private void setupAdapter() {
        adapter = new HomepageEventAdapter(this);
        mList.setAdapter(adapter);
    }

    private Drawable navigationIcon;
    private void setupListeners() {
        mList.setExtraListener(new ToolbarScrollListener(this));
    }

    /**
     * Alpha above 0.5 uses the toolbar text colour and fades in as 255 * (alpha * 2 - 1); for
     * example, 0.75 gives 127. Alpha at or below 0.5 uses white and fades out as 255 * (1 - alpha
     * * 2); for example, 0.25 gives 127. So the icons are invisible exactly at 0.5 and the colour
     * switch is hidden. Values are clamped to the range 0 to 1 first. The hasFollow field must
     * already be set, because it decides whether the follow button takes part in the fade.
     */
    void updateTitleAlpha(float alpha) {
        if (alpha > 0.5f) {
            if (alpha > 1.0f) alpha = 1.0f;
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_text_color), PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha((int)(255 * (alpha * 2 - 1)));
            if (hasFollow) {
                mFollowIcon.setAlpha((int) (255 * (alpha * 2 - 1)));
                mFollowText.setTextColor(Color.argb((int) (255 * (alpha * 2 - 1)), 0x55, 0x55, 0x55));
            }
        } else {
            if (alpha < 0f) alpha = 0f;
            navigationIcon.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha((int)(255 * (1 - alpha * 2)));
            if (hasFollow) {
                mFollowIcon.setAlpha((int)(255 * (1 - alpha * 2)));
                mFollowText.setTextColor(Color.argb((int) (255 * (1 - alpha * 2)), 0xFF, 0xFF, 0xFF));
            }
        }

        // When not following, the orange background with a white label and a fully opaque icon is
        // kept whatever the scroll position.
        if (hasFollow) {
            if (alpha > 0.5f) {
                mFollowWrapper.setBackground(getResources().getDrawable(R.drawable.btn_bkg_unfollow));
            } else {
                mFollowWrapper.setBackground(getResources().getDrawable(R.drawable.btn_bkg_unfollow_white));
            }
        } else {
            mFollowText.setTextColor(0xFFFFFFFF);
            mFollowIcon.setAlpha(255);
            mFollowWrapper.setBackground(getResources().getDrawable(R.drawable.btn_bkg_orange));
        }
    }

    /**
     * EventBus callback; updates the comment count of the event whose id the flag carries.
     */
    public void onEvent(NamedFlag flag) {
        adapter.updateCommentCount(flag.getEventId(), flag.isCommentAdded());
    }

    @Override
    public void showEvents(boolean success, List<HomepageEventModel> data, String errMsg) {
        // The spinner is hidden here with GONE only if the profile load has already finished.
        eventsLoading = false;
        if (!eventsLoading && !profileLoading) {
            mLoadingIcon.clearAnimation();
            mLoadingIcon.setVisibility(View.GONE);
        }

        if (success) {
            // A successful empty first page shows the empty footer rather than clearing the
            // adapter.
            if (data.size() > 0) {
                anchor = data.get(data.size() - 1).getAnchor();

                adapter.resetData(data);
                adapter.notifyDataSetChanged();
            }
            else {
                showEmptyView();
            }

            // Fewer than ten items in the first page passes false. For example, a batch of 7 gives
            // false and a batch of 10 gives true.
            mList.setLoadComplete(success && data.size() >= 10);
        } else {
            ToastUtil.show(this, errMsg, Toast.LENGTH_SHORT);
            showEmptyView();
            mList.onRefreshComplete();
        }

        dismissLoadingView();
    }

    /**
     * Margins and image size are fractions of the screen. For example, a 1920 px tall and 1080 px
     * wide screen gives a 153 px top margin (1920 * 8 / 100, truncated), a 96 px bottom margin and
     * a 432 px square image.
     */
    private void showEmptyView() {
        if (!emptyShown) {
            emptyShown = true;
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_homepage, null, false);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ((LinearLayout)emptyView.findViewById(R.id.title)).getLayoutParams();
            lp.setMargins(0, SharedState.screenHeight * 8 / 100, 0, SharedState.screenHeight * 5 / 100);
            ((ImageView)emptyView.findViewById(R.id.empty_img)).setLayoutParams(new LinearLayout.LayoutParams(SharedState.screenWidth * 4 / 10, SharedState.screenWidth * 4 / 10));
            mList.addFooterView(emptyView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The image picker gets the permission result first. The base class sees it only when the
        // picker does not handle it.
        if (!imagePicker.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showMoreEvents(boolean success, List<HomepageEventModel> data, String errMsg) {
        if (success) {
            // An empty batch keeps the previous anchor, so the next load-more asks from the same
            // cursor.
            if (data.size() > 0) {
                anchor = data.get(data.size() - 1).getAnchor();
            }

            adapter.appendData(data);
            adapter.notifyDataSetChanged();
            mList.setLoadComplete(data.size() >= 10);
        } else {
            ToastUtil.show(this, errMsg, Toast.LENGTH_SHORT);
            mList.onRefreshComplete();
        }

        dismissLoadingView();
    }

    @Override
    public void showProfile(boolean success, HomepageProfileModel data, String errMsg) {
        // The spinner is hidden here with INVISIBLE only if the events load has already finished.
        profileLoading = false;
        if (!eventsLoading && !profileLoading) {
            mLoadingIcon.clearAnimation();
            mLoadingIcon.setVisibility(View.INVISIBLE);
        }

        if (success && data != null) {
            bindProfile(data);
            adapter.setProfile(data, isSelf);

            // When launched with request code 1005 in the extras, each successful profile load
            // sets a result with the user id, avatar and nickname. The latest load wins.
            if (getIntent().getIntExtra("REQUEST_CODE_STRING", 0) == 1005) {
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                intent.putExtra("bmbAvatar", data.getHeadPhoto());
                intent.putExtra("bmbNickname", data.getUsername());
                setResult(RESULT_OK, intent);
            }
        } else {
            ToastUtil.show(this, errMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showCoverResult(boolean success, String errMsg) {
        if (success) {
            ToastUtil.show(this, "更换封面成功", Toast.LENGTH_SHORT);
            // After a cover change, only the profile is reloaded, so the header picks up the new
            // cover while the event list stays as it is.
            presenter.loadProfile(userId);
        }
        else {
            ToastUtil.show(this, errMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showFollowResult(boolean success) {
        // Both follow fields are set before setFollowButtonState, because it ends in
        // updateTitleAlpha, which reads the hasFollow field. A failed request changes nothing.
        if (success) {
            hasFollow = true;
            followStatus = true;
            setFollowButtonState(true, true);
        }
    }

    @Override
    public void showUnfollowResult(boolean success) {
        if (success) {
            hasFollow = false;
            followStatus = false;
            setFollowButtonState(true, false);
        }
    }

    @Override
    public void showAuthenticationResult(boolean success, String errMsg) {
        if (success) {
            ToastUtil.show(this, "保存成功", Toast.LENGTH_SHORT);
            // A successful save reloads the profile. bindUserInfo then rebuilds the info header,
            // which also leaves edit mode. On failure, the edit button disabled in toggleEditMode
            // is made clickable again.
            presenter.loadProfile(userId);
        }
        else {
            editUserInfoView.setClickable(true);
            ToastUtil.show(this, "保存失败：" + errMsg, Toast.LENGTH_SHORT);
        }
    }

    private boolean hasFollow;
    private boolean isSelf;
    private boolean isFans;
    /**
     * Stays true until the first bindProfile, so initialFollow records only the first state and
     * later reloads do not reset it.
     */
    private boolean firstBind = true;
    private View userInfoView;
    private View editUserInfoView;
    private TextView editUserInfoText;
    private TextView introText;
    private View telWrapper;
    private TextView telText;
    private View telIcon;
    private TextView addressText;
    private View orgVipWrapper;
    private EditText authIntroEdit;
    private EditText authTelephoneEdit;
    private EditText authAddressEdit;
    /**
     * Flipped by handleAuthClick just before toggleEditMode. It means "now editing" when true and
     * "now saving" when false.
     */
    private boolean editing;
    private HomepageProfileModel profile;

    /**
     * isSelf compares the page's user id with the logged-in account. It must be set before the
     * header, button and photo-wall bindings below, since they branch on it.
     */
    private void bindProfile(HomepageProfileModel data) {
        isSelf = userId.equals(AccountManager.getInstance().getAccountInfo().getUserId());
        photoTag = data.getPhotoTag();
        hasFollow = data.isHasFollow();
        isFans = data.isFans();

        if (firstBind) {
            initialFollow = hasFollow;
            followStatus = hasFollow;
            firstBind = false;
        }

        updateFollowButton(data);
        headerView.setData(data);
        bindUserInfo(data);
        bindPhotoWall(data);

        // The event-count header is added only when the count is positive. With a zero count, the
        // header from an earlier load is neither removed nor updated.
        if (data.getActivityCount() > 0) {
            bindEventCount(data);
        }
    }

    /**
     * A new widget is built on each call and the old one is removed first, so reloads do not stack
     * headers. It is added to the list only when visible. For the viewer's own page with no
     * photos, a single default photo is shown with a count of 0 so there is still something to
     * tap.
     */
    private void bindPhotoWall(HomepageProfileModel data) {
        if (photosWallWidget != null) {
            mList.removeHeaderView(photosWallWidget);
        }
        photosWallWidget = new EventPhotosWallWidget(this);
        photosWallWidget.setDelegate(this);

        if (data.getPhotoWallCount() == 0) {
            if (isSelf) {
                if (!StringUtil.isBlank(data.getDefPhotoWall())) {
                    List<EventGalleryPhotoModel> fakeData = new ArrayList<>();
                    fakeData.add(EventGalleryPhotoModel.createPhotoModel(data.getDefPhotoWall()));
                    photosWallWidget.setVisibility(View.VISIBLE);
                    photosWallWidget.setCountText(0);
                    photosWallWidget.setPrefix(data.getPhotoWallPrefix());
                    photosWallWidget.setProps(fakeData);
                }
                else {
                    photosWallWidget.setVisibility(View.GONE);
                }
            }
            else {
                photosWallWidget.setVisibility(View.GONE);
            }
        }
        else {
            photosWallWidget.setVisibility(View.VISIBLE);
            photosWallWidget.setCountText(data.getPhotoWallCount());
            photosWallWidget.setPrefix(data.getPhotoWallPrefix());
            photosWallWidget.setProps(data.getPhotoWalls());
        }
        if (photosWallWidget.getVisibility() != View.GONE) {
            mList.addHeaderView(photosWallWidget);
        }
    }

    /**
     * The info header is re-inflated on every profile load after removing the previous one. Every
     * view field below is replaced, and editing is reset to false.
     */
    private void bindUserInfo(HomepageProfileModel data) {
        if (userInfoView != null) {
            mList.removeHeaderView(userInfoView);
        }
        userInfoView = LayoutInflater.from(this).inflate(R.layout.homepage_user_info, null, false);
        editUserInfoView = userInfoView.findViewById(R.id.edit_user_info);
        telWrapper = userInfoView.findViewById(R.id.tel_wrapper);
        editUserInfoText = (TextView) userInfoView.findViewById(R.id.edit_user_info_text);
        introText = (TextView) userInfoView.findViewById(R.id.intro_text);
        telText = (TextView) userInfoView.findViewById(R.id.tel_text);
        telIcon = userInfoView.findViewById(R.id.tel_img);
        addressText = (TextView) userInfoView.findViewById(R.id.address_text);
        authIntroEdit = (EditText) userInfoView.findViewById(R.id.auth_intro);
        authTelephoneEdit = (EditText) userInfoView.findViewById(R.id.auth_telephone);
        authAddressEdit = (EditText) userInfoView.findViewById(R.id.auth_address);
        orgVipWrapper = userInfoView.findViewById(R.id.org_vip_wrapper);

        introText.setText(data.getAuthIntro());
        telText.setText(data.getAuthTelephone());
        addressText.setText(data.getAuthAddress());
        profile = data;

        editing = false;
        if (isSelf) {
            editUserInfoView.setVisibility(View.VISIBLE);
            editUserInfoView.setOnClickListener(this);
        }
        // The phone row becomes clickable only when a phone number is set. The org-vip row is
        // always clickable.
        if (!StringUtil.isBlank(data.getAuthTelephone())) {
            telWrapper.setBackgroundResource(R.drawable.item_bkg);
            telWrapper.setOnClickListener(this);
        }
        orgVipWrapper.setBackgroundResource(R.drawable.item_bkg);
        orgVipWrapper.setOnClickListener(this);
        mList.addHeaderView(userInfoView);
    }

    /**
     * Entering edit mode swaps the text views for edit fields filled with the current values.
     * Leaving it reads the fields, with a null text treated as an empty string. If all three are
     * blank, it just swaps back without saving. If a non-blank phone number fails validation, it
     * shows a toast and sets editing back to true so the fields stay open. Otherwise it disables
     * the edit button and sends all three values to the presenter.
     */
    private void toggleEditMode() {
        if (editing) {
            introText.setVisibility(View.GONE);
            telIcon.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
            authIntroEdit.setVisibility(View.VISIBLE);
            authTelephoneEdit.setVisibility(View.VISIBLE);
            authAddressEdit.setVisibility(View.VISIBLE);

            authIntroEdit.setText(introText.getText());
            authTelephoneEdit.setText(telText.getText());
            authAddressEdit.setText(addressText.getText());
            editUserInfoText.setText("保存");
        } else {
            String introStr = authIntroEdit.getText() == null ? "" : authIntroEdit.getText().toString();
            String telephoneStr = authTelephoneEdit.getText() == null ? "" : authTelephoneEdit.getText().toString();
            String addressStr = authAddressEdit.getText() == null ? "" : authAddressEdit.getText().toString();

            if (StringUtil.isBlank(introStr) && StringUtil.isBlank(telephoneStr) && StringUtil.isBlank(addressStr)) {
                introText.setVisibility(View.VISIBLE);
                telIcon.setVisibility(View.VISIBLE);
                addressText.setVisibility(View.VISIBLE);
                authIntroEdit.setVisibility(View.GONE);
                authTelephoneEdit.setVisibility(View.GONE);
                authAddressEdit.setVisibility(View.GONE);
                editUserInfoText.setText("资料编辑");
            } else {
                if (!StringUtil.isBlank(telephoneStr) && !ValidateUtil.isPhoneOrTel(telephoneStr, false)) {
                    ToastUtil.show(this, "请填写正确的联系方式", Toast.LENGTH_SHORT);
                    editing = true;
                } else {
                    editUserInfoView.setClickable(false);
                    presenter.updateAuthentication(introStr, telephoneStr, addressStr);
                }
            }
        }
    }

    /**
     * actionType 1 comes from the edit button and 2 from the photo wall. Auth status 2 performs
     * the action. Status 1 shows a review-pending dialog and any other status shows a not-applied
     * dialog, each worded for the action. A null status does nothing.
     */
    private void handleAuthClick(int actionType) {
        AuthenticateStatus status = profile.getAuthenticateStatus();
        if (status != null) {
            int authStatus = status.getAuthStatus();
            if (authStatus == 1) {
                String description = "";
                if (actionType == 1) {
                    description = "您申请的认证正在审核，通过后才能编辑资料";
                } else if (actionType == 2) {
                    description = "您申请的认证正在审核，通过后才能上传照片墙";
                }

                new SmartDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setCancelable(false)
                        .setMessage(description)
                        .setPositiveButton("我知道了")
                        .setPositiveListener(new AuthPendingDialogListener(this))
                        .show();
            } else if (authStatus == 2) {
                if (actionType == 1) {
                    // editing is flipped before toggleEditMode, which reads it to decide between
                    // entering edit mode and saving.
                    editing = !editing;
                    toggleEditMode();
                } else if (actionType == 2) {
                    EventGalleryActivity.startUserGallery(this, userId, 1025);
                }
            } else {
                String description = "";
                if (actionType == 1) {
                    description = "您还未申请【认证会员】，认证通过后才能编辑资料";
                } else if (actionType == 2) {
                    description = "您还未申请【认证会员】，认证通过后才能上传照片墙";
                }

                new SmartDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setCancelable(false)
                        .setMessage(description)
                        .setNeutralButton("我知道了")
                        .show();
            }
        }
    }

    /**
     * The own page opens the member list. Another user's page opens the join page for that user
     * id.
     */
    private void openOrgVip() {
        if (isSelf) {
            startActivity(new Intent(this, OrgVipListActivity.class));
        } else {
            Intent intent = new Intent(this, JoinOrgVipActivity.class);
            intent.putExtra("INTENT_CONTENT_USER_ID", userId);
            startActivity(intent);
        }
    }

    /**
     * ACTION_DIAL only fills in the dialer and does not place the call. Starting it can still
     * throw, for example when no app handles the intent, so the failure becomes a toast.
     */
    private void dialTelephone() {
        if (!PhoneUtils.hasTelephony(this)) {
            ToastUtil.show(this, "此设备没有电话功能", Toast.LENGTH_SHORT);
        } else if (!StringUtil.isBlank(profile.getAuthTelephone())) {
            String url = "tel:" + profile.getAuthTelephone();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(this, "拨打电话失败", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(this, "该主办方没有留下任何联系方式", Toast.LENGTH_SHORT);
        }
    }

    private View eventHeaderView;
    /**
     * The count is formatted into a string resource and the header is re-inflated, after removing
     * the previous one so reloads add only one.
     */
    private void bindEventCount(HomepageProfileModel data) {
        if (eventHeaderView != null) {
            mList.removeHeaderView(eventHeaderView);
        }
        eventHeaderView = LayoutInflater.from(this).inflate(R.layout.homepage_event_header, null, false);
        ((TextView)eventHeaderView.findViewById(R.id.event_count)).setText(String.format(getString(R.string.homepage_event_count), data.getActivityCount()));

        mList.addHeaderView(eventHeaderView);
    }

    public void updateFollowButton(HomepageProfileModel data) {
        // The button is updated only once the profile load has finished. On the own page it is
        // hidden, otherwise it shows the follow state from the data.
        if (!profileLoading) {
            if (isSelf) {
                setFollowButtonState(false, false);
            }
            else if (data.isHasFollow()) {
                setFollowButtonState(true, true);
            }
            else {
                setFollowButtonState(true, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image picker gets the first chance at every result. Results it consumes skip the
        // request-code switch and the super call.
        if (imagePicker != null && imagePicker.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        switch (requestCode) {
            case 101:
                if (UserPrefs.getInstance().isLoggedIn()) {
                    loadData();
                } else {
                    finish();
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    presenter.loadProfile(userId);
                    EventBus.getDefault().post(new ProfileUpdatedEvent());
                }
                break;
            // After starting the cover upload from the cropped file, the 107 branch also reloads
            // the profile.
            case 105: {
                if (resultCode == RESULT_OK) {
                    uploadCover(Collections.singletonList(UrlUtils.addScheme(UrlUtils.SrcType.FILE, data.getStringExtra("IMAGE_DESTINATION_FILE"))));
                }
            }
            // falls through
            case 107:
                if (resultCode == RESULT_OK) {
                    presenter.loadProfile(userId);
                }
                break;
            case 1025:
                // Only result code 513 carries a changed photo wall. Its count and photo list are
                // applied to the existing widget without a reload.
                if (513 == resultCode) {
                    int count = data.getIntExtra("RESULT_INTENT_PHOTO_COUNT", 0);
                    List<EventGalleryPhotoModel> photos = data.getParcelableArrayListExtra("RESULT_INTENT_PHOTO_MODELS");
                    bindPhotoWallList(photos, count);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示关注按钮状态
     */
    private void setFollowButtonState(boolean visible, boolean hasFollow) {
        if (visible) {
            mFollowWrapper.setVisibility(View.VISIBLE);
            if (hasFollow) {
                mFollowWrapper.setBackground(getResources().getDrawable(R.drawable.btn_bkg_unfollow));
                mFollowIcon.setVisibility(View.GONE);
                if (isFans) {
                    mFollowText.setText(getString(R.string.homepage_follow_each_other));
                } else {
                    mFollowText.setText(getString(R.string.homepage_unfollow));
                }
            }
            else {
                mFollowIcon.setVisibility(View.VISIBLE);
                mFollowWrapper.setBackground(getResources().getDrawable(R.drawable.btn_bkg_orange));
                mFollowText.setText(getString(R.string.homepage_follow));
            }
            updateTitleAlpha(headerAlpha);
        }
        else {
            mFollowWrapper.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadBegin() {
        // Requests the next page from the stored anchor. showMoreEvents receives the result.
        presenter.loadMoreEvents(userId, anchor);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow) {
            // The request depends on the current follow state. The button changes only when
            // showFollowResult or showUnfollowResult reports success.
            if (hasFollow) {
                presenter.unfollow(userId);
            }
            else {
                presenter.follow(userId);
            }
        } else if (v.getId() == R.id.edit_user_info) {
            handleAuthClick(1);
        } else if (v.getId() == R.id.tel_wrapper) {
            dialTelephone();
        } else if (v.getId() == R.id.org_vip_wrapper) {
            openOrgVip();
        }
    }

    @Override
    public void onCoverClick() {
        // Opens the picker only on the own page. The chosen or captured image then comes back
        // through onImagePicked or onImageTaken.
        if (isSelf) {
            imagePicker.showSourceDialog(1);
        }
    }

    @Override
    public void onEditProfileClick() {
        if (isSelf) {
            Intent intent = new Intent(HomePageActivity.this, PersonInfoActivity.class);
            // Request 107 makes onActivityResult reload the profile after a successful edit.
            startActivityForResult(intent, 107);
        }
    }

    @Override
    public void onFollowingClick() {
        FollowListActivity.start(this, userId);
    }

    @Override
    public void onFansClick() {
        FansActivity.start(this, userId);
    }

    @Override
    public void showAuthenticateStatus(AuthenticateStatus status) {
        // The isSelf used here is the status's own same-user flag, not the field. Status 1 shows a
        // toast and status 2 opens the authenticated page with the auth id. Any other status shows
        // a warning dialog only for another user, and nothing on one's own page.
        if (status != null) {
            int authStatus = status.getAuthStatus();
            status.getAuthFlag();
            int authId = status.getAuthId();
            boolean isSelf = status.isSameUser();

            if (authStatus == 1) {
                String hint;
                if (isSelf) {
                    hint = "您申请的认证正在审核";
                } else {
                    hint = "该主办方申请的认证正在审核";
                }
                ToastUtil.show(this, hint, Toast.LENGTH_SHORT);
            } else if (authStatus == 2) {
                Intent intent = new Intent(HomePageActivity.this, AuthenticateDoneActivity.class);
                intent.putExtra("authId", authId);
                startActivity(intent);
            } else if (!isSelf) {
                new SmartDialogBuilder(this)
                        .setTitle("温馨提示")
                        .setCancelable(false)
                        .setMessage("该主办方未在报名吧平台认证，请您注意风险防范")
                        .setPositiveButton("我知道了")
                        .setPositiveListener(new UnauthenticatedDialogListener(this))
                        .show();
            }
        }
    }

    private void uploadCover(List<String> photos) {
        loadingDialog = new ProgressDialogBuilder(this).setTitle("正在上传封面").show();
        // The token is fetched on the io scheduler and delivered on the main thread, so the
        // callback can touch views and the dialog.
        HttpClient.getService().getQiniuPhotoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoverTokenCallback(this, photos));
    }

    void submitCover(String token, List<String> photos) {
        if (StringUtil.isBlank(photoTag)) {
            loadingDialog.dismiss();
            ToastUtil.show(this, "封面上传没有成功", Toast.LENGTH_SHORT);
        } else {
            // THREAD_POOL_EXECUTOR lets the upload run alongside other AsyncTasks instead of on
            // the default serial executor.
            new UploadTask(photos, photoTag, token,
                    new CoverUploadCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    void updateCover(String link) {
        presenter.updateCover(link);
    }

    @Override
    public void onPhotoSelected(int progress) {
        // Both photo-wall callbacks are ignored while a load is running, so they do not fight the
        // loading spinner over mLoadingIcon.
        if (!profileLoading && !eventsLoading) {
            if (progress > 0) {
                mFollowWrapper.setVisibility(View.INVISIBLE);
                mLoadingIcon.setVisibility(View.VISIBLE);
                final int w = mLoadingIcon.getWidth();
                final int h = mLoadingIcon.getHeight();
                // The spinner image is rotated around its centre by progress degrees. For example,
                // a 48 px icon pivots at 24, 24, and a progress of 90 turns it a quarter turn. The
                // follow button is hidden meanwhile.
                mLoadingIcon.setPivotX(w / 2);
                mLoadingIcon.setPivotY(h / 2);
                mLoadingIcon.setRotation(progress);
            } else {
                if (!isSelf) {
                    mFollowWrapper.setVisibility(View.VISIBLE);
                }
                mLoadingIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDeleteVisibilityChanged(boolean delete) {
        if (!profileLoading && !eventsLoading) {
            // When delete is false, the follow button comes back for other users' pages and the
            // spinner is hidden. When delete is true, both profile and events are reloaded.
            if (!delete) {
                if (!isSelf) {
                    mFollowWrapper.setVisibility(View.VISIBLE);
                }
                mLoadingIcon.setVisibility(View.INVISIBLE);
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only if the follow state changed since the first bind and the page is
        // not the viewer's own. It carries the list position and the new state.
        if (followStatus != initialFollow) {
            if (!isSelf) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_DATA_LIST_POSITION", listPosition);
                intent.putExtra("INTENT_DATA_FOLLOW_STATUS", followStatus);
                setResult(RESULT_OK, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onImageTaken(String path) {
        // Both picker paths end in the crop request 105 that onActivityResult handles.
        ImageUtils.pickAndCropAvatar(this, path, 1, 1, 105);
    }

    @Override
    public void onImagePicked(List<String> data) {
        // Only the first picked path is used. A null or empty list is ignored.
        if (data != null && data.size() > 0) {
            ImageUtils.pickAndCropAvatar(this, data.get(0), 1, 1, 105);
        }
    }

    @Override
    public void onAction() {
        handleAuthClick(2);
    }

    private EventPhotosWallWidget photosWallWidget;
    /**
     * Updates the existing widget in place from a gallery result. It relies on bindPhotoWall
     * having created the widget and on a profile being bound, for the default photo and prefix. An
     * empty list falls back to the profile's default photo, or hides the widget if there is none.
     */
    private void bindPhotoWallList(List<EventGalleryPhotoModel> photos, int size) {
        if (photos.size() == 0){
            if (!StringUtil.isBlank(profile.getDefPhotoWall())){
                List<EventGalleryPhotoModel> list = new ArrayList<>();
                list.add(EventGalleryPhotoModel.createPhotoModel(profile.getDefPhotoWall()));

                photosWallWidget.setVisibility(View.VISIBLE);
                photosWallWidget.setCountText(0);
                photosWallWidget.setPrefix(profile.getPhotoWallPrefix());
                photosWallWidget.setProps(list);

            }else {
                photosWallWidget.setVisibility(View.GONE);
            }
        } else {
            photosWallWidget.setVisibility(View.VISIBLE);
            photosWallWidget.setCountText(size);
            photosWallWidget.setPrefix(profile.getPhotoWallPrefix());
            photosWallWidget.setProps(photos);
        }
    }
}
