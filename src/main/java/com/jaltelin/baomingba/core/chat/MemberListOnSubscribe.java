/*
 * When subscribed, emits the group's first 16 members, read through a new ChatMemberRepository, as
 * a single onNext. emitMembers calls neither onCompleted nor onError.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.List;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

class MemberListOnSubscribe implements OnSubscribe {
    final ChatGroupSettingsActivity activity;

    MemberListOnSubscribe(ChatGroupSettingsActivity activity) {
        this.activity = activity;
    }

    public void call(Object o) {
        emitMembers((Subscriber) o);
    }

    public void emitMembers(Subscriber<? super List<ChatGroupMemberModel>> subscriber) {
        subscriber.onNext(new ChatMemberRepository().getGroupMembersLimited(this.activity.groupId, 16));
    }
}
