/*
 * Keeps a PersonInfoView's account screen in step with login state, profile, badges and counts.
 * The presenter listens on the default EventBus from onCreate to onDestroy, and each handler
 * rereads one local cache, such as unread messages, fan changes, the coupon flag or account
 * counts, and pushes it to the view. loadAccountInfo is the entry point: it shows login state,
 * then badges and the profile, and asks the server for statistics only when a sync is due. Server
 * results come back through PersonInfoCallback and UserStatisticCallback. Every view update is
 * guarded by an active-view or null check, so late results are dropped once the view is gone.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Context;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.account.UnbindCidCallback;
import com.jaltelin.baomingba.core.account.ErrorMessageCallback;
import com.jaltelin.baomingba.cache.FansStatusManager;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.cache.UserUpdateEvent;
import com.jaltelin.baomingba.core.model.LoginEvent;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.core.model.Holder;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.core.push.handler.PushMessageEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.PhoneUtils;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<PersonInfoView> {

    public AccountPresenter(PersonInfoView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus holds registered subscribers, so this must be paired with the unregister in
        // onDestroy; without it the presenter would keep receiving events after its view is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A plain onEvent handler runs on whichever thread posted the LoginEvent. The onEventMainThread
     * handlers below run on the main thread instead.
     */
    public void onEvent(LoginEvent dummy) {
        // getActiveView can be null once the view has detached, and an event posted then must not
        // reach it.
        if (getActiveView() != null) {
            getActiveView().showLoginState(true);
        }
    }

    public void onEvent(LogoutEvent blank) {
        if (getActiveView() != null) {
            getActiveView().showLoginState(false);
        }
    }

    public void onEvent(UserUpdateEvent event) {
        // Only value 4 reloads the cached account info; any other value is ignored here.
        if (event.getValue() == 4) {
            PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
            if (isViewActive())
                getActiveView().showAccountInfo(personInfo);
        }
    }


    /**
     * The Holder payload is not read; any posted Holder just makes the coupon badge reread its
     * stored flag.
     */
    public void onEventMainThread(Holder showNewCoupon) {
        loadCouponBadge();
    }

    private void loadCouponBadge() {
        // Falls back to false when the setting has never been stored, so the badge stays hidden by
        // default.
        boolean shouldShowNewCouponSign = UserSettingsModel.queryValueBoolean("USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON",false);
        if (isViewActive())
            getActiveView().showCouponBadge(shouldShowNewCouponSign);
    }


    // #############################################################
    // #
    // #   UnbindCidCallback (Message Center)
    // #
    // #############################################################

    public void onEventMainThread(UnbindCidCallback callback) {
        // The callback payload is ignored; the badge is recomputed from the total unread count
        // held by MessageCenterUnread.
        loadMessageBadge();
    }

    private void loadMessageBadge() {
        int messageCount = MessageCenterUnread.getInstance().getTotalUnreadCount();
        if (isViewActive())
            getActiveView().showMessageUnread(messageCount);
    }


    // #############################################################
    // #
    // #   ErrorMessageCallback
    // #
    // #############################################################

    public void onEventMainThread(ErrorMessageCallback messageCallback) {
        // The fans badge comes from local state, while the statistics request runs every time,
        // without the sync-due check used in loadAccountInfo.
        loadFansBadge();
        //从网络获取数据
        loadUserStatistics();
    }

    public void onEventMainThread(PushMessageEvent event){
        // Type 1 adds one to the follow count and type 2 subtracts one, clamped at zero; event and
        // fans counts pass through unchanged. For example, a follow count of 0 with type 2 becomes
        // -1 and then 0. Other types change nothing.
        if(event.getType()==1|| event.getType()==2){
            PersonInfo1 accountInfo = AccountManager.getInstance().getAccountInfo();
            int counterEventCount = accountInfo.getEventCount();
            int counterFollowCount = accountInfo.getFollowCount();
            int counterFansCount = accountInfo.getFansCount();
            if(event.getType()==1){
                counterFollowCount += 1 ;
            }else{
                counterFollowCount -= 1 ;
                counterFollowCount = counterFollowCount<0?0:counterFollowCount;
            }
            // The cache is written before the view, so a later read of the account info matches
            // what is shown.
            AccountManager.getInstance().updateCounts(counterEventCount,counterFollowCount,counterFansCount);
            if (isViewActive())
                getActiveView().showCounts(counterEventCount,counterFollowCount,counterFansCount);
        }

    }




    private void loadFansBadge() {
        int fansChangeCount = FansStatusManager.getInstance().getFansStatusChange();
        if (isViewActive())
            getActiveView().showFansUnread(fansChangeCount);
    }


    // #############################################################
    // #
    // #   Load
    // #
    // #############################################################


    /**
     * SERIES 1: load from cache
     */
    public void loadAccountInfo(Context context, int addFollowNum) {
        // Login state is shown even when logged out; the early return then skips all badges and
        // both profile and statistics loading.
        boolean loggedIn = UserPrefs.getInstance().isLoggedIn();
        if (isViewActive()) {
            getActiveView().showLoginState(loggedIn);
        }
        if (!loggedIn) {
            return;
        }

        loadMessageBadge();

        loadFansBadge();

        loadCouponBadge();

        // The cached profile is shown directly only when toUserInfo is non-null and addFollowNum
        // is 0. Any other value reloads through loadPersonInfo, and the result arrives in
        // PersonInfoCallback.
        if (AccountManager.getInstance().toUserInfo() != null && addFollowNum == 0) {
            if (isViewActive()) {
                getActiveView().showAccountInfo(AccountManager.getInstance().getAccountInfo());
            }
        } else {
            //setting page's elements  base on user info
            AccountManager.getInstance().loadPersonInfo(new PersonInfoCallback(this));
        }

        /**
         * SERIES 2: load from server
         */
        // set statistics
        boolean isInit = UserPrefs.getInstance().isAccountDataSyncDue(PhoneUtils.getDeviceId(context));
        // The sync-due flag is keyed by this device id, and UserStatisticCallback clears it with
        // markAccountDataSynced once a response arrives, so repeated calls do not refetch until it
        // is due again.
        if (isInit) {
            loadUserStatistics();
        }
    }

    private void loadUserStatistics() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // UserStatisticCallback can touch the view directly.
        HttpClient.getService()
                .getUserStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserStatisticCallback(this));
    }

}
