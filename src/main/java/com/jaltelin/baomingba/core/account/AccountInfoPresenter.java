/*
 * Shows the Weixin-bound flag and telephone number held by the AccountManager singleton on the
 * attached AccountActionView, and starts the unbind request. Between onCreate and onDestroy the
 * presenter is registered on the default EventBus, so UserUpdateEvent posts reach onEvent only in
 * that window. Both display paths read the cached account info rather than calling the network.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.UserUpdateEvent;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountInfoPresenter extends BasePresenter<AccountActionView> {
    private final AccountManager accountManager = AccountManager.getInstance();

    public AccountInfoPresenter(AccountActionView activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // super.onCreate runs first, then registration lets the default bus deliver
        // UserUpdateEvent posts to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The default bus holds registered subscribers until they unregister, so without this call
        // onEvent would keep running after the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * When logged out, nothing is shown and updateAccountType is called with 2 and null instead.
     */
    public void refreshBindStatus() {
        if (accountManager.isLoggedIn()) {
            boolean isWeixinBound =  accountManager.getAccountInfo().isWeixinBind();
            String phone = accountManager.getAccountInfo().getTelephone();
            if (isViewActive()) getActiveView().showResult(isWeixinBound, phone);
        } else {
            accountManager.updateAccountType(2, null);
        }
    }

    public void unbindWeixin() {
        // Sends the unbindWeixin request; UnbindWeixinCallback clears the local bound flag on success.
        HttpClient.getService().unbindWechat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnbindWeixinCallback(this));
    }

    public void onEvent(UserUpdateEvent event) {
        // Only an event whose value is 1 refreshes the view; any other value is ignored.
        if (event.getValue() == 1) {
            boolean isWeixinBound = accountManager.getAccountInfo().isWeixinBind();
            String phone = accountManager.getAccountInfo().getTelephone();
            if (isViewActive()) getActiveView().showResult(isWeixinBound, phone);
        }
    }
}
