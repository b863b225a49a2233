/*
 * The calls ContactsPresenter makes on the contacts tab: toggling the loading state and showing
 * friends, inviters and the inviter count.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;

/**
 * The contacts tab as ContactsPresenter sees it.
 */
public interface ContactsView extends BaseView {
    void showLoading();

    void hideLoading();

    /**
     * inviters may be null when the reply has no inviter list; friends is never null.
     */
    void showContacts(ContactFriendModel[] friends, ContactInviterModel[] inviters);

    void showInviters(int inviterCount);

    Activity getHostActivity();
}
