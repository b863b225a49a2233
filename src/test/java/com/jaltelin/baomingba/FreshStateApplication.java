package com.jaltelin.baomingba;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app's own Application, started as a new process would find it: Robolectric runs every test
 * in one process, so the singletons an earlier test made (holding its context, login and server)
 * are cleared, and ButterKnife's click switch turned back on, before BMBApplication.onCreate runs. Named in robolectric.properties.
 */
public class FreshStateApplication extends BMBApplication {

    static final String[] SINGLETONS = {"cache.ValidatorRegistry", "cache.HotEvtManager", "cache.ContactManager",
            "cache.MessageCenterUnread", "cache.InvitedEventManager", "cache.AccountManager", "cache.RelatedSpotManager",
            "cache.ValidateIdSettings", "cache.SceneManager", "cache.ShortMessageFlowManager", "cache.FansStatusManager",
            "cache.ValidateIdFlowManager", "cache.ServiceRecommendManager", "cache.ServiceWindowManager",
            "cache.PaymentOrderManager", "cache.EventDraftManager", "cache.BalanceSettings", "cache.EventItemManager",
            "cache.CalendarManager", "cache.LocalManageManager", "cache.UserGuideManager", "cache.RecommendRepository",
            "DatabaseManager2", "network.upload.UploadManager", "network.ApiClient", "network.okhttp.ApiService",
            "network.okhttp.HttpClient", "network.okhttp.cookie.CookieStoreProvider", "data.session.UserPrefs",
            "data.session.DebugConfigStore", "account.DataModelController", "core.city.CityLocator",
            "core.event.photo.PhotoEventListManager", "core.event.photo.PhotoEventFeedManager",
            "core.update.AppUpdateManager", "core.discover.flash.FlEvtModel", "core.discover.hot.HotEvtModel",
            "core.manage.eventMessage.EventManager", "core.push.PushNotifier", "core.push.PushDispatcher",
            "core.moments.MomentPresenter", "utils.SettingsPrefs", "utils.ClipboardHelper"};

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLETONS) {
                clear(Class.forName("com.jaltelin.baomingba." + name));
            }
            clear(de.greenrobot.event.EventBus.class);
            com.jaltelin.baomingba.core.main.guide.GuideOverlay.getInstance().reset();
            // ButterKnife turns clicks off until the looper runs its re-enable, which a test that ends
            // right after a click never lets happen
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        try {
            // account.AccountManager is made with its class and holds that first test's context and controllers
            java.lang.reflect.Constructor<com.jaltelin.baomingba.account.AccountManager> make =
                    com.jaltelin.baomingba.account.AccountManager.class.getDeclaredConstructor();
            make.setAccessible(true);
            Field instance = com.jaltelin.baomingba.account.AccountManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, make.newInstance());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && field.getType() == type) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
