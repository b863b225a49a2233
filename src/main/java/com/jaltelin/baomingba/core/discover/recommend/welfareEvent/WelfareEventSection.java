/*
 * Fills a section view with a title and one row per welfare event, growing or shrinking the row
 * container to match the event count before binding each row's view holder. bind must size the
 * rows before binding them, because binding reads rows by index. Row holders report taps back to
 * this class, which forwards them, together with "see more" taps, to the listener set through
 * setListener. Each countdown timer a holder exposes after binding is collected once, so the owner
 * can reach all of them through getTimers.
 */
package com.jaltelin.baomingba.core.discover.recommend.welfareEvent;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.discover.WelfareEvent;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareEventSection implements View.OnClickListener, ItemClickListener{
    private final Context mContext;
    private WelfareEventListener mListener;
    /**
     * Timers gathered from the row holders across every bind; duplicates are skipped, so rebinding
     * the same holder adds nothing.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    View rootView;
    View seeMoreView;
    LinearLayout eventWrapper;
    TextView mWelfareSectionTitle;

    public WelfareEventSection(Context context, View sectionView) {
        this.mContext = context;
        this.rootView = sectionView;

        seeMoreView = sectionView.findViewById(R.id.recSeeMore);
        eventWrapper = (LinearLayout) sectionView.findViewById(R.id.recEventWrapper);
        mWelfareSectionTitle = (TextView) sectionView.findViewById(R.id.welfare_title);
        // Only the "see more" view is registered here; row taps arrive through onEventClick
        // instead.
        seeMoreView.setOnClickListener(this);
    }

    public void bind(WelfareEventsResponse section){
        mWelfareSectionTitle.setText(section.getTitle());
        // Must run before bindEvents: with fewer rows than events, getChildAt would return null
        // and the getTag call would fail.
        adjustEventViews(section.getEvents().size());
        bindEvents(section.getEvents());
    }

    private void bindEvents(List<WelfareEvent> events){
        for (int i = 0; i < events.size(); i++) {
            View eventView = eventWrapper.getChildAt(i);
            // Rows carry their holder as a tag; a row without one is left unbound.
            WelfareEventItemViewHolder vh = (WelfareEventItemViewHolder) eventView.getTag();
            if (vh != null) {
                vh.bindEvent(events.get(i));
                CountDownTimer countDownTimer = vh.getCountDownTimer();
                if (countDownTimer != null && !timers.contains(countDownTimer)) {
                    timers.add(countDownTimer);
                }
            }
        }
    }

    public List<CountDownTimer> getTimers() {
        return timers;
    }

    /**
     * Makes the container hold exactly eventCount rows and keeps a 10dp bottom gap under every row
     * except the last. Example: with 2 rows and 4 events, the old last row gets the gap, new row 2
     * gets it, and new row 3 keeps its layout margin.
     */
    private void adjustEventViews(int eventCount){
        int eventViewCount = eventWrapper.getChildCount();
        if(eventViewCount > eventCount){
            //remove the views beyond the event count
            int index = eventCount;
            // index never moves: each removal shifts the later children down, so the loop ends
            // once the child count falls to eventCount.
            while (index < eventWrapper.getChildCount()) {
                View childView = eventWrapper.getChildAt(index);
                if(childView != null){
                    eventWrapper.removeView(childView);
                }
            }
            // The surviving last row loses its gap. With eventCount 0 nothing remains and this is
            // skipped.
            View lastEvent = eventWrapper.getChildAt(eventWrapper.getChildCount()-1);
            if(lastEvent != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lastEvent.getLayoutParams();
                lp.bottomMargin = 0;
                lastEvent.setLayoutParams(lp);
            }
        } else if(eventViewCount < eventCount){
            // The current last row is about to stop being last, so it gets the 10dp gap.
            View lastEvent = eventWrapper.getChildAt(eventWrapper.getChildCount()-1);
            if(lastEvent != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lastEvent.getLayoutParams();
                lp.bottomMargin = DensityUtils.dpToPx(mContext, 10.0F);
                lastEvent.setLayoutParams(lp);
            }

            int index = eventViewCount;
            while(index < eventCount){
                View newEvent = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_home_welfare_event_item, eventWrapper, false);
                // Each new row gets a holder that reports taps to this section and is stored as
                // the row's tag for bindEvents.
                WelfareEventItemViewHolder vh = new WelfareEventItemViewHolder(mContext, newEvent);
                vh.setOnEventClickListener(this);
                newEvent.setTag(vh);

                // Every new row except the final one gets the gap.
                if(index != eventCount-1){
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) newEvent.getLayoutParams();
                    lp.bottomMargin = DensityUtils.dpToPx(mContext, 10.0F);
                }
                eventWrapper.addView(newEvent);
                index++;
            }
        }
    }

    @Override
    public void onEventClick(String eventId) {
        if(mListener != null){
            mListener.onEventSelected(eventId);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == seeMoreView){
            if(mListener != null){
                mListener.onSeeMoreClick();
            }
        }
    }

    public void setListener(WelfareEventListener mListener) {
        this.mListener = mListener;
    }
}
