/*
 * List adapter that reads SelectOrganizerActivity's organizers list directly instead of keeping
 * its own, so the activity and DeleteOrganizerListener change the same data it renders. Each row
 * shows the organizer's name, an avatar loaded by Universal Image Loader from the activity's
 * avatarPrefix joined to the stored avatar value, and a check mark that mirrors the model's
 * checked flag. Rows are recycled, with their child views cached in an OrganizerViewHolder stored
 * as the view tag.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.CustomOrgModel;
import com.jaltelin.baomingba.utils.ImageUtils;

public class OrganizerAdapter extends BaseAdapter {

    final SelectOrganizerActivity activity;
    Context context;

    public OrganizerAdapter(SelectOrganizerActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.organizers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return activity.organizers.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrganizerViewHolder holder;
        View view = convertView;
        // Only a new row is inflated and has its child views looked up; a recycled row takes its
        // holder back from the tag.
        if (view == null) {
            holder = new OrganizerViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.
                    organizer_selection_item, parent, false);
            holder.nameView = (TextView) view.findViewById(R.id.organizer_name);
            holder.coverView = (ImageView) view.findViewById(R.id.organizer_cover);
            holder.checkView = (ImageView) view.findViewById(R.id.check_button);
            view.setTag(holder);
        } else {
            holder = (OrganizerViewHolder) view.getTag();
        }

        final CustomOrgModel organizer = (CustomOrgModel) getItem(position);
        holder.nameView.setText(organizer.getOrganizerName());
        ImageLoader.getInstance().displayImage(activity.avatarPrefix + organizer.getOrganizerAvatar(),
                holder.coverView, ImageUtils.avatarDisplayOptions());
        holder.checkView.setSelected(organizer.isChecked());

        // Listeners are replaced on every bind so that a recycled row acts on the organizer it now
        // shows, not the one it showed before.
        view.setOnClickListener(new OrganizerClickListener(this, organizer, holder));
        view.setOnLongClickListener(new OrganizerLongClickListener(this, organizer));

        return view;
    }

}
