/*
 * Hosts the four-tab main screen: a TabSwitcher of fragments, a toolbar whose title, subtitle,
 * icon and search bar change per tab, and a MainPresenter that calls back through the MainView
 * methods with badges, update dialogs, the city and navigator icons. onCreate builds the views
 * first, may show the account-conflict dialog, wires the tab adapter, and registers with EventBus
 * until onDestroy. It then starts push and the phone-permission flow for logged-in users and
 * routes the launching intent to a tab or deep link. Each onStart asks the presenter for navigator
 * icons, and bus events reset sync timestamps on login and logout.
 */
package com.jaltelin.baomingba.core.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.component.customView.BMBTabWidget;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.account.AccountFragment;
import com.jaltelin.baomingba.core.city.CityLocationEvent;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.contacts.namelist.GoodsOrderListActivity;
import com.jaltelin.baomingba.core.discover.recommend.WholesaleEventFragment;
import com.jaltelin.baomingba.core.discover.search.HomeDiscoverSearchActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.main.guide.GuideHost;
import com.jaltelin.baomingba.core.main.guide.GuideOverlay;
import com.jaltelin.baomingba.core.manage.calendar.CalendarManageActivity;
import com.jaltelin.baomingba.core.manage.eventMessage.HomeManageFragment;
import com.jaltelin.baomingba.core.manage.eventMessage.ViewProvider;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.core.publish.home.HomePublishCallback;
import com.jaltelin.baomingba.core.publish.home.HomePublishFragment;
import com.jaltelin.baomingba.core.push.GetuiIntentService;
import com.jaltelin.baomingba.core.push.GetuiPushService;
import com.jaltelin.baomingba.core.update.UpdateProgressEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.UserVerifyModel;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DeviceUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MainActivity extends BMBBaseActivity implements View.OnClickListener, MainView, GuideHost, ViewProvider, HomePublishCallback {
    /**
     * bindTabFragments fills these after a state restore; they may be null, which is why onRestart
     * and onClick check them before use.
     */
    WholesaleEventFragment wholesaleEventFragment;
    HomeManageFragment homeManageFragment;
    HomePublishFragment homePublishFragment;
    AccountFragment accountFragment;
    MainPresenter presenter;

    private TextView toolbarTitleView;
    private TextView toolbarSubTitleView;
    private ImageView toolbarIconView;
    private View searchBarView;

    /**
     * Set to this in onCreate and used as the context for the conflict and update dialogs.
     */
    Activity activity;

    SmartDialog conflictDialog;

    private CityItem cityItem;
    private TabSwitcher tabSwitcher;

    /**
     * Starts at -1, which matches no tab; onClick and setCityItem choose their action from it, and
     * onSaveInstanceState stores it.
     */
    int currentTabIndex = -1;

    /**
     * Inner tab from the launching intent, -1 when the extra is absent; overwritten on every
     * handleIntentTab call.
     */
    int innerTabIndex = -1;

    /**
     * Keeps the conflict dialog to one showing per activity instance.
     */
    boolean conflictHandled = false;

    /**
     * Runs after onCreate, so presenter is already set when loadData asks it for navigator icons;
     * this repeats each time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DebugLog.logDebug("Corvin", "MainActivity task id: " + getTaskId());
        loadData();
    }


    /**
     * Lets the bound account fragment refresh its own data; without it, falls back to fetching
     * person info, which happens only when logged in.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (accountFragment != null) {
            accountFragment.refreshAccountData();
        } else {
            loadPersonInfo();
        }
    }

    /**
     * Tab 0 is the only one with the search bar and calendar icon and no title; tabs 1 to 3 hide
     * the search bar and show a title, with a subtitle only on tab 2. Any other position leaves
     * the toolbar unchanged.
     */
    final void updateToolbarForTab(int position) {
        switch (position) {
        case 0: {
            searchBarView.setVisibility(View.VISIBLE);
            updateToolbar("", "筛选", R.drawable.calendar_selector);
        }
        break;
        case 1: {
            searchBarView.setVisibility(View.GONE);
            updateToolbar("发布", "", 0);
        }
        break;
        case 2: {
            searchBarView.setVisibility(View.GONE);
            updateToolbar("批发", "我的订单", 0);
        }
        break;
        case 3: {
            searchBarView.setVisibility(View.GONE);
            updateToolbar("我", "", 0);
            break;
        }
        default:
            break;
        }
    }

    /**
     * The tip shows only for a logged-in user with cached account info where neither the auth
     * status nor the user-verify status equals 2. For example, auth status 2 with verify status 0
     * shows nothing, while a null auth status with verify status 1 shows the dialog.
     */
    final void showAuthenticateTipIfNeeded() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            PersonInfo1 info = AccountManager.getInstance().getAccountInfo();
            if (info != null) {
                AuthenticateStatus authenticateStatus = info.getAuthenticateStatus();
                UserVerifyModel userVerifyModel = info.getUserVerify();
                boolean accountProcessed = authenticateStatus != null && authenticateStatus.getAuthStatus() == 2;
                boolean orgProcessed = userVerifyModel != null && userVerifyModel.getStatus() == 2;
                boolean showDialog = !(accountProcessed || orgProcessed);
                if (showDialog) {
                    new SmartDialogBuilder(this).title("温馨提示").setCancelable(true).setMessage("因互联网政策法规要求，发布活动需要完善主办方相关信息。请前往右下角”我“完善信息").setPositiveText("我知道了").setCallback(new AuthTipDialogListener(this)).show();
                }
            }
        }
    }

    /**
     * Skipped when logged out; the result goes to a PersonInfoCallbackImpl bound to this activity.
     */
    final void loadPersonInfo() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            AccountManager.getInstance().loadPersonInfo(new PersonInfoCallbackImpl(this));
        }
    }

    /**
     * Reads only the cached account info, so with nothing cached the login is kept.
     */
    final void logoutIfNeeded() {
        PersonInfo1 info = AccountManager.getInstance().getAccountInfo();
        if (info != null) {
            if (info.isNeedLogout()) {
                UserPrefs.getInstance().clearLogin();
            }
        }
    }

    /**
     * Blank texts hide their views and an icon id of 0 or less hides the icon, so callers pass 0
     * for no icon; the title goes through the overridden setTitle.
     */
    private void updateToolbar(String title, String subTitle, int iconResId) {
        if (StringUtil.isBlank(title)) {
            toolbarTitleView.setVisibility(View.GONE);
        } else {
            toolbarTitleView.setVisibility(View.VISIBLE);
            setTitle(title);
        }
        if (StringUtil.isBlank(subTitle)) {
            toolbarSubTitleView.setVisibility(View.GONE);
        } else {
            toolbarSubTitleView.setVisibility(View.VISIBLE);
            toolbarSubTitleView.setText(subTitle);
        }
        if (iconResId <= 0) {
            toolbarIconView.setVisibility(View.GONE);
        } else {
            toolbarIconView.setVisibility(View.VISIBLE);
            toolbarIconView.setImageResource(iconResId);
        }
    }

    /**
     * A tabIndex of -1 leaves the current tab unchanged when handleIntentTab reads the extra.
     * CLEAR_TOP closes activities stacked above an existing MainActivity in the task.
     */
    public static void start(Context ctx, int tabIndex, int innerTabIndex) {
        Intent starter = new Intent(ctx, MainActivity.class);
        starter.putExtra("INTENT_TAB_INDEX", tabIndex);
        starter.putExtra("INTENT_INNER_TAB_INDEX", innerTabIndex);
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DebugLog.logDebug("Corvin", " main task id: " + getTaskId());

        // Must come first: it sets the content view and finds tabSwitcher and the toolbar views
        // that everything below uses.
        initViews();

        activity = this;

        boolean fromConflict = getIntent().getBooleanExtra("conflict", false);
        if (fromConflict && !conflictHandled) {
            conflictHandled = true;

            // The dialog cannot be cancelled, so the user has to go through
            // MainDismissClickListener.
            conflictDialog = new SmartDialogBuilder(activity).setMessage("您的报名吧帐号已在别处登录。点击“确定”按钮，重新登录。").setPositiveText(R.string.dialog_positive_confirm).setCancelable(false).setCallback(new MainDismissClickListener(this)).show();

        }

        // The presenter must exist before getCurrentCity below and before onStart calls loadData.
        presenter = new MainPresenter(this);
        setPresenter(presenter);

        cityItem = presenter.getCurrentCity();

        tabSwitcher.setOnTabClickListener(new MainTabListener(this));
        tabSwitcher.setSwitcherAdapter(new MainTabAdapter(this, getSupportFragmentManager()));

        // Only a restored activity binds the tab fragment fields here.
        if (savedInstanceState != null) {
            bindTabFragments();
        }

        // Registration lets the onEvent and onEventMainThread methods receive bus events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // KEY_APP_HIDE_REQUEST_PERMISSION is written by CheckVersionCallback from the version
        // check; when it is true, push setup and the permission prompt are skipped.
        // onActivityResult repeats this check for request 102.
        if (UserPrefs.getInstance().isLoggedIn() && !UserPrefs.getInstance().getBoolean("KEY_APP_HIDE_REQUEST_PERMISSION")) {
            initPush();
            requestPhonePermission();
        }

        // checkAppUpdate only starts navigator icon loading on a new thread.
        checkAppUpdate();
        // Runs after the tab adapter is set, so setCurrentTab has tabs to switch to.
        handleIntentTab(getIntent());

        BMBApplication.getInstance().onTopActivityChanged(this);

        loadPersonInfo();

    }

    /**
     * Uses the application context so the Getui registration is not tied to this activity.
     */
    private void initPush() {
        PushManager.getInstance().initialize(getApplicationContext(), GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetuiIntentService.class);
    }

    /**
     * Tab order is 0 manage, 1 publish, 2 wholesale and 3 account. The manage fragment gets this
     * activity as its ViewProvider, whose getView returns the toolbar.
     */
    private void bindTabFragments() {
        wholesaleEventFragment = (WholesaleEventFragment) tabSwitcher.getFragment(2);
        homeManageFragment = ((HomeManageFragment) tabSwitcher.getFragment(0));
        homePublishFragment = ((HomePublishFragment) tabSwitcher.getFragment(1));
        accountFragment = (AccountFragment) tabSwitcher.getFragment(3);
        if (homeManageFragment != null) {
            homeManageFragment.setAnchorProvider(this);
        }
    }

    /**
     * setContentView has to run before the findViewById calls; the toolbar texts, icon and search
     * bar all route clicks to onClick.
     */
    private void initViews() {
        setActionBarNoHomeUp(true);

        setActionBarNoTitle(true);

        setSupportTranslucentStatusBar();

        setContentView(R.layout.activity_new_main);

        enableStatusBarTint(ContextCompat.getColor(this, R.color.status_bar_color));

        toolbarTitleView = (TextView) findViewById(R.id.toolbar_title);
        toolbarSubTitleView = ((TextView) findViewById(R.id.toolbar_sub_title));
        toolbarSubTitleView.setOnClickListener(this);
        toolbarIconView = ((ImageView) findViewById(R.id.toolbar_icon));

        searchBarView = findViewById(R.id.search_bar);
        searchBarView.setOnClickListener(this);
        toolbarIconView.setOnClickListener(this);
        toolbarTitleView.setOnClickListener(this);
        tabSwitcher = (TabSwitcher) findViewById(R.id.tabSwitcher);
    }

    /**
     * When the permission is missing and no rationale is due, which is what Android reports on a
     * first request, a custom dialog handled by PhonePermissionClickListener is shown. When a
     * rationale is due, the system request goes out with code 101 and lands in
     * onRequestPermissionsResult. If the permission is already granted, the device id is saved at
     * once. Any exception from these calls is swallowed.
     */
    private void requestPhonePermission() {
        try {
            int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {

                boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);

                if (!shouldProvideRationale) {
                    new SmartDialogBuilder(this).setMessage("为方便您正常使用报名吧需要您授予手机状态权限").setPositiveText(getString(R.string.dialog_positive_confirm)).setNegativeText(getString(R.string.dialog_negative_cancel)).setCallback(new PhonePermissionClickListener(this)).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                }
            } else {
                saveDeviceId();
            }
        } catch (Exception e) {
            // failures of the permission check are ignored
        }
    }

    /**
     * Called only once the phone-state permission is granted.
     */
    private void saveDeviceId() {
        String deviceId = DeviceUtils.getDeviceId(MainActivity.this);
        UserPrefs.getInstance().setString("DEVICE_ID", deviceId);
    }

    /**
     * Routes every setTitle call, including updateToolbar's, to the custom toolbar title view.
     */
    @Override
    public void setTitle(CharSequence title) {
        toolbarTitleView.setText(title);
    }

    /**
     * A tab extra of -1 or an absent one keeps the current tab; the deep link is checked either
     * way.
     */
    private void handleIntentTab(Intent intent) {
        int intentTabIndex = intent.getIntExtra("INTENT_TAB_INDEX", -1);
        innerTabIndex = intent.getIntExtra("INTENT_INNER_TAB_INDEX", -1);

        if (intentTabIndex != -1) {
            tabSwitcher.setCurrentTab(intentTabIndex);
        }

        handleDeepLink(intent);
    }

    @Override
    protected void onResume() {
        DebugLog.logDebug("eee", "Main onResume");
        super.onResume();
    }

    private void handleDeepLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null && uri.getScheme().equals("bmbee")) {
            intent.setData(null);
            String eventId = uri.getLastPathSegment();
            EventDetailPageActivity.startWithStat(this, eventId, new EventDetailParams().setSource("outside").build());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabCountChanged(int count) {
    }

    @Override
    public void showManageUnreadCount(int count) {
        // Tab 0 carries the manage unread badge.
        tabSwitcher.setTabUnreadCount(count, 0);
    }

    /**
     * Tab 3 gets indicator state 0 when the spot is visible and 1 otherwise, and its count is set
     * in both cases.
     */
    @Override
    public void showAccountRedSpot(boolean visible, int count) {
        if (visible)
            tabSwitcher.setTabIndicatorState(0, 3);
        else
            tabSwitcher.setTabIndicatorState(1, 3);
        tabSwitcher.setTabUnreadCount(count, 3);
    }


    /**
     * Blank changes hide both the title and content views; otherwise each vertical bar becomes a
     * line break, so a|b shows as two lines. Touching outside does not close the dialog, and
     * UpdateClickListener receives the url and version name.
     */
    @Override
    public void showUpdateDialog(String url, String versionName, String changes) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_app_update, null);

        TextView contentTextView = (TextView) contentView.findViewById(R.id.content);
        TextView titleView = (TextView) contentView.findViewById(R.id.title);
        if (StringUtil.isBlank(changes)) {
            contentTextView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        } else {
            changes = changes.replace('|', '\n');
            contentTextView.setText(changes);
        }
        new SmartDialogBuilder(activity).title("不是你慢了，而是世界太快了").setPositiveColor(ContextCompat.getColor(this, R.color.accent_color)).setPositiveText("立即更新").setCustomView(contentView, false).setCanceledOnTouchOutside(false).setNegativeText("取消").setCallback(new UpdateClickListener(this, url, versionName)).show();
    }


    /**
     * Index 0 is the normal state and index 1 the selected state.
     */
    public Drawable[] buildIconDrawables(Bitmap normalIcon, Bitmap selectedIcon) {
        Drawable normalDrawable = new BitmapDrawable(getResources(), normalIcon);
        Drawable selectedDrawable = new BitmapDrawable(getResources(), selectedIcon);
        return new Drawable[]{normalDrawable, selectedDrawable};
    }


    /**
     * Needs at least eight bitmaps, as normal/selected pairs per tab: 0 and 1 for tab 0, up to 6
     * and 7 for tab 3. Fewer or null leaves the icons unchanged, and anything past the eighth is
     * ignored.
     */
    @Override
    public void setNavigatorIcons(List<Bitmap> iconBitmaps, int titleNormalColor, int titleSelectedColor) {
        if (iconBitmaps == null || iconBitmaps.size() < 8) {
            return;
        }
        tabSwitcher.setTabIcons(buildIconDrawables(iconBitmaps.get(0), iconBitmaps.get(1)), 0);
        tabSwitcher.setTabIcons(buildIconDrawables(iconBitmaps.get(2), iconBitmaps.get(3)), 1);
        tabSwitcher.setTabIcons(buildIconDrawables(iconBitmaps.get(4), iconBitmaps.get(5)), 2);
        tabSwitcher.setTabIcons(buildIconDrawables(iconBitmaps.get(6), iconBitmaps.get(7)), 3);
        tabSwitcher.setTitleColorStateArray(new int[]{titleNormalColor, titleSelectedColor});

    }


    @Override
    public void setCityItem(CityItem city) {
        this.cityItem = city;
        if (currentTabIndex == 2) {
        }
    }


    /**
     * Taps are dispatched by view and currentTabIndex. On tab 0 the icon or title opens the
     * calendar, and the subtitle and search bar open the manage filter and search when that
     * fragment is bound. On tab 2 the subtitle opens the goods order list when the wholesale
     * fragment is bound, and the search bar opens the discover search. Other combinations do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == toolbarIconView || v == toolbarTitleView) {
            if (currentTabIndex == 0) {
                CalendarManageActivity.start(this);
            } else if (currentTabIndex == 2) {

            }

        } else if (v == toolbarSubTitleView) {
            if (currentTabIndex == 0 && homeManageFragment != null) {
                homeManageFragment.showFilterPopup();
            } else if (currentTabIndex == 2 && wholesaleEventFragment != null) {
                Intent intent = new Intent(this, GoodsOrderListActivity.class);
                startActivity(intent);
            }

        } else if (v == searchBarView) {
            if (currentTabIndex == 0 && homeManageFragment != null) {
                homeManageFragment.openSearch();
            } else if (currentTabIndex == 2) {
                HomeDiscoverSearchActivity.start(this, 0);
            }

        }
    }

    /**
     * Supplies the toolbar as the anchor view for the manage fragment.
     */
    @Override
    public View getView() {
        return getToolbar();
    }

    /**
     * Code 101 is the phone-state request and saves the device id when granted; 103 opens the
     * capture screen when granted. An empty result array counts as denied, and other codes go to
     * the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
        case 101:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveDeviceId();
            } else {
                ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
            }
            break;
        case 103:
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, BMBCaptureActivity.class);
                startActivity(intent);
            } else {
                ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
            }
            break;
        default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            break;
        }
    }

    private void checkAppUpdate() {
        loadNavigatorIcons();
    }

    public void loadNavigatorIcons() {
        // Each call starts a plain new thread whose runnable holds this activity.
        new Thread(new LoadNavigatorIconsRunnable(this)).start();
    }

    /**
     * Passes the installed version name to the presenter's update check.
     */
    public void refreshNavigator() {
        String version = AppUtil.getVersionName(this);
        presenter.checkAppUpdate(version);
    }


    /**
     * EventBus delivers this on the main thread, so the progress can update the UI directly.
     */
    public void onEventMainThread(UpdateProgressEvent event) {
        int progress = event.getProgress();
        refreshAppUpdateProgress(progress);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentTab(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("SAVE_STATE_CUR_INDEX", currentTabIndex);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so back never closes this
        // screen.
        moveTaskToBack(true);
    }

    /**
     * Logout resets four sync timestamps, including the recommend cover one, and clears the badge
     * on tab 2.
     */
    public void onEvent(LogoutEvent blank) {
        UserPrefs.getInstance().resetContactsSyncTimestamp();
        UserPrefs.getInstance().resetOrgSyncTimestamp();
        UserPrefs.getInstance().resetRecommendCoverSyncTimestamp();
        UserPrefs.getInstance().resetAccountDataSyncTimestamp();
        tabSwitcher.setTabUnreadCount(0, 2);
    }

    /**
     * Resets the same timestamps as LogoutEvent, except the recommend cover one, and leaves the tab
     * badges alone.
     */
    public void onEvent(LoginEvent dummy) {
        UserPrefs.getInstance().resetContactsSyncTimestamp();
        UserPrefs.getInstance().resetOrgSyncTimestamp();
        UserPrefs.getInstance().resetAccountDataSyncTimestamp();
    }

    /**
     * A null city is ignored; otherwise CityLocator's current city is replaced.
     */
    public void onEvent(CityLocationEvent cityLocationEvent) {
        if (cityLocationEvent.getCityItem() != null) {
            cityLocationEvent.getCityItem().getDisplayName();
            CityLocator.getInstance().setCurrentCity(cityLocationEvent.getCityItem());
        }
    }

    /**
     * The publish callback's dismiss switches to tab 1.
     */
    @Override
    public void dismiss() {
        tabSwitcher.setCurrentTab(1);

    }

    /**
     * Uses tab 1's window location as the highlight rect. Below KitKat the rect is shifted up by
     * the status bar height: with a top of 1800, a height of 100 and a status bar of 50, it spans
     * 1750 to 1850.
     */
    public void showGuide() {
        int[] position = new int[2];
        BMBTabWidget tabWiget = tabSwitcher.getTabWidget(1);
        tabWiget.getLocationInWindow(position);

        Rect drawingRect;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            drawingRect = new Rect(position[0], position[1], position[0] + tabWiget.getWidth(), position[1] + tabWiget.getHeight());
        } else {
            drawingRect = new Rect(position[0], position[1] - (getStatusBarHeight()), position[0] + tabWiget.getWidth(), position[1] + tabWiget.getHeight() - getStatusBarHeight());
        }
        GuideOverlay.getInstance().showSingStep(this, drawingRect);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Called from onStart; icon loading goes through the presenter.
     */
    public void loadData() {
        presenter.loadNavigatorIcons();
    }

    /**
     * Request 102 repeats onCreate's push and permission setup under the same login and hide-flag
     * condition, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (102 == requestCode && UserPrefs.getInstance().isLoggedIn() && !UserPrefs.getInstance().getBoolean("KEY_APP_HIDE_REQUEST_PERMISSION")) {
            initPush();
            requestPhonePermission();
        }
    }
}
