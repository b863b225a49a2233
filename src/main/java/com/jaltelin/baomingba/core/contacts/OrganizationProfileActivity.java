/*
 * Shows an organization's profile as a zooming header over a list filled by an adapter, plus a
 * follow button whose look tracks both the follow state and the toolbar scroll. onCreate computes
 * sizes and wires the header, toolbar, presenter and adapter. It then either opens login or asks
 * the presenter to load the profile with coverCount and pageSize. The OrgProfileView callbacks
 * receive load and follow results. The action listener methods, registered on the adapter, open
 * the event, article, member and application screens. followed, followCount and scrollFraction are
 * shared by the follow styling and the toolbar fading, and a changed follow state is returned to
 * the caller on back.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.PullToZoomListViewEx;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.OrganizationProfileModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.organization.OrgProfileResponse;
import com.jaltelin.baomingba.utils.DensityUtils;

import de.greenrobot.event.EventBus;

public class OrganizationProfileActivity extends BMBBaseActivity implements OrgProfileActionListener, OrgProfileView {
    @Bind(R.id.follow_org_wrapper)
    View mFollowOrgWrapper;
    @Bind(R.id.follow_org_text)
    TextView mFollowOrgText;
    @Bind(R.id.follow_org_icon)
    ImageView mFollowOrgIcon;
    @Bind(R.id.content_list)
    PullToZoomListViewEx mContentList;

    private OrganizationProfileHeaderView headerView;
    private OrganizationProfileAdapter adapter;

    private int screenWidth;
    private int pageSize;
    /**
     * Number of cover thumbnails that fit in one row, computed in initData and passed to both the
     * adapter and the presenter.
     */
    private int coverCount;

    /**
     * 当前页是否处于跟随状态
     */
    boolean followed;
    /**
     * Follow state as the server reported it; onBackPressed compares it with followed to decide
     * whether to return a result.
     */
    private boolean initialFollowed;
    /**
     * Membership status from the profile response; only 2 lets onMemberClick open the member list.
     */
    private int status;

    OrgProfilePresenter presenter;
    String orgId;
    private int followCount;
    private Drawable navigationIcon;
    /**
     * Scroll progress that updateFollowState passes to updateToolbarAlpha; initToolbar resets it
     * to 0.
     */
    float scrollFraction;

    private OrganizationProfileModel organization;

    /**
     * Opens the profile for orgId, passing the id under the same extra key that initData reads.
     */
    public static void start(Context context, String orgId) {
        Intent intent = new Intent(context, OrganizationProfileActivity.class);
        intent.putExtra("INTENT_ORG_ID", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onEvent(LoginEvent) reloads the profile; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        setSupportTranslucentStatusBar();
        setContentView(R.layout.activity_organization_profile);
        ButterKnife.bind(this);

        // initData must run first, because initHeader needs screenWidth and the adapter needs
        // pageSize and coverCount.
        initData();
        initHeader();
        initToolbar();

        presenter = new OrgProfilePresenter(this);
        setPresenter(presenter);

        adapter = new OrganizationProfileAdapter(this, pageSize, coverCount);
        adapter.setActionListener(this);
        mContentList.setAdapter(adapter);
        initFollowButton();

        // Without a session, the login screen opens instead of a load, and the loading view is
        // shown only when a request is actually made.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(this);
        } else {
            showLoadingView(R.id.container);
            presenter.loadOrgProfile(orgId, coverCount, pageSize);
        }
    }

    private void initData() {
        orgId = getIntent().getStringExtra("INTENT_ORG_ID");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        pageSize = 5;
        // Integer division of the usable width (screen minus 14dp on each side) by a 59dp slot.
        // For example, on a 1080px screen where 14dp is 42px and 59dp is 177px, 996 / 177 gives 5.
        coverCount = (screenWidth - 2 * DensityUtils.dpToPx(this, 14.0f)) / DensityUtils.dpToPx(this, 59.0f);
    }

    private void initHeader() {
        headerView = new OrganizationProfileHeaderView(this);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentList.setZoomView(headerView);
        // The zoom header is three quarters of the screen width tall, e.g. 810px on a 1080px
        // screen.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth, (int)(screenWidth * 0.75));
        mContentList.setHeaderLayoutParams(params);
    }

    private void initToolbar() {
        scrollFraction = 0.0f;
        enableStatusBarTint(ContextCompat.getColor(this, R.color.status_bar_color), 0.0f);
        // From KitKat on, the toolbar gets a top margin equal to the status bar height so it sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getToolbar().getLayoutParams();
            params.topMargin = DensityUtils.getStatusBarHeight(this);
            getToolbar().setLayoutParams(params);
        }

        // The navigation icon starts white over the header image; updateToolbarAlpha recolours and
        // fades it later.
        navigationIcon = getToolbar().getNavigationIcon();
        if (navigationIcon != null) navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        initScrollListener();
    }

    private void initScrollListener() {
        mContentList.setExtraListener(new ProfileScrollListener(this));
    }

    /**
     * Below the midpoint, the white icon fades out as the fraction grows (0 gives 255, 0.25 gives
     * 127). Above it, the icon switches to the toolbar text colour and its alpha grows with the
     * fraction. The parameter shadows the field, so clamping here leaves the stored value
     * unchanged. When followed, the icon and text fade the same way, white below the midpoint and
     * grey above. When not followed, they stay fully opaque white on the orange background.
     */
    void updateToolbarAlpha(float scrollFraction) {
        if (scrollFraction > 0.5f) {
            if (scrollFraction > 1.0f) scrollFraction = 1.0f;
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_text_color), PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha((int) (255 * scrollFraction * 2));

            if (followed) {
                mFollowOrgIcon.setImageAlpha((int) (255 * scrollFraction * 2));
                mFollowOrgText.setTextColor(Color.argb((int) (255 * scrollFraction * 2), 85, 85, 85));
            }
        } else {
            if (scrollFraction < 0.0f) scrollFraction = 0.0f;
            navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha((int) (255 * (1 - scrollFraction * 2)));

            if (followed) {
                mFollowOrgIcon.setImageAlpha((int) (255 * (1 - scrollFraction * 2)));
                mFollowOrgText.setTextColor(Color.argb((int) (255 * (1 - scrollFraction * 2)), 255, 255, 255));
            }
        }

        if (followed) {
            mFollowOrgWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bkg_unfollow_org));
        } else {
            mFollowOrgText.setTextColor(Color.WHITE);
            mFollowOrgIcon.setImageAlpha(255);
            mFollowOrgWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bkg_orange));
        }
    }

    private void initFollowButton() {
        mFollowOrgWrapper.setOnClickListener(new FollowClickListener(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 登出后需退出
        if (!UserPrefs.getInstance().isLoggedIn()) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProfile(OrgProfileResponse response) {
        dismissLoadingView();

        // A missing response or org returns after the loading view is dismissed, leaving any
        // earlier data in place.
        if (response == null || response.getOrg() == null) return;
        // 更新是否已关注信息
        organization = response.getOrg();
        status = response.getStatus();
        followCount = response.getOrg().getFollowCount();
        // The server value becomes the baseline that onBackPressed compares against.
        initialFollowed = response.isFollowed();
        followed = initialFollowed;
        updateFollowState(followed);

        headerView.bindModel(response.getOrg());
        adapter.setOrgProfile(response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProfileError(NetworkResponse response) {
        dismissLoadingView();
        showErrorView(R.id.container, R.layout.err_load_info_fail);
        ToastUtil.show(this, response.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Keeps the local follower count in step without reloading; unfollowing never drives it below
     * zero, so 0 stays 0.
     */
    @Override
    public void setFollowState(boolean beFollowed) {
        followed = beFollowed;
        updateFollowState(beFollowed);
        if (beFollowed) {
            followCount ++;
        } else {
            followCount --;
            if (followCount < 0) followCount = 0;
        }
        headerView.setFollowCount(followCount);
    }

    private void updateFollowState(boolean beFollowed) {
        if (beFollowed) {
            mFollowOrgText.setText("取消关注");
            mFollowOrgText.setTextColor(ContextCompat.getColor(this, R.color.font_paragraph));
            mFollowOrgIcon.setVisibility(View.GONE);
            mFollowOrgWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bkg_unfollow_org));
        } else {
            mFollowOrgText.setText("关注");
            mFollowOrgText.setTextColor(ContextCompat.getColor(this, R.color.white));
            mFollowOrgIcon.setVisibility(View.VISIBLE);
            mFollowOrgWrapper.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bkg_orange));
        }

        // Runs after the fixed styling so that, when followed, the scroll-dependent text colour
        // and icon alpha replace the colour set above.
        updateToolbarAlpha(scrollFraction);
    }

    @Override
    public void showFollowError(NetworkResponse response, boolean beFollowed) {
        // Only the server message is shown; the button keeps its current look.
        ToastUtil.show(this, response.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the follow state differs from the loaded one; it carries the
        // new state and the org id for the caller.
        if (initialFollowed != followed) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_IS_FOLLOW", followed);
            intent.putExtra("INTENT_ORG_ID", orgId);
            setResult(Activity.RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    /**
     * Any posted LoginEvent event triggers a full reload.
     */
    public void onEvent(LoginEvent state) {
        showLoadingView(R.id.container);
        presenter.loadOrgProfile(orgId, coverCount, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 来自申请表页的返回，需自动关注
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Takes the last attached child of the list as the footer that holds the apply button;
            // when that view has no apply button, the button update is skipped.
            View listFooterView = mContentList.getChildAt(mContentList.getChildCount() - 1);
            View applyBtnWrapper = listFooterView.findViewById(R.id.apply_btn_wrapper);
            if (applyBtnWrapper != null) {
                applyBtnWrapper.setEnabled(false);
                TextView applyBtnText = (TextView) applyBtnWrapper.findViewById(R.id.apply_btn_text);
                applyBtnText.setText(getString(R.string.apply_org_member_committed));
                applyBtnText.setTextColor(ContextCompat.getColor(this, R.color.disabled_text_color));
                applyBtnWrapper.findViewById(R.id.apply_btn_icon).setVisibility(View.GONE);
            }

            // The follow is applied locally only, updating the button and the count, and only when
            // not already followed, so the count is not raised twice.
            if (!followed) {
                followed = true;
                updateFollowState(true);
                followCount ++;
                headerView.setFollowCount(followCount);
            }
        }
    }

    @Override
    public void onEventsClick() {
        // Before the profile has loaded, organization is null and the tap does nothing; list type
        // 0 selects events, against 1 in onArticlesClick.
        if (organization != null) {
            Intent intent = new Intent(OrganizationProfileActivity.this, OrgEventListActivity.class);
            intent.putExtra("INTENT_ORG_ID", orgId);
            intent.putExtra("INTENT_ORG_NAME", organization.getName());
            intent.putExtra("INTENT_LIST_TYPE", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onArticlesClick() {
        if (organization != null) {
            Intent intent = new Intent(OrganizationProfileActivity.this, OrgEventListActivity.class);
            intent.putExtra("INTENT_ORG_ID", orgId);
            intent.putExtra("INTENT_ORG_NAME", organization.getName());
            intent.putExtra("INTENT_LIST_TYPE", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onMemberClick() {
        // Status 2 is required to open the member list; any other status, or a profile that has
        // not loaded, shows a no-permission toast.
        if (status == 2 && organization != null) {
            Intent intent = new Intent(OrganizationProfileActivity.this, OrgMemberListActivity.class);
            intent.putExtra("INTENT_ORG_ID", orgId);
            intent.putExtra("INTENT_MEMBER_CNT", organization.getMemberCount());
            startActivity(intent);
        } else {
            ToastUtil.show(this, "你还不是会员，无权限查看", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onApplyClick() {
        if (organization != null) {
            // Request code 100 is the one onActivityResult checks to mark the application as
            // committed and auto-follow.
            Intent intent = new Intent(OrganizationProfileActivity.this, JoinOrgApplicationFormActivity.class);
            intent.putExtra("INTENT_ORG_PROFILE", organization);
            startActivityForResult(intent, 100);
        }
    }
}
