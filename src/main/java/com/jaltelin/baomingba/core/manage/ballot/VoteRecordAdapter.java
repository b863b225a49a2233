/*
 * Shows one vote record per row, with its name and its count prefixed by X.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.BallotItem;

class VoteRecordAdapter extends DataListAdapter<BallotItem.BallotRecord> {
    public VoteRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // The records are not paged, so there is no anchor.
        return null;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row instead of reusing convertView.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        convertView = inflater.inflate(R.layout.item_vote_record, parent, false);
        TextView name = (TextView)convertView.findViewById(R.id.name);
        TextView count = (TextView)convertView.findViewById(R.id.count);
        BallotItem.BallotRecord item = getItem(position);
        if (item != null) {
            name.setText(item.getName());
            // A count of 3 shows as X3. A null item leaves the row's texts as the layout defines
            // them.
            count.setText("X" + item.getCount());
        }
        return convertView;
    }
}
