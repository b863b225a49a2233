package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.ImageOptions;

/**
 * Friend row adapter. Both constructor arguments are the same fragment where it is created.
 */
class HomeContactsFragmentOld$MyAdapter extends ContactAdapter {
  HomeContactsFragmentOld owner;

  final HomeContactsFragmentOld fragment;

  public HomeContactsFragmentOld$MyAdapter(HomeContactsFragmentOld fragment, HomeContactsFragmentOld mainFragment) {
    super(mainFragment.getActivity());
    this.fragment = fragment;
    this.owner = mainFragment;
    this.context = mainFragment.getActivity();
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ContactViewHolder holder;
    // A holder is made only for fresh rows; recycled rows reuse the one in their tag.
    if (convertView == null) {
      holder = new ContactViewHolder(this);

      convertView = inflater.inflate(R.layout.contact_item, parent, false);
      holder.titleView = (TextView)convertView.findViewById(R.id.contact_name);
      holder.avatarView = (ImageView)convertView.findViewById(R.id.contact_avatar);
      holder.subtitleView = (TextView)convertView.findViewById(R.id.source);

      convertView.setTag(holder);
    } else {
      holder = (ContactViewHolder) convertView.getTag();
    }

    // position must be within items, and every item must be a ContactFriendModel.
    final ContactFriendModel friendModel = (ContactFriendModel) this.items.get(position);
    // name, avatar, source
    holder.titleView.setText(friendModel.getName());
    ImageLoader.getInstance().displayImage(friendModel.getAvatar(), holder.avatarView, ImageOptions.getDefaultOptions());
    holder.subtitleView.setText(ContactFriendModel.FriendSource.getString(friendModel.getSource()));
    // The listener is replaced on each bind, so a recycled row opens the profile of the friend it
    // now shows, not the one it showed before.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The activity is looked up at click time, not at bind time.
        OtherProfileActivity.lunch(HomeContactsFragmentOld$MyAdapter.this.owner.getActivity(), friendModel.getUserId());
      }
    });
    return convertView;
  }
}
