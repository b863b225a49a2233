package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.StickyListAdapter;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;

import java.util.ArrayList;

/**
 * Row adapter for remove mode. It keeps the selected members and notifies the listener when they
 * change.
 */
class NameListShowAllActivity$MemberDeleteAdapter extends StickyListAdapter<MemberModel> {
    public NameListShowAllActivity$MemberDeleteAdapter(NameListShowAllActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    final NameListShowAllActivity activity;
    ArrayList<MemberModel> selectedMembers = new ArrayList<MemberModel>();
    /**
     * Null until setListener is called. The activity sets it right after construction.
     */
    SelectionChangeListener listener;

    public void setListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, and the activity puts this same instance into its result
     * intent.
     */
    public ArrayList<MemberModel> getSelectedMembers() {
        return this.selectedMembers;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberDeleteViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MemberDeleteViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_nam_list_show_all_item_delete, parent, false);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MemberDeleteViewHolder) convertView.getTag();
        }
        // The item comes before the view here, the reverse of the browse adapter's holder.
        viewHolder.bind(items.get(position), convertView);
        return convertView;
    }
}
