/*
 * List adapter for the item_event_new_photo layout, pairing each row with a
 * PhotoEventViewNewHolder kept in the view's tag. getView creates the holder once per inflated
 * view, with this adapter as its action listener, and then binds the record and its click handlers
 * on every call. Organization actions open a profile page or a home page directly. Record actions
 * are reduced to the event id and own-status flag and sent to the NewEventListener from
 * setListener, which must be set before a record action arrives.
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

public class PhotoEventNewAdapter<T extends PhotoEventRecord> extends BaseAdapter implements PhotoEventActionListener {
    private NewEventListener listener;

    private Activity activity;
    private List<T> items;
    private Context context;
    private int viewMode;

    public PhotoEventNewAdapter(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
        this.activity = (Activity) context;
        this.items = new ArrayList<>();
    }

    /**
     * Swaps the list by reference. A null list makes getCount and getItemAt throw.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public void onOrgAction(String claimId, boolean isClaimed) {
        // The flag picks the screen: true opens the organization profile for claimId, and false
        // starts the home page intent for claimId.
        if (isClaimed) {
            OrganizationProfileActivity.start(context, claimId);
        } else {
            Intent intent = NavigationUtils.createHomePageIntent(context, claimId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onRecordAction(PhotoEventRecord record, int viewMode, int position) {
        // A null record is dropped without any call. Otherwise only the record's event id and
        // isOwnStatus are passed on, not the record itself.
        if (record != null)
            listener.onEventAction(record.getEventId(), record.isOwnStatus(), viewMode, position);
    }

    public void setListener(NewEventListener listener) {
        this.listener = listener;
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
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_event_new_photo, parent, false);
            PhotoEventViewNewHolder holder = new PhotoEventViewNewHolder(context, view);
            holder.setListener(this);

            view.setTag(holder);
            convertView = view;
        }
        PhotoEventViewNewHolder holder = (PhotoEventViewNewHolder) convertView.getTag();
        T item = getItemAt(position);

        holder.bindRecord(item, viewMode, position);
        // bindClicks runs after bindRecord so that the recycled holder's handlers are replaced
        // with ones for this record and position.
        holder.bindClicks(item, viewMode, position);

        return convertView;
    }
}
