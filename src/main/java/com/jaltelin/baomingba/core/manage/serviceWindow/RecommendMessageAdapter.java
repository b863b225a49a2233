/*
 * Adapter for message-center items, reusing row views through a holder stored in each view's tag
 * and binding each item according to the list type. Paging is anchored on the create time of the
 * last item. New items are pushed onto the front, and removal searches by message id. The holder
 * sizes the cover to half the usable screen width and shows a begin time only for list type 5.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.Iterator;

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
        ViewHolder holder;

        // A new row inflates the layout and stores its holder as the tag; recycled rows reuse that
        // holder instead of looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recommend_message, parent, false);
            holder = new ViewHolder(mContext, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MessageCenterItem item = getItem(position);
        if(item != null) {
            holder.bindItem(item, listType);
        }

        return convertView;
    }

    @Override
    public String getLastAnchor() {
        // The next-page anchor is the last item's create time as a string. With no data it is an
        // empty string, the same anchor the fragment passes for a refresh.
        if(mData != null && mData.size() > 0) {
            MessageCenterItem msgItem = mData.get(mData.size() - 1);
            return String.valueOf(msgItem.getCreateTime());
        } else {
            return "";
        }
    }

    public void addItem(MessageCenterItem item) {
        // New items go to index 0 so the newest shows first; a null list is replaced by one
        // holding just this item.
        if (mData != null) {
            mData.add(0, item);
        } else {
            mData = new ArrayList<>();
            mData.add(item);
        }
    }

    public void removeItemById(int msgId) {
        if (mData != null) {
            Iterator<MessageCenterItem> iterator = mData.iterator();

            while (iterator.hasNext()) {
                MessageCenterItem item = iterator.next();
                // Returns right after removing the first match, so the iterator is never advanced
                // over a changed list. Later items with the same id stay.
                if (item.getMsgId() == msgId) {
                    mData.remove(item);
                    return;
                }
            }
        }
    }

    public static class ViewHolder {

        @Bind(R.id.message_time)
        TextView messageTime;
        @Bind(R.id.cover)
        ImageView cover;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.begin_time)
        TextView beginTime;


        public ViewHolder(Context context, View rootView) {
            ButterKnife.bind(this, rootView);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.item_normal_hor_margin);
            // Cover height is half of the screen width minus both side margins: a 1080 px screen
            // with a 32 px margin gives width 1016 and height 508.
            int width = dm.widthPixels - margin * 2;
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            params.height = (int)(width * 0.5d);
            cover.setLayoutParams(params);
        }

        public void bindItem(MessageCenterItem item, int listType) {

            messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(item.getCreateTime()), "MM月dd日 HH:mm"));

            ImageHelper.getInstance().display(item.getCover(), cover, ImageUtils.bannerOptions());

            title.setText(item.getTitle());
            // Only list type 5 shows the begin time, with weekday; other types use GONE so the
            // view takes no space in the row.
            if(listType == 5) {
                beginTime.setVisibility(View.VISIBLE);
                beginTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(item.getBeginTime()), "MM月dd日(EE) HH:mm"));
            } else {
                beginTime.setVisibility(View.GONE);
            }
        }
    }
}
