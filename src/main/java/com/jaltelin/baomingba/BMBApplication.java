/*
 * Application entry point that sets up image loading, user preferences, the WeChat API, the
 * database manager and activity tracking at startup. It then records whether this run follows an
 * install or upgrade and caches screen measurements. It owns the weak map of activity states that
 * ActivityLifecycleListener fills, and reads the resumed activity from it to run a clipboard check
 * when the app returns to the foreground. It also routes the ActiveAndroid account database into a
 * per-user directory, so each logged-in user gets a separate database file.
 */
package com.jaltelin.baomingba;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.activeandroid.ActiveAndroid;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.chat.ChatSessionManager;
import com.jaltelin.baomingba.core.main.SplashActivity;
import com.jaltelin.baomingba.core.main.guide.GuideInActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.ClipboardHelper;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BMBApplication extends Application {

    /**
     * Keys are held weakly, so a garbage-collected activity drops out even without a destroy
     * callback. Values are the 1 to 3 states written by the listener.
     */
    final WeakHashMap<Activity, Integer> activityStates = new WeakHashMap<>();

    /**
     * Set when a stop leaves no resumed activity, and cleared on the next resume, which then runs
     * handleFirstResume.
     */
    boolean wasInBackground = false;

    private final ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleListener(this);

    public static IWXAPI wxApi;

    private boolean firstLaunch;

    /**
     * Assigned at the start of onCreate, so getInstance returns null until the application has
     * been created.
     */
    private static BMBApplication instance;

    public static String shareText = "";

    public static ChatSessionManager chatManager = new ChatSessionManager();

    /**
     * Order matters: instance must be set before initSdks passes it to DatabaseManager, and
     * UserPrefs is initialised in initSdks before initState reads it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initSdks();
        initState();
        initScreenMetrics();
    }

    public void onAppReady() {

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install in attachBaseContext loads the secondary dex files before onCreate runs
        // any code that may live in them.
        MultiDex.install(this);
    }

    private void initScreenMetrics() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SharedState.secondValue = metrics.heightPixels;
        SharedState.firstValue = metrics.widthPixels;
        // Width minus a 14dp margin on each side, divided by a 59dp cell; the next line does the
        // same with 16dp margins and 60dp cells. For example, if 14dp is 42px and 59dp is 177px, a
        // 1080px width gives (1080 - 84) / 177, about 5.6, which becomes 5 when the division is
        // integral.
        SharedState.thirdValue = (metrics.widthPixels - 2 * DensityUtils.dpToPx(instance, 14.0F)) / DensityUtils.dpToPx(instance, 59.0F);
        SharedState.fourthValue = (metrics.widthPixels - 2 * DensityUtils.dpToPx(instance, 16.0F)) / DensityUtils.dpToPx(instance, 60.0F);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 程序在内存清理的时候执行
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            DebugLog.logDebug("Junli", String.format("%s receive TRIM_MEMORY_UI_HIDDEN", this));
        }
    }

    private void initState() {
        checkVersionChange();
    }

    private void initSdks() {
        // Image loading is configured before anything else, so it is ready before any screen
        // requests an image.
        initImageLoader();
        UserPrefs.init(getApplicationContext());
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // The database manager is built from the login state stored in UserPrefs, which is why
        // UserPrefs.init has to run first.
        imManager = DatabaseManager.getInstance(instance, UserPrefs.getInstance().isLoggedIn(),
                UserPrefs.getInstance().getLoginUserId());
        imManager.initialize();

        // Only a logged-in start refreshes the account; the inner AccountManager check only writes
        // a log line.
        if (UserPrefs.getInstance().isLoggedIn()) {
            if (AccountManager.getInstance().isLoggedIn()) {
                DebugLog.logInfo("Junli", "check EM status!!!");
            }
            checkEmLogin();
        }
        // Registered last, so activity tracking starts only once every SDK above has been set up.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 获取最上层的activity
     */
    public Activity getResumedActivity() {
        // Returns the first state-3 entry in map iteration order. WeakHashMap has no defined
        // order, so when several entries are resumed, which one is returned is arbitrary.
        for (Activity activity : activityStates.keySet()) {
            if (activityStates.get(activity) == 3) {
                return activity;
            }
        }
        return null;
    }

    final void handleFirstResume(Activity activity) {
        if (!(activity instanceof SplashActivity)
                && !(activity instanceof GuideInActivity)) {
            // Splash and guide screens are skipped, so the clipboard check runs only once a
            // regular screen is in front. The top activity is re-read through
            // getLastResumedActivity rather than taken from the argument.
            refreshTopActivity();
        }
    }

    /**
     * Empty hook, called by the listener when a stop leaves no resumed activity.
     */
    final void onAllActivitiesStopped() {
    }

    public Activity[] getStartedActivities() {
        List<Activity> startedActivities = new ArrayList<>();
        for (Map.Entry<Activity, Integer> entry : activityStates.entrySet()) {
            Activity activity = entry.getKey();
            // The listener only stores states 1 to 3, so every tracked activity passes this test,
            // stopped ones included.
            if (activity != null && entry.getValue() > 0) {
                startedActivities.add(activity);
            }
        }
        return startedActivities.toArray(new Activity[startedActivities.size()]);
    }

    /**
     * 获取最上层的activity
     */
    public Activity getLastResumedActivity() {
        Activity lastResumedActivity = null;
        for (Map.Entry<Activity, Integer> entry : activityStates.entrySet()) {
            Activity activity = entry.getKey();
            // The result keeps being overwritten, so it is the last state-3 entry in iteration
            // order, not the most recently resumed in time. It is null when nothing is resumed.
            if (activity != null && entry.getValue() == 3) {
                lastResumedActivity = activity;
            }
        }
        return lastResumedActivity;
    }

    public void refreshTopActivity() {
        // Passes the result straight on, which is null when no activity is in state 3.
        onTopActivityChanged(getLastResumedActivity());
    }

    public void onTopActivityChanged(Activity activity) {
        //检查剪贴板内容
        ClipboardHelper.getInstance(activity).checkClipboard();
    }

    public void checkEmLogin() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            // The callback only logs on completion.
            AccountManager.getInstance().refreshAccount(new EmStatusCallback(this));
        }
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }


    public static BMBApplication getInstance() {
        return instance;
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY) //设置图片的缩放方式
                .build(); // 创建配置过得DisplayImageOption对象

        // Five loader threads and a 40 MB disk cache. ImageLoader must be initialised before use,
        // and initSdks ensures this by calling this method first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .writeDebugLogs()
                .threadPoolSize(5)
                .diskCacheSize(40 * 1024 * 1024) // 40 Mb
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Resolves the name through getDatabasePath, so opening the account database by name lands
        // in the per-user directory.
        return super.openOrCreateDatabase(getDatabasePath(name).getPath(), mode, factory, errorHandler);
    }

    @Override
    public File getDatabasePath(String name) {
        final File result;
        final String activeAndroidDbName = ActiveAndroid.getAccountDatabaseName();
        // Only the ActiveAndroid account database is relocated; every other name keeps the default
        // location.
        if (name.equals(activeAndroidDbName)) {
            // A user id of 42 gives a directory named User42, and a logged-out state gives
            // Userundefined. getDir places the directory under the app's private data area.
            final String dirName = "User" + getUserDirName();
            DebugLog.logDebug("database", "prepare dir " + dirName + " for database " + name);
            final File dir = getDir(dirName, MODE_PRIVATE);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            result = new File(dir, name);
            if (!result.getParentFile().exists()) {
                result.getParentFile().mkdirs();
            }
        } else {
            result = super.getDatabasePath(name);
        }

        return result;
    }

    /**
     * 按登录用户区分数据库目录
     */
    private String getUserDirName() {
        String result = "undefined";
        if (UserPrefs.getInstance().isLoggedIn()) {
            // The stored id is preferred. When it is blank, the id comes from AccountManager's
            // account and is written back to UserPrefs, so later calls skip this fallback.
            result = UserPrefs.getInstance().getLoginUserId();

            if (StringUtil.isBlank(result)) {
                result = AccountManager.getInstance().getAccountInfo().getUserId();
                UserPrefs.getInstance().setLoginUserId(result);
            }
        }
        return result;
    }


    public DatabaseManager getImManager() {
        return imManager;
    }

    /**
     * Set once in initSdks and read through getImManager.
     */
    public DatabaseManager imManager;

    public String getChatSessionName() {
        return chatManager.getSessionId();
    }

    /**
     * Check version code and set flag in sp
     */
    private void checkVersionChange() {
        // Reset on every start; it becomes true only when the stored version code differs from the
        // installed one.
        firstLaunch = false;
        int currentVersionCode = AppUtil.getVersionCode(this);
        int lastVersionCode = UserPrefs.getInstance().getAppVersionCode();
        if (lastVersionCode != currentVersionCode) {
            // A stored code of 0 means none was ever saved, which is treated as a fresh install.
            if (0 == lastVersionCode) {
                // Just installed
                UserPrefs.getInstance().setBoolean("KEY_APP_JUST_INSTALLED", true);
            } else {
                UserPrefs.getInstance().setBoolean("KEY_APP_JUST_INSTALLED", false);
            }
        }
        // Same condition as above. Stored 0 with current 12 sets KEY_APP_JUST_INSTALLED true,
        // firstLaunch true and FLAG_FIRST_LOGIN true, then stores 12. Stored 11 with current 12
        // does the same but sets KEY_APP_JUST_INSTALLED false. Equal codes change nothing and
        // leave the earlier flag values in place.
        if (lastVersionCode != currentVersionCode) {
            // First launch after fresh install or upgrade
            firstLaunch = true;
            UserPrefs.getInstance().setBoolean("FLAG_FIRST_LOGIN", true);
            UserPrefs.getInstance().setAppVersionCode(currentVersionCode);
        }
    }
}
