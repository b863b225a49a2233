/*
 * Holds the name and member-count labels of one name-list row and fills them from a NameListModel.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;

class NameListViewHolder {
    final NameListAdapter adapter;

    TextView nameLabel;
    TextView countLabel;

    NameListViewHolder(NameListAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindViews(View view) {
        nameLabel = (TextView) view.findViewById(R.id.label);
        countLabel = (TextView) view.findViewById(R.id.item_number);
    }

    public void bindModel(NameListModel nameListModel) {
        nameLabel.setText(nameListModel.getName());
        int memberNumber = nameListModel.getUserCount();
        // The count is formatted into a string resource through the adapter's context; with a
        // userCount of 12, the resource's placeholder receives 12.
        countLabel.setText(String.format(adapter.mContext.getString(R.string.name_list_member_number), memberNumber));
    }
}
