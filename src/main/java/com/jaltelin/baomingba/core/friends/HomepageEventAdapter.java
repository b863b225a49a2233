/*
 * Feeds a list of the profile's events into row views, recycling each row's
 * HomepageEventViewHolder through the view tag. Rows read the shared profile, owner flag and user
 * id from this adapter, so setProfile and updateCommentCount redraw every visible row.
 */
package com.jaltelin.baomingba.core.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.model.HomepageProfileModel;

public class HomepageEventAdapter extends DataListAdapter<HomepageEventModel> {
    HomepageProfileModel profile = new HomepageProfileModel();
    boolean isOwner = false;
    /**
     * Read once at construction from the account cache; the row listeners check it before opening
     * detail screens.
     */
    String userId = AccountManager.getInstance().getAccountInfo().getUserId();

    public HomepageEventAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        return null;
    }

    /**
     * isOwn switches the rows between the owner's and the visitor's visibility badges.
     */
    public void setProfile(HomepageProfileModel profile, boolean isOwn) {
        this.profile = profile;
        this.isOwner = isOwn;
        notifyDataSetChanged();
    }

    public void updateCommentCount(String eventId, boolean increase) {
        // Only the first item with a matching id changes, and the list is redrawn even when none
        // matches.
        for (HomepageEventModel item : mData) {
            if (item.getEventId().equals(eventId)) {
                int newCount = item.getCommentCount();
                if (increase)
                    newCount++;
                else
                    newCount--;

                item.setCommentCount(newCount);
                
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomepageEventViewHolder holder;

        // A fresh row is inflated and its child views looked up once; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            holder = new HomepageEventViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_home_page_item,
                    parent, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomepageEventViewHolder) convertView.getTag();
        }

        holder.bind(mData.get(position));

        return convertView;
    }

}
