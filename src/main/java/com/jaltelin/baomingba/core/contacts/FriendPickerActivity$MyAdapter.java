package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactFriendModel;


/**
 * Contact row with a check mark showing whether the friend is in pickerActivity.selectedFriends.
 */
class FriendPickerActivity$MyAdapter extends ContactAdapter {

	final FriendPickerActivity pickerActivity;

	public FriendPickerActivity$MyAdapter(FriendPickerActivity activity, Context context) {
		super(context);
		pickerActivity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactViewHolder holder;

		// Only a new row inflates and looks up views; recycled rows reuse the holder kept in their
		// tag.
		if (convertView == null) {

			holder = new ContactViewHolder(this);
			convertView = inflater.inflate(R.layout.contact_pickabled_item, parent, false);
			holder.titleView = (TextView)convertView.findViewById(R.id.contact_name);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.contact_avatar);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.source);
			holder.checkButton = (ImageView)convertView.findViewById(R.id.check_button);
			convertView.setTag(holder);

		} else {

			holder = (ContactViewHolder)convertView.getTag();
		}

		ContactFriendModel friend = (ContactFriendModel)items.get(position);
		holder.titleView.setText(friend.getName());
		ImageLoader.getInstance().displayImage(friend.getAvatar(), holder.avatarView);
		holder.subtitleView.setText(ContactFriendModel.FriendSource.getString(friend.getSource()));
		// Set on every bind because rows are recycled; indexOf matches with
		// ContactFriendModel.equals.
		holder.checkButton.setSelected(pickerActivity.selectedFriends.indexOf(friend) != -1);

		// Replaced on each bind so a recycled row acts on its current friend and holder.
		convertView.setOnClickListener(new ContactItemClickListener(this, friend, holder));

		return convertView;
	}
}
