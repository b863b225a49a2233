/*
 * Final subscriber of the initial member load, running on the main thread. On success it turns
 * paging on only when the group has more than one page, then shows the converted members. On error
 * it shows a fixed failure message and falls back to the locally read members without fresh
 * details, resetting loadedCount to match what it shows. It is a raw Observer, so each emitted
 * item is cast to a member list.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

class MembersObserver implements Observer {

    final ChatMembersPresenter presenter;

    MembersObserver(ChatMembersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Paging stays off on error unless the fallback below reopens it.
        presenter.loadEnabled = false;
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showMessage("更新没有成功");
            // With 40 members the fallback shows the first 28, sets loadedCount to 28 and allows
            // paging; with 20 it shows all 20 and disables paging.
            if (presenter.totalCount > MembersOnSubscribe.COUNT_PER_PAGE) {
                List<ChatGroupMemberModel> current = new ArrayList<>();
                current.addAll(presenter.members.subList(0, MembersOnSubscribe.COUNT_PER_PAGE));
                presenter.loadedCount = current.size();
                presenter.loadEnabled = true;
                presenter.getActiveView().showMembers(current);
            } else {
                presenter.loadEnabled = false;
                presenter.loadedCount = presenter.members.size();
                presenter.getActiveView().showMembers(presenter.members);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o) {
        showMembers((List<ChatGroupMemberModel>) o);
    }

    public void showMembers(List<ChatGroupMemberModel> members) {
        // loadedCount was already set by MembersOnSubscribe; only the paging flag is decided here.
        if (presenter.totalCount > MembersOnSubscribe.COUNT_PER_PAGE) {
            presenter.loadEnabled = true;
        } else {
            presenter.loadEnabled = false;
        }
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showMembers(members);
        }
    }
}
