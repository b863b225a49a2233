package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

/**
 * Adapter for the service-window list. It is only ever filled whole through resetData, so it has
 * no paging.
 */
public class ServiceWindowActivity$ServiceWindowListAdapter extends DataListAdapter<ServiceWindowItem> {

    public ServiceWindowActivity$ServiceWindowListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceWindowActivity$ServiceWindowListAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.item_service_window_item, parent, false);
            holder = new ServiceWindowActivity$ServiceWindowListAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ServiceWindowActivity$ServiceWindowListAdapter$ViewHolder) convertView.getTag();
        }

        // Unlike the recommend adapter, the item goes to bindItem without a null check.
        holder.bindItem(getItem(position));
        return convertView;
    }
}
