/*
 * Feeds a sticky-header list with an event's messages split into three sections. setMessages
 * stores the list, and regroupMessages sorts it into per-section lists keyed 0 to 2 by
 * getMessageGroup, dropping messages that have no section or blank text. Each section shows at
 * most three rows until toggleExpand flips its expanded flag. getCount and getMessageAt both walk
 * the sections in the order 0, 1, 2 using getGroupDisplayCount, so a list position maps to a
 * section and an offset within it. Header and row views attach listeners that call back into this
 * adapter and read its context and eventId.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.TimeFormatter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EventMessageAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Last list passed to setMessages, kept by reference; rows are served from groupedMessages,
     * not from this list directly.
     */
    private List<EventMessageItem> messages;
    Context context;
    /**
     * Set only through setEventId; MessageItemClickListener opens nothing for section 1 while it
     * is blank.
     */
    String eventId;

    /**
     * One expanded flag per section, indexed by section number; all start collapsed and are not
     * reset by setMessages.
     */
    private boolean[] expandedStates = new boolean[]{false, false, false};

    /**
     * Keys 0 to 2 are filled in the constructor and never removed, so get(section) never returns
     * null for them; regrouping clears the lists in place.
     */
    private HashMap<Integer, List<EventMessageItem>> groupedMessages = new HashMap<>();

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    public EventMessageAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
        // The three section lists exist before the first regroup, so getCount returns 0 and header
        // lookups work before any messages arrive.
        for (int i = 0; i < 3; ++ i) {
            groupedMessages.put(i, new ArrayList<EventMessageItem>());
        }

        regroupMessages();
    }

    public void setMessages(List<EventMessageItem> messages) {
        this.messages = messages;
        regroupMessages();
    }

    private void regroupMessages() {
        // Clearing first keeps a repeated call from duplicating rows; input order is kept within
        // each section.
        for (List<EventMessageItem> l : groupedMessages.values()) {
            l.clear();
        }
        for (int i = 0; i < messages.size(); ++i) {
            EventMessageItem message = messages.get(i);
            int group = getMessageGroup(message);
            // For example, a type 4 message maps to -1 and is skipped, and a type 3 message with
            // blank text is skipped too.
            if (group != -1 && !StringUtil.isBlank(message.getMessage())) {
                groupedMessages.get(group).add(messages.get(i));
            }
        }
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void toggleExpand(int group) {
        // Sections of three or fewer rows already show everything, so the flag is left alone;
        // invalidation makes the list rebuild, because the row count and the header label both
        // change.
        if (groupedMessages.get(group).size() > 3) {
            expandedStates[group] = !expandedStates[group];
            notifyDataSetInvalidated();
        }
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        DebugLog.logInfo("Kiran", "getHeaderView i = " + i);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_header, viewGroup, false);
        }

        // Always 0 to 2 for an existing row, because getMessageAt only returns messages that
        // regroupMessages placed in a section.
        final int headerId = (int) getHeaderId(i);
        DebugLog.logInfo("Kiran", "headerId = " + headerId);

        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView expandView = (TextView) view.findViewById(R.id.expand);
        LinearLayout expandLayout = (LinearLayout) view.findViewById(R.id.expand_layout);
        ImageView expandFlagView = (ImageView) view.findViewById(R.id.expand_flag);
        // INVISIBLE rather than GONE keeps the header layout the same whether or not the control
        // shows.
        if (groupedMessages.get(headerId).size() <= 3) {
            expandLayout.setVisibility(View.INVISIBLE);
            expandView.setText("");
        } else {
            expandLayout.setVisibility(View.VISIBLE);
            expandView.setText(expandedStates[headerId] ? "收起" : "展开");
            expandFlagView.setImageDrawable(expandedStates[headerId] ?
                    ContextCompat.getDrawable(context, R.mipmap.event_msg_up_arrow) :
                            ContextCompat.getDrawable(context, R.mipmap.event_msg_down_arrow));
        }

        switch (headerId) {
            case 0:
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.message_type_signup));
                titleView.setText("报名通知");
                break;
            case 1:
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.message_type_event));
                titleView.setText("活动通知");
                break;
            case 2:
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.message_type_comment));
                titleView.setText("评论");
                break;
        }
        // A new listener is attached on every bind, so a recycled header view toggles the section
        // it currently shows.
        expandLayout.setOnClickListener(new HeaderExpandClickListener(this, headerId));
        return view;
    }

    @Override
    public long getHeaderId(int i) {
        // Rows are laid out section by section, so consecutive rows share an id and each section
        // gets one header.
        return getMessageGroup(getMessageAt(i));
    }

    // 0: sign-up notices, 1: event notices, 2: comments, -1: not shown
    public int getMessageGroup(EventMessageItem message) {
        // Types 2 and 8 are checked before this list and type 3 after it; for example, type 8
        // gives 0, type 13 gives 1, type 3 gives 2 and type 4 gives -1.
        List<Integer> eventNotificationType = Arrays.asList(1, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 17, 18, 19, 20, 21, 23);
        int type = message.getType();
        if (type == 2 || type == 8) {
            return 0;
        } else if (eventNotificationType.contains(message.getType())) {
            return 1;
        } else if (type == 3) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public int getCount() {
        // For example, sections of 5, 2 and 4 rows with only section 1 expanded give 3 + 2 + 3 =
        // 8.
        int count = 0;
        for (int i = 0; i < 3; ++ i) {
            count += getGroupDisplayCount(i);
        }
        return count;
    }

    public int getGroupDisplayCount(int groupId) {
        int itemCount = groupedMessages.get(groupId).size();
        // Collapsed sections are capped at three rows; expanded ones show all their rows.
        return expandedStates[groupId] ? itemCount : Math.min(3, itemCount);
    }

    public EventMessageItem getMessageAt(int position) {
        // With display counts 3, 2 and 3, position 4 is past section 0 and below 5, so it is row 1
        // of section 1; position 6 becomes row 6 - 3 - 2 = 1 of section 2. Callers pass a position
        // below getCount.
        if (position < getGroupDisplayCount(0)) {
            return groupedMessages.get(0).get(position);
        } else if (position < (getGroupDisplayCount(0) + getGroupDisplayCount(1))) {
            return groupedMessages.get(1).get(position - getGroupDisplayCount(0));
        } else {
            return groupedMessages.get(2).get(position - getGroupDisplayCount(0) - getGroupDisplayCount(1));
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they shift whenever a section expands or collapses.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EventMessageItem message = getMessageAt(i);
        // The holder is built only for a freshly inflated row; recycled rows reuse the one in
        // their tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_message_normal, viewGroup, false);
            MessageViewHolder viewHolder = new MessageViewHolder();
            viewHolder.contentView = (TextView) view.findViewById(R.id.content);
            viewHolder.timeView = (TextView) view.findViewById(R.id.time);
            view.setTag(viewHolder);
        }
        MessageViewHolder viewHolder = (MessageViewHolder) view.getTag();
        viewHolder.timeView.setText(TimeFormatter.formatTime(message.getCreateTime()));
        viewHolder.contentView.setText(message.getDisplayMsgText());

        // The listener is replaced on each bind so that it refers to the message this row now
        // shows.
        view.setOnClickListener(new MessageItemClickListener(this, message));

        return view;
    }
}
