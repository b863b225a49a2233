/*
 * Fetches the friend list and the pending inviters for the contacts tab and hands them to the
 * active ContactsView. loadContacts starts the request off the main thread, and showFriends runs
 * on the main thread with the reply. The loaded flag makes later calls without refresh do nothing
 * once one reply has arrived. Inviters are kept for getInviters after the view is updated.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the friend list and the pending inviters (GET friends) for the contacts tab.
 */
public class ContactsPresenter extends BasePresenter<ContactsView> {
    private ContactInviterModel[] inviters;
    /**
     * Set only by a successful reply; a failed request leaves it false, so the next loadContacts
     * call fetches again.
     */
    private boolean loaded = false;

    public ContactsPresenter(ContactsView view) {
        super(view);
        onCreate();
    }

    public ContactInviterModel[] getInviters() {
        return inviters;
    }

    /**
     * Without refresh, a list already loaded is kept; with it, the list is fetched again.
     */
    public void loadContacts(boolean refresh) {
        // Before the first successful reply, every call sends a request, even if one is already
        // running.
        if (loaded && !refresh) {
            return;
        }
        HttpClient.getService().getFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FriendsResponse>() {
                    @Override
                    public void onSuccess(FriendsResponse response) {
                        showFriends(response);
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        // The view may have gone away before the reply arrives; then nothing is
                        // updated.
                        if (getActiveView() != null) {
                            getActiveView().hideLoading();
                        }
                    }
                });
    }

    void showFriends(FriendsResponse response) {
        loaded = true;
        List<ContactFriendModel> friendList = response.getFriends();
        List<ContactInviterModel> inviterList = response.getInviters();
        // An absent friend list becomes an empty array, but absent inviters stay null, so
        // showContacts and getInviters may receive null for inviters.
        ContactFriendModel[] friends = friendList == null ? new ContactFriendModel[0]
                : friendList.toArray(new ContactFriendModel[friendList.size()]);
        inviters = inviterList == null ? null : inviterList.toArray(new ContactInviterModel[inviterList.size()]);
        ContactsView view = getActiveView();
        if (view != null) {
            view.hideLoading();
            view.showContacts(friends, inviters);
            // The count is taken from the reply as given, not from the length of the inviter
            // array.
            view.showInviters(response.getInviterCount());
        }
    }
}
