/*
 * List adapter that renders PhotoEventRecord rows from item_event_photo and also receives their
 * clicks. getView inflates a row only once and stores a PhotoEventViewHolder in the view's tag,
 * with this adapter as the holder's listener. On every call, for a new or a recycled view, it
 * shows the record and rebinds the listeners for the current position. Organization taps are
 * turned into an activity launch here, while record taps go to the PhotoEventItemListener given to
 * setListener, which must be set before a record tap arrives.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoEventAdapter<T extends PhotoEventRecord> extends BaseAdapter implements PhotoEventListAdapterListener {
    private PhotoEventItemListener listener;

    private Activity activity;
    private List<T> items;
    private Context context;
    private int viewMode;

    public PhotoEventAdapter(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
        this.activity = (Activity) context;
        this.items = new ArrayList<>();
    }

    /**
     * Replaces the backing list by reference, with no redraw here. The list must not be null,
     * since getCount calls size on it.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public void onOrganizationClick(String claimId, boolean isClaimed) {
        // A claimed id opens OrganizationProfileActivity with that id. An unclaimed id starts the
        // home page intent that NavigationUtils builds for the same id.
        if (isClaimed) {
            OrganizationProfileActivity.start(context, claimId);
        } else {
            Intent intent = NavigationUtils.createHomePageIntent(context, claimId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(PhotoEventRecord record, int viewMode, int position) {
        if (record != null)
            listener.onRecordClick(record, viewMode, position);
    }

    public void setListener(PhotoEventItemListener listener) {
        this.listener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Returns false and leaves the list unchanged when the list is null or the index is at or past
     * its end, for example index 3 on a list of 3 items.
     */
    public boolean removeItem(int index) {
        if (items == null || items.size() <= index) {
            return false;
        }

        items.remove(index);
        return true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated view gets a new holder; a recycled view reuses the holder stored
        // in its tag.
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_event_photo, parent, false);
            PhotoEventViewHolder holder = new PhotoEventViewHolder(context, view);
            holder.setListener(this);

            view.setTag(holder);
            convertView = view;
        }
        PhotoEventViewHolder holder = (PhotoEventViewHolder) convertView.getTag();
        T item = getItemAt(position);

        // Both calls run for every position because a recycled holder still carries the previous
        // record's content and listeners.
        holder.showRecord(item, viewMode, position);
        holder.bindListeners(item, viewMode, position);

        return convertView;
    }
}
