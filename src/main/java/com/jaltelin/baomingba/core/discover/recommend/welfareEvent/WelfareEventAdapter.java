/*
 * List adapter for welfare events that reuses one row holder per recycled view and forwards row
 * clicks to a single EventClickListener. It keeps every countdown timer it has seen so they can be
 * cancelled together. It also supplies the paging anchor from the last item, and it can raise one
 * item's read count and redraw just that row.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.discover.WelfareEvent;

import java.util.ArrayList;
import java.util.List;

public class WelfareEventAdapter extends DataListAdapter<WelfareEvent> implements ItemClickListener {

    EventClickListener listener;
    public List<CountDownTimer> countDownTimers = new ArrayList<>();

    public WelfareEventAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // An empty or unset list yields an empty anchor, the same value the presenter sends for
        // the first page.
        if (mData != null && mData.size() > 0)
            return getItem(mData.size() - 1).getAnchor();
        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WelfareEventItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_welfare_event_item, parent, false);
            holder = new WelfareEventItemViewHolder(mContext, convertView);
            holder.setOnEventClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (WelfareEventItemViewHolder) convertView.getTag();
        }

        holder.bindEvent(getItem(position));
        CountDownTimer countDownTimer = holder.getCountDownTimer();
        // bindEvent may replace the holder's timer, so each new timer instance is recorded once;
        // cancelAllTimers then reaches the timers of every row drawn so far.
        if (countDownTimer != null && !countDownTimers.contains(countDownTimer)) {
            countDownTimers.add(holder.getCountDownTimer());
        }
        return convertView;
    }

    public void cancelAllTimers() {
        for (CountDownTimer item : countDownTimers) {
            item.cancel();
        }
    }

    @Override
    public void onEventClick(String eventId) {
        if (listener != null) {
            listener.onEventClick(eventId);
        }
    }

    @Override
    public long getItemId(int position) {
        try {
            // Item ids are the hash of the event id, which updateReadCount relies on to find the
            // row; if reading the id throws, as it does for a null id, the position is used
            // instead.
            return mData.get(position).getId().hashCode();
        } catch (Exception e) {
            return position;
        }
    }

    public void setOnEventClickListener(EventClickListener listener) {
        this.listener = listener;
    }

    /**
     * 更新阅读数显示
     */
    public void updateReadCount(ListView listView, String clickedId) {
        // clickedId must be non-null; only the first item with that id has its read count raised
        // by one.
        for (WelfareEvent item : mData) {
            if (clickedId.equals(item.getId())) {
                item.setReadCount(item.getReadCount() + 1);
                break;
            }
        }
        if (listView != null) {
            // 只更新单条数据
            int first = listView.getFirstVisiblePosition();
            int last = listView.getLastVisiblePosition();

            for (int i = first; i <= last; i++) {
                // Rebinds only the visible child whose item id equals the hash of clickedId; with
                // first visible position 4 and a match at position 6, child 2 is redrawn.
                if (clickedId.hashCode() == listView.getItemIdAtPosition(i)) {
                    View convertView = listView.getChildAt(i - first);
                    getView(i, convertView, listView);
                    break;
                }
            }
        }
    }
}
