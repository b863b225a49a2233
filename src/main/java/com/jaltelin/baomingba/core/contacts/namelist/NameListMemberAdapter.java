/*
 * Draws MemberModel items as sticky-list rows using the member delete item layout. Each row keeps
 * its view holder in its tag, so recycled rows skip inflation and lookups.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.StickyListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;

import java.util.List;

public class NameListMemberAdapter extends StickyListAdapter<MemberModel> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberSelectViewHolder vh;
        // A row is inflated and bound only when none is being recycled. Otherwise the holder saved
        // in the tag is reused and only rebound to the member.
        if (convertView == null) {
            vh = new MemberSelectViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.name_list_member_delete_item, parent, false);
            vh.bindViews(convertView);
            convertView.setTag(vh);
        } else {
            vh = (MemberSelectViewHolder) convertView.getTag();
        }

        vh.bindMember(items.get(position));
        return convertView;
    }

    /**
     * Passes null to the parent constructor.
     */
    protected NameListMemberAdapter() {
        super(null);
    }
    List<String> names;
}
