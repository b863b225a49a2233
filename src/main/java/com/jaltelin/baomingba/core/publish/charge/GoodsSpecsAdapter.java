/*
 * Lists GoodsSpecsPopupWindow's specs, reading popup.specs live so notifyDataSetChanged after a
 * check change redraws the marks. Views are recycled with a GoodsSpecsViewHolder kept in the tag.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GoodsSpecsModel;

class GoodsSpecsAdapter extends BaseAdapter {

    final GoodsSpecsPopupWindow popup;

    GoodsSpecsAdapter(GoodsSpecsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public int getCount() {
        return popup.specs.size();
    }

    @Override
    public Object getItem(int position) {
        return popup.specs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsSpecsViewHolder holder;
        // Only new rows are inflated and tagged with a holder; recycled rows are rebound through
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(popup.context).inflate(R.layout.multi_specs_popup_window_item, parent, false);
            holder = new GoodsSpecsViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (GoodsSpecsViewHolder) convertView.getTag();

        holder.bind((GoodsSpecsModel) getItem(position), popup.context);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        GoodsSpecsModel spec = (GoodsSpecsModel) getItem(position);
        return true;
    }
}
