/*
 * Source of the initial member load, run on an io thread. It appends the group's members from the
 * presenter's member source to the presenter's shared list and sets totalCount and loadedCount. It
 * then emits only the first page: a copy of the first 28 members when there are more than 28, or
 * otherwise the shared list itself.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class MembersOnSubscribe implements Observable.OnSubscribe<List<ChatGroupMemberModel>> {

    /**
     * Page size used for both the first page and each loadMore page.
     */
    static final int COUNT_PER_PAGE = 28;

    final ChatMembersPresenter presenter;
    final String groupId;

    MembersOnSubscribe(ChatMembersPresenter presenter, String groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    @Override
    public void call(Subscriber<? super List<ChatGroupMemberModel>> subscriber) {
        emitMembers(subscriber);
    }

    public void emitMembers(Subscriber<? super List<ChatGroupMemberModel>> subscriber) {
        presenter.members.addAll(presenter.memberSource.getMembersByGroupId(groupId));
        presenter.totalCount = presenter.members.size();
        // For example, 30 members emit a copy of the first 28 with loadedCount 28, while 20
        // members emit the whole list with loadedCount 20.
        if (presenter.totalCount > COUNT_PER_PAGE) {
            List<ChatGroupMemberModel> current = new ArrayList<>();
            current.addAll(presenter.members.subList(0, COUNT_PER_PAGE));
            presenter.loadedCount = current.size();
            subscriber.onNext(current);
        } else {
            presenter.loadedCount = presenter.members.size();
            subscriber.onNext(presenter.members);
        }
    }
}
