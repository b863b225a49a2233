package com.jaltelin.baomingba.core.manage.ballot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.BallotItem;

/**
 * Adapter for the ballot list. Recycled rows keep their view holder in the row's tag.
 */
public class BallotListAdapter extends DataListAdapter<BallotItem> {

    public BallotListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // The last loaded item's anchor is the paging token for the next page. It is an empty
        // string when nothing is loaded.
        return mData.size() > 0 ? mData.get(mData.size() - 1).getAnchor() : "";
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BallotListAdapter$ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_ballot_item, parent, false);
            holder = new BallotListAdapter$ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (BallotListAdapter$ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            holder.bind(getItem(position));
        }

        return convertView;
    }

}
