/*
 * Presenter for the splash screen that sends the startup requests, each on the IO scheduler with
 * its callback on the main thread. Share prefixes are saved to UserPrefs with fallbacks. Navigator
 * settings become saved title colors, a saved icon switch and, when the icon list changed, a
 * background icon download. MainPresenter and NavigatorIconDisplayTask read these saved values
 * later.
 */
package com.jaltelin.baomingba.core.main;

import android.graphics.Color;
import android.os.AsyncTask;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.startup.CheckVersionResponse.SharePrefix;
import com.jaltelin.baomingba.network.response.startup.DetectNavigatorIconResponse.Navigator;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.JsonUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter
 */
public class SplashPresenter extends BasePresenter<CheckVersionView> {

    // Entry points for the request callbacks
    static void onSharePrefixLoaded(SplashPresenter presenter, SharePrefix sharePrefix) {
        // Because these methods are static and package-private, classes in the same package can
        // reach the private methods below through a presenter reference.
        presenter.saveSharePrefix(sharePrefix);
    }

    static void onNavigatorLoaded(SplashPresenter presenter, Navigator navigator) {
        presenter.applyNavigator(navigator);
    }

    public SplashPresenter(CheckVersionView checkVersionView) {
        super(checkVersionView);
    }

    public void loadStartPicture() {
        HttpClient.getService().getAppStartPicture()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartPictureCallback(this));
    }

    public void checkVersion(String uuid) {

        HttpClient.getService().checkVersionSupported()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckVersionCallback(this));
    }

    /**
     * 保存后台下发的各应用图标的分享前缀
     */
    private void saveSharePrefix(SharePrefix sharePrefix) {
        // A null prefix object leaves all four stored prefixes unchanged.
        if (sharePrefix != null) {
            String defaultPrefix = sharePrefix.getDefaultSharePrefix();
            String qqPrefix = sharePrefix.getQqSharePrefix();
            String wechatPrefix = sharePrefix.getWeChatSharePrefix();
            String weiboPrefix = sharePrefix.getWeiboSharePrefix();
            UserPrefs prefs = UserPrefs.getInstance();

            if (!StringUtil.isBlank(defaultPrefix)) {
                prefs.setUserInfoString("KEY_DEFAULT_SHARE_PREFIX", defaultPrefix);
            } else {
                // A blank default is replaced by a built-in prefix, and that value also serves as
                // the fallback for the three app prefixes below.
                defaultPrefix = "http://m.sharehost.example";
                prefs.setUserInfoString("KEY_DEFAULT_SHARE_PREFIX", "http://m.sharehost.example");
            }

            if (!StringUtil.isBlank(qqPrefix)) {
                prefs.setUserInfoString("KEY_QQ_SHARE_PREFIX", qqPrefix);
            } else {
                // Each app prefix falls back to the default; for example, a blank QQ prefix with
                // default D stores D under KEY_QQ_SHARE_PREFIX.
                prefs.setUserInfoString("KEY_QQ_SHARE_PREFIX", defaultPrefix);
            }
            if (!StringUtil.isBlank(wechatPrefix)) {
                prefs.setUserInfoString("KEY_WECHAT_SHARE_PREFIX", wechatPrefix);
            } else {
                prefs.setUserInfoString("KEY_WECHAT_SHARE_PREFIX", defaultPrefix);
            }
            if (!StringUtil.isBlank(weiboPrefix)) {
                prefs.setUserInfoString("KEY_WEIBO_SHARE_PREFIX", weiboPrefix);
            } else {
                prefs.setUserInfoString("KEY_WEIBO_SHARE_PREFIX", defaultPrefix);
            }
        }
    }

    public void loadNavigatorIcons() {
        HttpClient.getService().getNavigatorIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NavigatorIconCallback(this));
    }

    /**
     * Apply event navigator settings
     */
    private void applyNavigator(Navigator navigator) {
        // Any exception, such as a null icon list or an invalid color, ends the method quietly,
        // and values written to UserPrefs before it stay saved.
        try {
            boolean iconOpened = navigator.isFlag();
            String iconBasePath = navigator.getPath();
            String colorInactive = navigator.getUnselectedColor();
            String colorActive = navigator.getSelectedColor();
            List<String> iconNameList = navigator.getIcons();

            // Colors are saved only when both are present; a leading # is added before parsing, so
            // the values are expected without one.
            if (!StringUtil.isBlank(colorInactive) && !StringUtil.isBlank(colorActive)) {
                // parse color for both active and inactive and save
                int inactiveColor = Color.parseColor("#" + colorInactive);
                int activeColor = Color.parseColor("#" + colorActive);
                UserPrefs.getInstance().setInt("KEY_NAVIGATOR_TITLE_COLOR_NORMAL", inactiveColor);
                UserPrefs.getInstance().setInt("KEY_NAVIGATOR_TITLE_COLOR_SELECTED", activeColor);
            }
            List iconUrlList = new ArrayList();
            for (String iconName : iconNameList) {
                // Each URL joins the base path and icon name with a slash; path p and name a.png
                // give p/a.png.
                iconUrlList.add(iconBasePath + "/" + iconName);
            }

            // 检查是否有更新
            String previousIconUrls = UserPrefs.getInstance().getString("KEY_NAVIGATOR_ICON_URLS");
            String currentIconUrls = JsonUtil.toJsonArray(iconUrlList);

            // 保存开关状态
            UserPrefs.getInstance().setBoolean("KEY_NAVIGATOR_ICON_FLAG", iconOpened);

            // A missing stored list counts as changed, so the first run with the switch on always
            // downloads.
            if (iconOpened && !currentIconUrls.equals(previousIconUrls)) {
                downloadNavigatorIcons(iconUrlList, currentIconUrls);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 下载并保存icon
     */
    private void downloadNavigatorIcons(List<String> iconUrlList, String iconUrls) {
        // 加载图片
        int edgeSize = DensityUtils.dip2px(BMBApplication.getInstance(), 48.0F);
        // Icons are sized to a 48 dp edge turned into pixels for the current density, and loading
        // runs on AsyncTask's shared thread pool.
        new NavigatorIconLoadTask(this, iconUrlList, edgeSize, iconUrls).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void loadIdentityMark() {

        HttpClient.getService().getPersonOrgInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IdentityCallback(this));
    }


    public void loadTagCount() {
        HttpClient.getService().getNewTagCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TagCountCallback(this));
    }
}
