/*
 * Supplies contact rows for a sticky list, with each row showing a friend's name, avatar and
 * source label. Inflated row views are reused through a view holder kept in each view's tag.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ContactAdapter extends StickyListAdapter<ContactFriendModel> {
    Context context2;
    public ContactAdapter(Context context) {
        super(context);
        context2 = context;
    }

    public void setFriends(ContactFriendModel[] friends) {
        // The array is copied into a new ArrayList, so the adapter's list can be resized and is
        // not backed by the caller's array.
        setItems(new ArrayList<>(Arrays.asList(friends)));
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ContactViewHolder holder;
        // A new row is inflated only when no recycled view is offered; a recycled row carries its
        // holder in the tag.
        if (view == null) {
            holder = new ContactViewHolder(this);
            view = inflater.inflate(R.layout.contact_item, viewGroup, false);
            holder.titleView = (TextView) view.findViewById(R.id.contact_name);
            holder.avatarView = (ImageView) view.findViewById(R.id.contact_avatar);
            holder.subtitleView = (TextView) view.findViewById(R.id.source);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder) view.getTag();
        }

        ContactFriendModel item = (ContactFriendModel) getItem(i);
        // Every field is set on each call, so a recycled row never keeps the previous contact's
        // text or image.
        holder.titleView.setText(item.getName());

        ImageLoader.getInstance().displayImage(item.getAvatar(), holder.avatarView, ImageUtils.avatarDisplayOptions());
        holder.subtitleView.setText(ContactFriendModel.FriendSource.getString(item.getSource()));

        return view;
    }
}
