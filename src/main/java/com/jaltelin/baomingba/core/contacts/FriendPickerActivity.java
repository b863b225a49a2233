/*
 * Lets the user pick friends from a sectioned contact list that has an alphabet indexer on the
 * right. onCreate builds MyAdapter and adds the IndexerView, then asks ApiClient for friends;
 * FriendListCallback gets the list and the indexer. selectedFriends is shared between the adapter
 * rows, which draw the check mark, and refreshSelected, which rebuilds the avatar strip and the
 * confirm label. Confirm clicks go to ConfirmClickListener.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.ApiClient;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FriendPickerActivity extends BMBBaseActivity {

	ViewGroup selectedContainer;
	TextView confirmButton;

	MyAdapter adapter;
	View emptyView;

	/**
	 * Membership is tested with indexOf, so ContactFriendModel's equals decides whether a friend
	 * counts as selected.
	 */
	ArrayList<ContactFriendModel> selectedFriends = new ArrayList<ContactFriendModel>(0);
	boolean hasLoaded = false;

	/**
	 * Rebuilds the strip from scratch each time, so it must be called after every change to
	 * selectedFriends. With nothing selected, the button stays disabled and reads "确定".
	 */
	void refreshSelected() {

		selectedContainer.removeAllViews();
		confirmButton.setText("确定");
		confirmButton.setEnabled(false);

		int numSelected = selectedFriends.size();

		if (numSelected > 0) {

			confirmButton.setEnabled(true);

			for (ContactFriendModel invitee : selectedFriends) {

				LinearLayout inviteeAvatarItem = (LinearLayout)getLayoutInflater()
						.inflate(R.layout.contact_inviter_avatar, selectedContainer, false);
				ImageLoader.getInstance().displayImage(invitee.getAvatar(), (ImageView)inviteeAvatarItem.findViewById(R.id.avatar));
				selectedContainer.addView(inviteeAvatarItem);
			}

			// The "$" is swapped for the count; for example, 3 selected gives "确定(3)".
			confirmButton.setText("确定($)".replace("$", ""+numSelected));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_picker);

		selectedContainer = (ViewGroup)findViewById(R.id.selected_items);
		confirmButton = (TextView)findViewById(R.id.button);

		hasLoaded = false;

		adapter = new MyAdapter(this, this);

		StickyListHeadersListView contactList = (StickyListHeadersListView)findViewById(R.id.contact_list);
		IndexerView mIndexerView = new IndexerView(this, new FriendSideSelectorCallback(this, contactList));
		contactList.setAdapter(adapter);

		// The indexer gets the width from contact_indexer_width and full height, aligned to
		// view_holder's right edge, so it overlays the list.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int)(this.getResources().getDimension(R.dimen.contact_indexer_width)),
				ViewGroup.LayoutParams.MATCH_PARENT
		);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ViewGroup baseView = (ViewGroup)findViewById(R.id.view_holder);
		baseView.addView(mIndexerView, params);

		// Inflated with a null parent, so it has no parent layout params and is not attached
		// anywhere here.
		emptyView = getLayoutInflater().inflate(R.layout.contact_empty_view, null, false);

		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		ApiClient.getInstance().fetchFriends(new FriendListCallback(this, contactList, mIndexerView));
	}

	/**
	 * A static nested class with an explicit activity field, which it uses to read
	 * selectedFriends.
	 */
	static class MyAdapter extends ContactAdapter {

		final FriendPickerActivity pickerActivity;

		public MyAdapter(FriendPickerActivity activity, Context context) {
			super(context);
			pickerActivity = activity;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ContactViewHolder holder;

			// A recycled row reuses the holder stored in its tag, so findViewById runs only when a
			// row is first inflated.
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

			// The cast assumes every entry in items is a ContactFriendModel.
			ContactFriendModel friend = (ContactFriendModel)items.get(position);
			holder.titleView.setText(friend.getName());
			ImageLoader.getInstance().displayImage(friend.getAvatar(), holder.avatarView);
			holder.subtitleView.setText(ContactFriendModel.FriendSource.getString(friend.getSource()));
			// The selected state is set on every bind, because a recycled row may still show the
			// previous friend's state.
			holder.checkButton.setSelected(pickerActivity.selectedFriends.indexOf(friend) != -1);

			// A fresh listener is set on each bind, so a click always refers to the friend now
			// shown in the row.
			convertView.setOnClickListener(new ContactItemClickListener(this, friend, holder));

			return convertView;
		}
	}
}
