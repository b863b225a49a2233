package com.jaltelin.baomingba.core.manage.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.GoodsOrderModel;

/**
 * Order list for one calendar day. Rows are recycled: the holder is stored in the row's tag and
 * rebound for every position.
 */
public class GoodsOrderCalendarListAdapter extends DataListAdapter<GoodsOrderModel> {

    public GoodsOrderCalendarListAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null, so this list supplies no paging anchor.
     */
    @Override
    public String getLastAnchor() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsOrderCalendarListAdapter$ViewHolder viewHolder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.goods_order_list_item, parent, false);
            viewHolder = new GoodsOrderCalendarListAdapter$ViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set when it was inflated.
            viewHolder = (GoodsOrderCalendarListAdapter$ViewHolder) view.getTag();
        }
        viewHolder.bindItem(view, mData.get(position), position);
        return view;

    }
}
