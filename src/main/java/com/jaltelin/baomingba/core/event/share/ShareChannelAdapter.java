/*
 * Backs a list of share channels; each row is inflated from item_event_share and filled with its
 * channel's icon and localized title. Rows are recycled through a ShareItemViewHolder kept in the
 * view's tag, so findViewById runs only when a new row is inflated. The list starts empty and is
 * filled by setScene.
 */
package com.jaltelin.baomingba.core.event.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

import java.util.ArrayList;
import java.util.List;

public class ShareChannelAdapter extends BaseAdapter {

    private final Context context;
    /**
     * This list is empty until setScene runs, so getCount returns 0 before then.
     */
    private List<ShareChannel> channels;
    private ShareScene scene;

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    public ShareChannelAdapter(Context context) {
        this.context = context;
        channels = new ArrayList<ShareChannel>();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    public ShareChannel getChannel(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list rather than
        // the channel.
        return position;
    }

    public void setScene(ShareScene scene) {
        this.scene = scene;
        // Replaces the list with ShareChannel.allChannels(). The adapter does not notify observers
        // here, so the caller refreshes the list view itself.
        channels = ShareChannel.allChannels();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShareItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ShareItemViewHolder(this);
            // Inflating with the parent but with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_event_share, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ShareItemViewHolder) convertView.getTag();
        }
        bindView(viewHolder, position);
        return convertView;
    }

    private void bindView(ShareItemViewHolder viewHolder, int position) {

        ShareChannel channel = channels.get(position);

        viewHolder.icon.setImageResource(channel.getIconRes());

        viewHolder.title.setText(context.getResources().getString(channel.getTitleRes()));

    }
}
