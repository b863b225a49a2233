/*
 * Renders a list of EventIntroModel entries from the inherited mData, optionally preceded by a
 * search bar row when hasHeader is set. Every index passes through getEvent, which shifts
 * positions by one when there is a header. Event rows cache their child views in an
 * EventViewHolder stored as the view's tag.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.EventIntroModel;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.DateTimeUtils;

public class EventListAdapter extends DataListAdapter {

    public EventListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    Context context;

    /**
     * When true, position 0 is the search bar and data starts at position 1; it starts false, so
     * positions map straight onto mData.
     */
    boolean hasHeader = false;

    @Override
    public String getLastAnchor() {
        // Returns the anchor of the last loaded event, or an empty string when nothing is loaded.
        return mData.size() > 0 ? ((EventIntroModel) mData.get(mData.size() - 1))
                .getAnchor() : "";
    }

    @Override
    public Object getItem(int position) {
        return getEvent(position);
    }

    public int getCount() {
        // With a header the count is size plus one, but empty data gives 0, so a lone search bar
        // is never shown; for example, 3 events give 4 rows.
        return hasHeader ? ((mData.size() > 0) ? (mData.size() + 1) : 0)
                : mData.size();
    }

    public EventIntroModel getEvent(int position) {
        // Under a header, position 0 has no event and yields null, and position 2 reads mData
        // index 1.
        return hasHeader ? (position > 0 ? (EventIntroModel) mData
                .get(position - 1) : null) : (EventIntroModel) mData
                .get(position);
    }

    public int getItemViewType(int position) {
        return (hasHeader && (position == 0)) ? 0 : 1;
    }

    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Type 0 is only ever the search bar, so each kind of row gets back recycled views of its
        // own layout.
        return getItemViewType(position) == 0 ? getSearchBarView(position, v,
                parent) : getEventView(position, v, parent);
    }

    private View getSearchBarView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.search_bar,
                    parent, false);
        }
        return v;
    }

    private View getEventView(int position, View v, ViewGroup parent) {
        EventViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(
                    R.layout.item_discover_event, parent, false);
            holder = new EventViewHolder(this);
            holder.cover = (ImageView) v.findViewById(R.id.event_cover);
            holder.title = (TextView) v.findViewById(R.id.event_title);
            holder.organizer = (TextView) v
                    .findViewById(R.id.event_organizer);
            holder.createTime = (TextView) v
                    .findViewById(R.id.event_createTime);
            holder.city = (TextView) v.findViewById(R.id.event_city);
            holder.signUp = (TextView) v.findViewById(R.id.event_signup);
            v.setTag(holder);
        } else {
            holder = (EventViewHolder) v.getTag();
        }

        EventIntroModel model = getEvent(position);

        // The placeholder is set first so that a recycled row does not keep showing the previous
        // event's cover while the new image loads.
        holder.cover.setImageResource(R.mipmap.general_default_img);
        ImageLoader.getInstance().displayImage(model.getCover(), holder.cover);

        holder.title.setText(model.getTitle());
        holder.organizer.setText(model.getOrganizer());
        holder.createTime.setText(DateTimeUtils.formatShortDate(model
                .getBeginTime()));

        // Category 3 always shows the empty-city text; other categories show it only when the city
        // is blank.
        if(model.getActCat() == 3) {
            holder.city.setText(context.getResources().getString(R.string.empty_city_display));
        }else {
            if (StringUtil.isBlank(model.getCity())) {
                holder.city.setText(context.getResources().getString(R.string.empty_city_display));
            } else {
                holder.city.setText(model.getCity());
            }
        }

        String signUpCount = String.valueOf(model.getSignUpCount());
        Spannable signUpCountSpannable = new SpannableString(signUpCount
                + " " + "报名");
        // Only the count digits are coloured: for 12 the text is 12 报名, and the span covers just
        // the first two characters.
        signUpCountSpannable.setSpan(new ForegroundColorSpan(context
                        .getResources().getColor(R.color.hot_event_signupCnt)), 0,
                signUpCount.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.signUp.setText(signUpCountSpannable);

        return v;
    }
}
