/*
 * Presenter for the main screen that listens on the default EventBus from onCreate to onDestroy
 * and turns city, push, fans, red-spot, user and manage-message events into view updates. Each
 * refresh first checks that the view is active, then reads counters from shared managers and
 * preferences. onResume refreshes the related-spot tab marker and the account red spot.
 * checkAppUpdate hands the server's reply to CheckUpdateCallback, and loadNavigatorIcons loads the
 * icon paths saved in preferences on a thread pool through NavigatorIconDisplayTask.
 */
package com.jaltelin.baomingba.core.main;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.FansStatusChangedEvent;
import com.jaltelin.baomingba.cache.FansStatusManager;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.common.cache.RedSpotChangedEvent;
import com.jaltelin.baomingba.cache.RelatedSpotManager;
import com.jaltelin.baomingba.cache.UserUpdateEvent;
import com.jaltelin.baomingba.core.city.CityChangedEvent;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.manage.eventMessage.EventManager;
import com.jaltelin.baomingba.core.manage.eventMessage.ManageEventMessage;
import com.jaltelin.baomingba.core.model.Holder;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.core.push.handler.PushMessageEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainView> {
    private EventManager messageManager = EventManager.getInstance();
    CityLocator cityManager = CityLocator.getInstance();

    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering makes each public onEventMainThread method below a subscriber, and
        // greenrobot EventBus delivers those calls on the main thread, so they can touch the view
        // directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate; without it the bus would keep
        // calling a presenter whose view is gone.
        EventBus.getDefault().unregister(this);
        messageManager.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRelatedSpot();
        refreshRedSpot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取当前城市信息
     */
    public CityItem getCurrentCity() {
        return CityLocator.getInstance().getCurrentCity();
    }

    /**
     * Handle city changed
     */
    public void onEventMainThread(CityChangedEvent event) {
        if (getActiveView() != null)
            getActiveView().setCityItem(event.getCityItem());
    }

    public void onEventMainThread(ManageEventMessage event) {
        if (event.isSuccess() &&
                event.getAction() != 2) {
            int totalUnread = messageManager.computeUnreadCount();
            if (isViewActive()) {
                getActiveView().showManageUnreadCount(totalUnread);
            }
        }
    }

    /**
     * 接收到推送消息
     */
    public void onEventMainThread(PushMessageEvent event) {
        // The tab count comes from RelatedSpotManager's stored status, not from the push event,
        // which is only logged.
        int flRelatedSpot = RelatedSpotManager.getInstance().getStatus();
        DebugLog.logInfo("9527++", "mainPresenter onEventMainThread flRelatedSpot is:" + event);
        if (getActiveView() != null)
            getActiveView().onTabCountChanged(flRelatedSpot);
    }

    public void onEventMainThread(FansStatusChangedEvent event) {
        refreshRedSpot();
    }

    public void onEventMainThread(RedSpotChangedEvent event) {
        refreshRedSpot();
    }

    public void onEventMainThread(UserUpdateEvent event) {
        // Only a user update whose value is 4 changes the red spot; any other value is ignored.
        if (event.getValue() == 4) {
            refreshRedSpot();
        }
    }

    public void onEventMainThread(Holder popFansContributeMessageEvent) {
        refreshRedSpot();
    }

    private void refreshRelatedSpot() {
        MainView mainView = getActiveView();
        if (!isViewActive() || mainView == null) {
            return;
        }
        // The stored flag defaults to 0, and the marker is set only when it equals 1, so this
        // method never clears a marker already shown.
        int flRelatedSpot = UserSettingsModel.queryValueInteger("BMB_FL_RELATED_SPOT_STATUS", 0);
        if (1 == flRelatedSpot) {
            getActiveView().onTabCountChanged(flRelatedSpot);
        }
    }

    /**
     * 刷新小红点
     */
    private void refreshRedSpot() {
        MainView mainView = getActiveView();
        if (!isViewActive() || mainView == null) {
            return;
        }
        // Logged out hides the dot with count 0. Logged in, message-center unread wins and is
        // shown as visible. Otherwise the flags are summed with visible false, e.g. fans 1,
        // account 1, coupon 0 gives showAccountRedSpot(false, 2).
        UserPrefs prefs = UserPrefs.getInstance();
        if (!prefs.isLoggedIn()) {
            mainView.showAccountRedSpot(false, 0);
        } else {
            MessageCenterUnread messageCenterUnread = MessageCenterUnread.getInstance();
            int totalUnread = messageCenterUnread.getTotalUnreadCount();

            if (totalUnread > 0) {
                mainView.showAccountRedSpot(true, totalUnread);
            } else {
                // 粉丝变化
                int fansChanged = FansStatusManager.getInstance().getFansStatusChange();
                // 优惠券
                int couponNew = UserSettingsModel.queryValueBoolean("USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON", false) ? 1 : 0;
                // fansChanged is added as returned, while the coupon and account flags are each
                // turned into 0 or 1 before the sum.
                int accountCount = AccountManager.getInstance().getAccountInfo().shouldShowRedSpot() ? 1 : 0;
                mainView.showAccountRedSpot(false, fansChanged + accountCount + couponNew);
            }
        }
    }

    public void checkAppUpdate(String versionName) {
        // The request body is a JSON object with android set to true and version set to the
        // caller's version name.
        JSONObject params = new JSONObject();
        params.put("android", true);
        params.put("version", versionName);

        HttpClient.getService().checkAppUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckUpdateCallback(this));
    }

    /**
     * 加载Navigator的icon
     */
    public void loadNavigatorIcons() {
        String iconUrls = UserPrefs.getInstance().getString("KEY_NAVIGATOR_ICON_FILES");
        boolean cached = UserPrefs.getInstance().getBoolean("KEY_NAVIGATOR_ICON_LOADED");
        boolean iconEnabled = UserPrefs.getInstance().getBoolean("KEY_NAVIGATOR_ICON_FLAG");

        // Nothing loads while the icon switch saved by SplashPresenter is off or no icon list is
        // stored.
        if (!iconEnabled || StringUtil.isBlank(iconUrls)) {
            return;
        }

        List<String> iconUrlList = JSON.parseArray(iconUrls, String.class);

        // Icons load only when the cached flag is set and the parsed list holds at least ten
        // paths; a list of 8 paths, for example, is ignored.
        if (cached && iconUrlList != null && iconUrlList.size() >= 10) {
            fetchIconBitmaps(iconUrlList);
        }
    }

    /**
     * 加载后台返回的图片
     */
    private void fetchIconBitmaps(List<String> iconUrlList) {
        // Decoding runs on AsyncTask's shared thread pool instead of the serial default, so it
        // does not wait behind other AsyncTasks.
        new NavigatorIconDisplayTask(this, iconUrlList).
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
