/*
 * Rx source that fetches the settings activity's group from the Easemob server, updates the local
 * copy and emits it once; a server error goes to onError instead.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import rx.Observable;
import rx.Subscriber;

class GroupFromServerSubscriber implements Observable.OnSubscribe {
  final ChatGroupSettingsActivity activity;

  GroupFromServerSubscriber(ChatGroupSettingsActivity activity) {
    this.activity = activity;
  }
  @Override
  public void call(Object o) {
    fetchGroupFromServer((Subscriber<?super EMGroup>) o);
  }

  public void fetchGroupFromServer(Subscriber<? super EMGroup> s) {

    EMGroup group = null;
    try {
      group = EMGroupManager.getInstance().getGroupFromServer(activity.groupId);
    }  catch (EaseMobException e) {
      s.onError(e);
      return;
    }
    // Reached only on success, so the local group is updated only with a group the server
    // returned.
    EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
    s.onNext(group);
  }
}
