package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List adapter for service-window messages. The data runs newest first, because addItem inserts at
 * index 0. That keeps the oldest item at the tail, where getLastAnchor reads the paging anchor.
 */
public class RecommendMessageAdapter extends DataListAdapter<MessageCenterItem> {

    private LayoutInflater inflater;
    private int listType;

    public RecommendMessageAdapter(Context context, int listType) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.listType = listType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendMessageAdapter$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_message, parent, false);
            holder = new RecommendMessageAdapter$ViewHolder(mContext, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecommendMessageAdapter$ViewHolder) convertView.getTag();
        }

        MessageCenterItem item = getItem(position);
        if(item != null) {
            holder.bindItem(item, listType);
        }

        return convertView;
    }

    @Override
    public String getLastAnchor() {
        // The anchor is the last item's createTime. An empty or missing list gives "", the same
        // anchor a refresh sends.
        if(mData != null && mData.size() > 0) {
            MessageCenterItem msgItem = mData.get(mData.size() - 1);
            return String.valueOf(msgItem.getCreateTime());
        } else {
            return "";
        }
    }

    public void addItem(MessageCenterItem item) {
        // A new message goes to the top. A list that is still null is created holding just this
        // item.
        if (mData != null) {
            mData.add(0, item);
        } else {
            mData = new ArrayList<>();
            mData.add(item);
        }
    }

    /**
     * Removes at most the first item whose msgId matches; unknown ids and a null list are no-ops.
     */
    public void removeItemById(int msgId) {
        if (mData != null) {
            Iterator<MessageCenterItem> iterator = mData.iterator();

            while (iterator.hasNext()) {
                MessageCenterItem item = iterator.next();
                if (item.getMsgId() == msgId) {
                    // Returning right after the remove stops the iterator from being advanced over
                    // a modified list, which would throw ConcurrentModificationException.
                    mData.remove(item);
                    return;
                }
            }
        }
    }
}
