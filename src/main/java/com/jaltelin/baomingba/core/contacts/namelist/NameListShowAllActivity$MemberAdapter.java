package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.StickyListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;

/**
 * Read-only row adapter for browse mode. Each row keeps its holder in the view tag.
 */
class NameListShowAllActivity$MemberAdapter extends StickyListAdapter<MemberModel> {
    final NameListShowAllActivity activity;

    public NameListShowAllActivity$MemberAdapter(NameListShowAllActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MemberViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_nam_list_show_all_item, parent, false);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder it got when first inflated, so its views
            // are not looked up again.
            viewHolder = (MemberViewHolder) convertView.getTag();
        }
        viewHolder.bind(convertView, items.get(position));
        return convertView;
    }
}
