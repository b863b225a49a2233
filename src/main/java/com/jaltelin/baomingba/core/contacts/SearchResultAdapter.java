/*
 * Lists the activity's search results with the phone contact row layout: name, phone and avatar,
 * with the status text hidden. The action button is set by
 * PhoneContactsActivity.bindFriendStatusButton from the user's status, phone and id.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactPhoneFriend;
import com.jaltelin.baomingba.utils.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Users found by phone number, each with the friend action that fits its status.
 */
class SearchResultAdapter extends BaseAdapter {
    final SearchUserActivity activity;

    SearchResultAdapter(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads activity.results live; SearchResultCallback and ClearSearchListener change that
        // list and then call notifyDataSetChanged.
        return activity.results.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with its user when the results
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows keep their old content, so each field below is set again on every
            // call.
            convertView = LayoutInflater.from(activity).inflate(R.layout.contact_phone_item, parent, false);
        }
        ContactPhoneFriend user = activity.results.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(user.getName());
        ((TextView) convertView.findViewById(R.id.phone)).setText(user.getPhone());
        convertView.findViewById(R.id.status).setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(user.getAvatar(),
                (ImageView) convertView.findViewById(R.id.avatar), ImageOptions.getDefaultOptions());
        // The button is rebound on every call, so a recycled row never keeps another user's
        // action.
        PhoneContactsActivity.bindFriendStatusButton(activity, (TextView) convertView.findViewById(R.id.button),
                user.getStatus(), user.getPhone(), user.getUserId());
        return convertView;
    }
}
