package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BaseListAdapter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DateFormatter;

class InvitedEventActivity$InvitedEventFragment$MyAdapter extends BaseListAdapter<EventItem> {
    final InvitedEventActivity$InvitedEventFragment fragment;

    public InvitedEventActivity$InvitedEventFragment$MyAdapter(InvitedEventActivity$InvitedEventFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * The last item's anchor is the cursor for the next page. An empty list gives "", the same
     * value loadData sends for the first page.
     */
    public String getLastAnchor() {
        return this.items.size() > 0 ? this.items.get(this.items.size() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvitedEventActivity$InvitedEventFragment$MyAdapter$ViewHolder holder;
        // Rows are recycled: the holder is attached as a tag on first inflation and reused
        // afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_invited_event_new, parent, false);
            holder = new InvitedEventActivity$InvitedEventFragment$MyAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (InvitedEventActivity$InvitedEventFragment$MyAdapter$ViewHolder) convertView.getTag();
        }
        EventItem eventItem = getItem(position);
        // Requires a non-null latest message. Its placeholder replaces "xx" in the invite text.
        holder.message.setText("好友 xx 邀请你参加".replace("xx", eventItem.getLatestMsg().getPlaceholder()));
        holder.title.setText(eventItem.getTitle());
        holder.unreadIndicator.setShowNumber(false);
        ImageLoader.getInstance().displayImage(eventItem.getCover(), holder.cover);
        holder.timeLabel.setText(DateFormatter.formatTime(eventItem.getBeginTime()));
        String str = String.valueOf(eventItem.getSignUpCount());
        Spannable span = new SpannableString(str + " 报名");
        // Only the digits are colored. A count of 12 gives "12 报名" with the span over 0–2. Flag 17
        // is SPAN_INCLUSIVE_EXCLUSIVE.
        span.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.hot_event_signupCnt)), 0, str.length(), 17);
        holder.signupLabel.setText(span);
        // Unread shows as a bare dot with count 1 whatever the real number is. Both branches set
        // visibility and count because recycled rows keep their old state.
        if (eventItem.getUrDetailMsgCount() > 0) {
            holder.unreadIndicator.setVisibility(0);
            holder.unreadIndicator.setUnreadCnt(1);
        } else {
            holder.unreadIndicator.setVisibility(8);
            holder.unreadIndicator.setUnreadCnt(0);
        }
        return convertView;
    }
}
