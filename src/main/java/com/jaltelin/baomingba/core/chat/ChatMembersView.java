/*
 * Callbacks the member list screen implements: replacing or appending member pages, refreshing
 * paging state, an end-of-list notice, and message or error text.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.List;

public interface ChatMembersView extends BaseView {

    void showMembers(List<ChatGroupMemberModel> members);

    void appendMembers(List<ChatGroupMemberModel> members);

    void updateLoadState();

    void showNoMoreData();

    void showMessage(String message);

    void showError(String message);
}
