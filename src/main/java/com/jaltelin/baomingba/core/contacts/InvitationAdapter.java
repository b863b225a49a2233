/*
 * Lists the friend invitations kept in the activity's invitations list, reusing the phone contact
 * row layout. The phone text shows the invitation note and the status text is hidden. The button
 * is set up by NewFriendInvitationsActivity from the invitation's status and user id.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactInvitationModel;
import com.jaltelin.baomingba.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One row per friend invitation: avatar, name, the invitation note and the action button.
 */
class InvitationAdapter extends BaseAdapter {
    final NewFriendInvitationsActivity activity;
    final NewFriendInvitationsActivity host;

    InvitationAdapter(NewFriendInvitationsActivity activity, NewFriendInvitationsActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public int getCount() {
        // Count and items are read live from host.invitations, so any change to that list needs
        // notifyDataSetChanged before the list shows it.
        return host.invitations.size();
    }

    @Override
    public Object getItem(int position) {
        return host.invitations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with its invitation when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows keep their old content, so every field below is set again on each
            // call.
            convertView = LayoutInflater.from(activity).inflate(R.layout.contact_phone_item, parent, false);
        }
        ContactInvitationModel invitation = host.invitations.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(invitation.getName());
        ((TextView) convertView.findViewById(R.id.phone)).setText(invitation.getNote());
        // The shared layout's status text is hidden for invitations.
        convertView.findViewById(R.id.status).setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(invitation.getAvatar(),
                (ImageView) convertView.findViewById(R.id.avatar), ImageOptions.getDefaultOptions());
        // The button is rebuilt on every bind, so a recycled row never keeps another invitation's
        // button state.
        NewFriendInvitationsActivity.setupInvitationButton(activity,
                (TextView) convertView.findViewById(R.id.button), invitation.getStatus(), invitation.getUserId());
        return convertView;
    }
}
