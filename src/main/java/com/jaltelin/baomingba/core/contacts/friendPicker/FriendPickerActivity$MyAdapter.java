package com.jaltelin.baomingba.core.contacts.friendPicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.ContactAdapter;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;

/**
 * Friend rows with a check mark. Ids in disabledUserIds are shown but cannot be toggled.
 */
class FriendPickerActivity$MyAdapter extends ContactAdapter {
    private ArrayList<String> disabledUserIds = new ArrayList<>();
    final FriendPickerActivity activity;

    public FriendPickerActivity$MyAdapter(FriendPickerActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Copies the ids, so later changes to the caller's list have no effect here.
     */
    public void setDisabledUserIds(ArrayList<String> list){
        disabledUserIds.clear();
        disabledUserIds.addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendItemViewHolder viewHolder;

        // Recycled rows keep their holder in the tag, so every field below must be reset for each
        // position.
        if (convertView == null) {
            viewHolder = new FriendItemViewHolder(this);
            convertView = inflater.inflate(R.layout.contact_pickabled_item, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
            viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.contact_avatar);
            viewHolder.sourceView = (TextView) convertView.findViewById(R.id.source);
            viewHolder.checkView = (ImageView) convertView.findViewById(R.id.check_button);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FriendItemViewHolder) convertView.getTag();
        }

        ContactFriendModel friend = (ContactFriendModel) getItem(position);

        viewHolder.nameView.setText(friend.getName());
        ImageLoader.getInstance().displayImage(friend.getAvatar(), viewHolder.avatarView, ImageUtils.avatarDisplayOptions());
        viewHolder.sourceView.setText(ContactFriendModel.FriendSource.getString(friend.getSource()));
        // Selection is matched by equals on ContactFriendModel, as in FriendItemClickListener.
        viewHolder.checkView.setSelected(activity.selectedFriends.indexOf(friend)!=-1);

        if(disabledUserIds.contains(friend.getUserId())) {
            convertView.setClickable(false);
            viewHolder.checkView.setEnabled(false);
            // Clearing the listener matters because a recycled view may still hold one from an
            // enabled row.
            convertView.setOnClickListener(null);
        } else {
            viewHolder.checkView.setEnabled(true);
            if (activity.selectedFriends.contains(friend)) {
                viewHolder.checkView.setSelected(true);
            } else {
                viewHolder.checkView.setSelected(false);
            }

            // setOnClickListener also makes the view clickable again after an earlier disabled
            // use.
            convertView.setOnClickListener(new FriendItemClickListener(this, friend, viewHolder));
        }

        return convertView;
    }
}
