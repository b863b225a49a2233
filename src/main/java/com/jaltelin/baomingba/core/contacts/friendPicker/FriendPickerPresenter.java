/*
 * Presenter for the friend picker. loadFriends reads the friends on an io thread and hands them to
 * FriendsLoadAction on the main thread. ContactsLoadedEvent posts on the EventBus push refreshed
 * lists or load errors to the active view.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.cache.ContactManager;
import com.jaltelin.baomingba.cache.ContactsLoadedEvent;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendPickerPresenter extends BasePresenter<FriendPickerView> {

    final ContactManager friendSource = ContactManager.getInstance();


    public FriendPickerPresenter(FriendPickerView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration is paired with the unregister in onDestroy; without it, onEvent is
        // never called.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    public void loadFriends() {
        friendSource.observeFriends().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FriendsLoadAction(this));
    }

    /**
     * EventBus calls this method by its onEvent name; results are dropped when no view is active.
     */
    public void onEvent(ContactsLoadedEvent event) {
        if (event.isSuccess()) {
            if (isViewActive()) {
                getActiveView().showUpdatedFriends(event.getFriends());
            }
        } else {
            if (isViewActive()) {
                getActiveView().showLoadError(event.getMessage());
            }
        }
    }
}
