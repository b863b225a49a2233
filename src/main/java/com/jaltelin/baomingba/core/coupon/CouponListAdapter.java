package com.jaltelin.baomingba.core.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.CouponModel;
import com.jaltelin.baomingba.utils.CollectionUtils;

/**
 * Adapter behind both coupon lists. listType 0 uses the regular item layout and 1 the overdue
 * layout, so every row in one adapter has the same view type.
 */
public class CouponListAdapter extends DataListAdapter<CouponModel> {
    CouponItemListener listener;
    private int listType;

    public CouponListAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    public void setListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per list type; getItemViewType only ever returns 0 or 1 for a valid row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions out of range, or a listType other than 0 or 1, fall through to -1, and getView
        // then returns a blank View.
        if (position >= 0 && position < mData.size()) {
            if (listType ==  0) {
                return 0;
            } else if (listType == 1) {
                return 1;
            }
        }

        return -1;
    }

    @Override
    public String getLastAnchor() {
        // The last loaded coupon's anchor is where the next page starts; an empty list gives "".
        if (!CollectionUtils.isCollectionEmpty(mData)) {
            return mData.get(mData.size() - 1).getAnchor();
        }

        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is cached in the view's tag, so recycled rows skip inflation and the view
        // lookups.
        switch (getItemViewType(position)) {
            case 0:
                CouponListAdapter$ViewHolder viewHolder;
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false);
                    viewHolder = new CouponListAdapter$ViewHolder(mContext, convertView, listType);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (CouponListAdapter$ViewHolder) convertView.getTag();
                }

                final CouponModel item = getItem(position);
                viewHolder.bind(item);
                // The listener is replaced on every bind, so a recycled view reports this row's
                // item and position, not the one it last showed.
                convertView.setOnClickListener(new CouponItemClickListener(this, item, position));
                break;
            case 1:
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_overdue_coupon_list, parent, false);
                    viewHolder = new CouponListAdapter$ViewHolder(mContext, convertView, listType);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (CouponListAdapter$ViewHolder) convertView.getTag();
                }

                final CouponModel overdueItem = getItem(position);
                viewHolder.bind(overdueItem);
                convertView.setOnClickListener(new OverdueCouponItemClickListener(this, overdueItem, position));
                break;
            default:
                convertView = new View(mContext);
                break;
        }
        return convertView;
    }

}
