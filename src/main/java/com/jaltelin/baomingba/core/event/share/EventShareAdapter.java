package com.jaltelin.baomingba.core.event.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

import java.util.List;

/**
 * Lists share targets; each row's icon and title are looked up through the share type's code.
 */
public class EventShareAdapter extends ArrayAdapter<EventShareAdapter$ShareType> {
    public EventShareAdapter(Context context, int resource, List<EventShareAdapter$ShareType> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row; the ListView adds it itself.
        View rowView = inflater.inflate(R.layout.item_event_share, parent, false);
        EventShareAdapter$ShareType shareType = getItem(position);
        ImageView icon = (ImageView) rowView.findViewById(R.id.icon);
        TextView title = (TextView) rowView.findViewById(R.id.title);
        icon.setImageResource(shareType.getIconResId());
        title.setText(shareType.getTitle());
        return rowView;
    }
}
