/*
 * Feeds ChargeRationPopupWindow's tier list into its ListView, reading popup.rations live on every
 * call so notifyDataSetChanged reflects the current checked flags. Rows are recycled through a
 * RationItemHolder stored in the view tag.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ChargeRationModel;

class ChargeRationPickAdapter extends BaseAdapter {

    final ChargeRationPopupWindow popup;

    ChargeRationPickAdapter(ChargeRationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public int getCount() {
        return popup.rations.size();
    }

    @Override
    public Object getItem(int position) {
        return popup.rations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RationItemHolder holder;
        // New rows get a holder in their tag; recycled rows reuse that holder and are rebound
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(popup.context).inflate(R.layout.multi_charge_popup_window_item, parent, false);
            holder = new RationItemHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (RationItemHolder) convertView.getTag();

        holder.bindModel((ChargeRationModel) getItem(position), popup.context);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        ChargeRationModel model = (ChargeRationModel) getItem(position);
        // A tier is pickable when it has no cap (count 0 or less) or seats remain; e.g. count 10
        // with 0 remaining is disabled, while count 0 is always enabled.
        return model.getCountNum() <= 0 || model.getRemainCountNum() > 0;
    }
}
