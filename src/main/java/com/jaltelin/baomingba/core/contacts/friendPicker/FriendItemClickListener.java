/*
 * Toggles one friend in the activity's shared selectedFriends list when its row is tapped and
 * flips the row's check mark to match. It then has the activity rebuild its avatar strip and
 * confirm button. Adding is refused with a short toast once the limit is reached.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ContactFriendModel;

class FriendItemClickListener implements View.OnClickListener  {
    final FriendPickerActivity.MyAdapter adapter;
    final ContactFriendModel friend;
    final FriendItemViewHolder holder;

    FriendItemClickListener(FriendPickerActivity.MyAdapter adapter, ContactFriendModel friend,
                                   FriendItemViewHolder holder) {
        this.adapter = adapter;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // the limit (-1 for none) only blocks adding; a selected friend can always be removed
        if (adapter.activity.limit>=0 && adapter.activity.selectedFriends.size()>=adapter.activity.limit
                && adapter.activity.selectedFriends.indexOf(friend)==-1) {
            ToastUtil.show(adapter.activity,"不能选择更多了",Toast.LENGTH_SHORT);
            return;
        }

        // indexOf uses ContactFriendModel equality: -1 means the friend is not selected, so the
        // tap adds; otherwise it removes. With limit 0, every add is blocked above, but removals
        // still pass.
        int position = adapter.activity.selectedFriends.indexOf(friend);
        if (position==-1) {
            adapter.activity.selectedFriends.add(friend);
            holder.checkView.setSelected(true);
        } else {
            adapter.activity.selectedFriends.remove(friend);
            holder.checkView.setSelected(false);
        }

        adapter.activity.refreshSelectedView();
    }
}
