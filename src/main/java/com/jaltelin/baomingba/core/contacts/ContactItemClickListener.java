/*
 * Toggles one friend in the picker's shared selection list. It then keeps the row's check mark and
 * the picker's selection display in step with that list.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;

import com.jaltelin.baomingba.model.ContactFriendModel;

/**
 * Tapping a friend in the picker selects or unselects it.
 */
class ContactItemClickListener implements View.OnClickListener {
    final FriendPickerActivity.MyAdapter adapter;
    final ContactFriendModel friend;
    final ContactViewHolder holder;

    ContactItemClickListener(FriendPickerActivity.MyAdapter adapter, ContactFriendModel friend, ContactViewHolder holder) {
        this.adapter = adapter;
        this.friend = friend;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FriendPickerActivity activity = adapter.pickerActivity;
        // contains and remove go by the model's equality, so a friend equal to one already
        // selected counts as selected.
        if (activity.selectedFriends.contains(friend)) {
            activity.selectedFriends.remove(friend);
        } else {
            activity.selectedFriends.add(friend);
        }
        // The check state is read back from the list rather than flipped, so it always matches the
        // list after the change.
        holder.checkButton.setSelected(activity.selectedFriends.contains(friend));
        activity.refreshSelected();
    }
}
