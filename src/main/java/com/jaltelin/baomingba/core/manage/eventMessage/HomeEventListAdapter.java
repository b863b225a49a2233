/*
 * Adapter for the home manage list that places a block of user guide rows ahead of the sorted
 * event and local-manage items held by DataListAdapter. Positions below guideIndexes.size() are
 * guides, mapped through guideIndexes into the guides list, and every later position p maps to
 * mData.get(p - guideIndexes.size()). The visible guide set is computed only in updateGuides, so
 * that method must be called again when the settings flags change. The three view types are
 * recycled separately, and event rows cache a NormalViewHolder.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.LocalManageItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.model.UserGuideModel;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home manage list: first the user guides whose settings flag is still on (view type
 * 0), then the sorted items, an EventItem being type 1 and a LocalManageItem type 2.
 */
public class HomeEventListAdapter extends DataListAdapter<SortableListItem> {
    /**
     * Full guide list, of which guideIndexes selects the entries to show.
     */
    private List<UserGuideModel> guides = new ArrayList<>();
    /**
     * Guide index shown at each guide row, so guideIndexes.get(position) for positions below the
     * guide count.
     */
    private List<Integer> guideIndexes = new ArrayList<>();

    public HomeEventListAdapter(Context context) {
        super(context);
    }

    /**
     * Guides from firstGuideIndex on are shown while their USER_SETTING_FLAG_GUIDES flag is set.
     */
    public void updateGuides(List guides, int firstGuideIndex) {
        // A null list becomes an empty one, so getCount and getItemAt stay valid.
        this.guides = guides == null ? new ArrayList<UserGuideModel>() : guides;
        guideIndexes = new ArrayList<>();
        // The loop is bounded by both the guide count and the flag array length, so a guide
        // without a matching flag is never shown, and a negative start is clamped to 0. Example:
        // with 5 guides, 4 flags and firstGuideIndex 2, only indices 2 and 3 are checked.
        for (int i = Math.max(firstGuideIndex, 0); i < this.guides.size()
                && i < UserSettingsModel.USER_SETTING_FLAG_GUIDES.length; i++) {
            // An index is kept only when its flag query returns true.
            if (UserSettingsModel.queryValueBoolean(UserSettingsModel.USER_SETTING_FLAG_GUIDES[i], true)) {
                guideIndexes.add(i);
            }
        }
    }

    public List<UserGuideModel> getGuides() {
        return guides;
    }

    /**
     * Returns the live list, which updateGuides replaces rather than clears.
     */
    public List<Integer> getGuideIndexes() {
        return guideIndexes;
    }

    public void setItems(List<SortableListItem> items) {
        // Null is replaced here and again in resetData, so both entry points accept null.
        resetData(items == null ? new ArrayList<SortableListItem>() : items);
    }

    @Override
    public void resetData(List<SortableListItem> data) {
        super.resetData(data == null ? new ArrayList<SortableListItem>() : data);
    }

    @Override
    public int getCount() {
        // Guide rows plus data rows. Example: 2 visible guides and 5 items give 7 rows.
        return guideIndexes.size() + mData.size();
    }

    /**
     * The guide model for guide rows, the list item otherwise.
     */
    public Object getItemAt(int position) {
        if (position < guideIndexes.size()) {
            // Two-step lookup: the position picks an entry in guideIndexes, and that value indexes
            // guides. Example: with guideIndexes [1, 3], position 1 yields guides.get(3).
            return guides.get(guideIndexes.get(position));
        }
        // Data rows are offset by the guide count. Example: with 2 guides, position 4 is
        // mData.get(2).
        return mData.get(position - guideIndexes.size());
    }

    @Override
    public SortableListItem getItem(int position) {
        // Guide rows give null because a guide is not a SortableListItem; callers that need the
        // guide must use getItemAt.
        return position < guideIndexes.size() ? null : mData.get(position - guideIndexes.size());
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns (0, 1, 2) so that ListView keeps a
        // separate recycle pool for each.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < guideIndexes.size()) {
            return 0;
        }
        // Every non-EventItem row is type 2, and getView casts it to LocalManageItem.
        return getItem(position) instanceof EventItem ? 1 : 2;
    }

    /**
     * First row at or below fromPosition, past the guides, that has unread messages; -1 if none.
     */
    public int findNextUnread(int fromPosition) {
        // The start is clamped past the guides because getItem returns null for guide rows and
        // getUnreadCnt would then throw. Example: with 2 guides, findNextUnread(0) starts checking
        // at 2.
        for (int i = Math.max(fromPosition, guideIndexes.size()); i < getCount(); i++) {
            if (getItem(i).getUnreadCnt() > 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            if (convertView == null) {
                // Guide rows keep no holder, so the title view is looked up on every bind.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_guide, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.title)).setText(
                    guides.get(guideIndexes.get(position)).getTitle());
            return convertView;
        } else if (type == 1) {
            NormalViewHolder holder;
            if (convertView == null) {
                // Event rows store a NormalViewHolder in the view tag so that recycled views skip
                // findViewById.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_event_msg_new, parent, false);
                holder = new NormalViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // The tag cast depends on ListView returning only type-1 views here, which holds
                // while getViewTypeCount and getItemViewType agree.
                holder = (NormalViewHolder) convertView.getTag();
            }
            holder.bindEvent(mContext, (EventItem) getItem(position));
            return convertView;
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_window_item, parent, false);
            }
            // Local-manage rows rebind every field each time, so a recycled row shows none of the
            // previous row's values.
            LocalManageItem item = (LocalManageItem) getItem(position);
            ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.message)).setText(item.getMessage());
            ((UnreadIndicator) convertView.findViewById(R.id.unread_indicator)).setUnreadCnt(item.getUnreadCnt());
            ImageLoader.getInstance().displayImage(item.getCover(), (ImageView) convertView.findViewById(R.id.cover));
            return convertView;
        }
    }

    /**
     * Row of one managed event (layout item_event_msg_new).
     */
    public static class NormalViewHolder {
        private final ImageView eventCover;
        private final TextView eventTitle;
        private final TextView lastMsgLabel;
        private final TextView signupLabel;
        private final TextView timeLabel;
        private final TextView roleLabel;
        private final ImageView eventStatus;
        private final UnreadIndicator unreadIndicator;

        public NormalViewHolder(View view) {
            eventCover = (ImageView) view.findViewById(R.id.cover);
            eventTitle = (TextView) view.findViewById(R.id.event_title);
            lastMsgLabel = (TextView) view.findViewById(R.id.message);
            signupLabel = (TextView) view.findViewById(R.id.signup);
            timeLabel = (TextView) view.findViewById(R.id.time);
            roleLabel = (TextView) view.findViewById(R.id.role);
            eventStatus = (ImageView) view.findViewById(R.id.event_status);
            unreadIndicator = (UnreadIndicator) view.findViewById(R.id.unread_indicator);
        }

        public void bindEvent(Context context, EventItem item) {
            bindRole(context, item);
            // The label shows the item's sort time, so it follows the same key the list is ordered
            // by.
            timeLabel.setText(DateTimeUtils.formatShortDate(item.getSortByTime()));
            eventTitle.setText(item.getTitle());
            // A missing or blank latest message clears the label, because a recycled row may still
            // hold the previous item's text.
            if (item.getLatestMsg() == null || StringUtil.isBlank(item.getLatestMsg().getMessage())) {
                lastMsgLabel.setText("");
            } else {
                lastMsgLabel.setText(item.getLatestMsg().getDisplayMsgText());
            }
            String signupStr = String.valueOf(item.getSignUpCount());
            // Only the count digits are coloured, since the span runs from 0 to
            // signupStr.length(). Example: 12 signups tints the first two characters.
            Spannable word = new SpannableString(signupStr + " 报名");
            word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.hot_event_signupCnt)),
                    0, signupStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            signupLabel.setText(word);
            // The cover is set to a transparent drawable before loading, so a recycled row does
            // not show the previous event's image while the new one loads.
            eventCover.setImageDrawable(new ColorDrawable(0));
            ImageLoader.getInstance().displayImage(item.getCover(), eventCover);
            // Every branch sets the badge's visibility, so a recycled row never keeps a stale
            // canceled or ended badge; the ended badge also requires isEventEnded.
            if (4 == item.getEventStatus()) {
                eventStatus.setVisibility(View.VISIBLE);
                eventStatus.setImageResource(R.mipmap.event_canceled);
            } else if (1 == item.getEventStatus() && item.isEventEnded()) {
                eventStatus.setVisibility(View.VISIBLE);
                eventStatus.setImageResource(R.mipmap.event_ended);
            } else {
                eventStatus.setVisibility(View.GONE);
            }
            bindUnreadIndicator(item);
        }

        /**
         * Roles 1 to 4 are organizer, signup, favorite and invited, as in the home filter menu.
         */
        public void bindRole(Context context, EventItem item) {
            int[] roleNames = new int[]{R.string.menu_home_filter_organizer, R.string.menu_home_filter_signup,
                    R.string.menu_home_filter_favorite, R.string.menu_home_filter_invite};
            int role = item.getActivityRole();
            // Role is 1-based, hence roleNames[role - 1]; 0, negative values and values above 4
            // hide the label. Example: role 3 shows menu_home_filter_favorite.
            if (role >= 1 && role <= roleNames.length) {
                roleLabel.setVisibility(View.VISIBLE);
                roleLabel.setText(context.getString(roleNames[role - 1]));
            } else {
                roleLabel.setVisibility(View.GONE);
            }
        }

        public void bindUnreadIndicator(EventItem item) {
            // Also called on its own, without a full rebind.
            unreadIndicator.setUnreadCnt(item.getUnreadCnt());
        }

        /**
         * These getters expose the row's views so other code can change a bound row without
         * calling bindEvent again; roleLabel and unreadIndicator have no getter.
         */
        public TextView getTimeLabel() {
            return timeLabel;
        }

        public TextView getEventTitle() {
            return eventTitle;
        }

        public TextView getLastMsgLabel() {
            return lastMsgLabel;
        }

        public TextView getSignupLabel() {
            return signupLabel;
        }

        public ImageView getEventCover() {
            return eventCover;
        }

        public ImageView getEventStatus() {
            return eventStatus;
        }
    }
}
