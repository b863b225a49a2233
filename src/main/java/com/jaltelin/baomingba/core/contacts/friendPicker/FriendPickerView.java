/*
 * Callbacks the friend picker presenter and FriendsLoadAction use to show a friend list or a load
 * error message.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.ContactFriendModel;

import java.util.List;

public interface FriendPickerView extends BaseView {
    void showLoadError(String msg);

    void showFriends(List<ContactFriendModel> orgs);

    void showUpdatedFriends(List<ContactFriendModel> orgs);
}
