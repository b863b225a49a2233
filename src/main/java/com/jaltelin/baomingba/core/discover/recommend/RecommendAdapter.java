/*
 * Builds the recommend list as a flat sequence of typed rows for a ListView. The sequence is a
 * banner header, a welfare-event section, a guess-like title, and guess-like event rows with the
 * organizer row placed after the first three, ending in a footer; separator rows sit between the
 * parts. getCount recomputes the position-to-type and position-to-event maps on every call, and
 * getItemViewType and getView read those maps, so getView relies on getCount having run for the
 * current data. Setters replace or append data and call notifyDataSetChanged. Row clicks go to a
 * RecommendCallback or start activities directly, and follow and like updates change the held
 * models in place before a rebind.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.discover.DiscoverEventViewHolder;
import com.jaltelin.baomingba.core.discover.EventActionListener;
import com.jaltelin.baomingba.core.discover.EventSummary;
import com.jaltelin.baomingba.core.discover.recommend.guessLike.GuessOrganizerViewHolder;
import com.jaltelin.baomingba.core.discover.recommend.guessLike.OrganizerActionListener;
import com.jaltelin.baomingba.core.discover.recommend.recommendGroup.RecGroupItemListener;
import com.jaltelin.baomingba.core.discover.recommend.welfareEvent.WelfareEventListener;
import com.jaltelin.baomingba.core.discover.recommend.welfareEvent.WelfareEventSection;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;
import com.jaltelin.baomingba.model.discover.OrganizerModel;
import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;
import com.jaltelin.baomingba.network.response.recommend.WelfareEventsResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter
        implements EventActionListener, OrganizerActionListener, RecGroupItemListener, WelfareEventListener {

    /**
     * View type ids returned by getItemViewType. getViewTypeCount returns 8, so ListView recycling
     * needs every id to stay within 0 to 7.
     */
    private final static int TYPE_HEADER_BANNER = 0;
    private final static int TYPE_HEADER_EVENT = 1;
    private final static int TYPE_HEADER_GROUP = 2;
    private final static int TYPE_GUESS_LIKE_TITLE = 3;
    private final static int TYPE_GUESS_EVENT = 4;
    private final static int TYPE_GUESS_ORGANIZERS = 5;
    private final static int TYPE_FOOTER = 6;
    private final static int TYPE_SEPARATOR = 7;
    /**
     * Row position to the guess-like event shown there; rebuilt in getCount and read by
     * getGuessLikeEventView.
     */
    private final SparseArray<GuessLikeEventModel> eventModelsByPosition;
    /**
     * Row position to view type, written by getCount. SparseIntArray.get returns 0, which is
     * TYPE_HEADER_BANNER, for a position getCount never wrote.
     */
    private final SparseIntArray viewTypes;

    private Context context;
    private ListView listView;

    private List<BannerModel> banners;
    private WelfareEventsResponse welfareEvents;
    private List<RecGroupModel> recGroups;
    private List<GuessLikeEventModel> guessLikeEvents;
    private GuessOrganizerResponse guessOrganizers;
    /**
     * Gates the organizer row in getCount; set at construction and changed through
     * setShowOrganizers.
     */
    private boolean showOrganizers;
    private RecommendCallback callback;
    /**
     * Timers of the most recently bound welfare-event section. The list is replaced on each bind
     * in getWelfareEventView and cancelled by cancelCountDownTimers.
     */
    private List<CountDownTimer> countDownTimers = new ArrayList<>();

    public RecommendAdapter(Context ctx, boolean allowOrganizers) {
        this.eventModelsByPosition = new SparseArray<>();
        this.context = ctx;
        showOrganizers = allowOrganizers;
        viewTypes = new SparseIntArray(6);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setShowOrganizers(boolean showOrganizers) {
        // Notifies only on an actual change, so setting the current value does not rebind the
        // whole list.
        if (showOrganizers != this.showOrganizers) {
            this.showOrganizers = showOrganizers;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Clearing first keeps only the events placed by this pass. Positions are then assigned in
        // display order.
        eventModelsByPosition.clear();
        int position = 0;
        // The banner header and the welfare section each take two rows: the content and a
        // separator.
        if (banners != null && banners.size() > 0) {
            viewTypes.put(position++, TYPE_HEADER_BANNER);
            viewTypes.put(position++, TYPE_SEPARATOR);
        }
        if (welfareEvents != null && !welfareEvents.isEventsEmpty()) {
            viewTypes.put(position++, TYPE_HEADER_EVENT);
            viewTypes.put(position++, TYPE_SEPARATOR);
        }
        if (recGroups != null && recGroups.size() > 0) {
        }
        // The title row appears once, above the first event.
        if (guessLikeEvents != null && guessLikeEvents.size() > 0) {
            viewTypes.put(position++, TYPE_GUESS_LIKE_TITLE);
        }
        if (guessLikeEvents != null && guessLikeEvents.size() > 0) {
            // Up to three events go above the organizer row, each followed by a separator. Example
            // with 5 events, banners and organizers present: banner 0, separator 1, title 2,
            // events at 3, 5 and 7 with separators 4, 6 and 8, organizers 9, separator 10, events
            // 11 and 13 with separators 12 and 14, footer 15, count 16.
            for (int i = 0; i < Math.min(guessLikeEvents.size(), 3); i++) {
                viewTypes.put(position, TYPE_GUESS_EVENT);
                eventModelsByPosition.put(position++, guessLikeEvents.get(i));
                viewTypes.put(position++, TYPE_SEPARATOR);
            }
        }
        // This row needs the flag, a response and hasData. Without them the later events follow
        // the first three directly.
        if (showOrganizers && guessOrganizers != null && guessOrganizers.hasData()) {
            viewTypes.put(position++, TYPE_GUESS_ORGANIZERS);
            viewTypes.put(position++, TYPE_SEPARATOR);
        }
        // The remaining events from index 3 onward continue the same event and separator pairs.
        if (guessLikeEvents != null && guessLikeEvents.size() > 3) {
            for (int i = 3; i < guessLikeEvents.size(); i++) {
                viewTypes.put(position, TYPE_GUESS_EVENT);
                eventModelsByPosition.put(position++, guessLikeEvents.get(i));
                viewTypes.put(position++, TYPE_SEPARATOR);
            }
        }
        // The footer appears only when some row exists, so an adapter with no data reports 0 rows.
        if (position > 0) {
            viewTypes.put(position++, TYPE_FOOTER);
        }
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns section data by type rather than a per-row item. Every event row gets the whole
        // guessLikeEvents list, and title and footer rows fall through to null.
        switch (getItemViewType(position)) {
            case TYPE_HEADER_BANNER:
                return viewTypes;
            case TYPE_HEADER_EVENT:
                return welfareEvents;
            case TYPE_GUESS_EVENT:
                return guessLikeEvents;
            case TYPE_GUESS_ORGANIZERS:
                return guessOrganizers;
            case TYPE_SEPARATOR:
                return null;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the view type, so rows of the same type share an id. refreshItemById relies on
        // this to find a section's row by its type.
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cv;
        // Dispatches on the type that getCount stored for this position. Unknown types fall back
        // to a separator.
        switch (getItemViewType(position)) {
            case TYPE_HEADER_BANNER:
                cv = getBannerView(position, convertView, parent);
                break;
            case TYPE_HEADER_EVENT:
                cv = getWelfareEventView(position, convertView, parent);
                break;
            case TYPE_GUESS_LIKE_TITLE:
                cv = buildGuessLikeTitleView(position, convertView, parent);
                break;
            case TYPE_GUESS_EVENT:
                cv = getGuessLikeEventView(position, convertView, parent);
                break;
            case TYPE_GUESS_ORGANIZERS:
                cv = getGuessOrganizerView(position, convertView, parent);
                break;
            case TYPE_FOOTER:
                cv = buildDividerView(convertView, parent);
                break;
            case TYPE_SEPARATOR:
                cv = buildSeparatorView(convertView, parent);
                break;
            default:
                cv = buildSeparatorView(convertView, parent);
                break;
        }
        return cv;
    }

    private View buildSeparatorView(View convertView, ViewGroup parent) {
        // A separator has no per-position data, so setup happens only when the view is first
        // created and recycled views are returned unchanged.
        if (convertView == null) {
            convertView = new View(context);
            convertView.setContentDescription(context.getResources().getString(R.string.content_desc_separator));
            int height = context.getResources().getDimensionPixelOffset(R.dimen.discover_item_divier_height);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_color));
        }
        return convertView;
    }

    private View buildGuessLikeTitleView(int position, View cv, ViewGroup parent) {
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_guess_like_title, parent, false);
        }
        return cv;
    }

    public void cancelCountDownTimers() {
        // Cancels every timer in the list last taken from a welfare-section bind.
        for (CountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
    }

    private View buildDividerView(View convertView, ViewGroup parent) {
        // A 22dp footer spacer, converted to pixels for the screen density and built only when
        // there is no view to recycle.
        if (convertView == null) {
            convertView = new View(context);
            int height = DensityUtils.dp2px(context, 22f);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.background_color));
        }
        return convertView;
    }

    private View getGuessOrganizerView(int position, View cv, ViewGroup parent) {
        GuessOrganizerViewHolder holder;
        // The holder is created once per inflated view and cached in its tag. Every call rebinds
        // the full organizer response, because that single row shows the whole response.
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_guess_organizer, parent, false);
            holder = new GuessOrganizerViewHolder(context, cv);
            holder.setListener(this);
            cv.setTag(holder);
        } else {
            holder = (GuessOrganizerViewHolder) cv.getTag();
        }
        holder.bindResponse(guessOrganizers);
        return cv;
    }

    private View getGuessLikeEventView(int position, View cv, ViewGroup parent) {
        DiscoverEventViewHolder holder;
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_event_discover, parent, false);
            holder = new DiscoverEventViewHolder(context, cv);
            holder.setListener(this);
            cv.setTag(holder);
        } else {
            holder = (DiscoverEventViewHolder) cv.getTag();
        }
        // The model comes from eventModelsByPosition, filled in getCount. A position with no entry
        // leaves a recycled holder showing its previous event.
        GuessLikeEventModel model = eventModelsByPosition.get(position);
        if (model != null) {
            holder.bindData(model);
            holder.setClickListeners(model, position);
        }
        return cv;
    }

    private View getBannerView(int position, View cv, ViewGroup parent) {
        BannerHolder holder;
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
            holder = new BannerHolder(context, cv);
            cv.setTag(holder);
        } else {
            holder = (BannerHolder) cv.getTag();
        }
        holder.updateBanners(banners);
        return cv;
    }

    private View getWelfareEventView(int position, View cv, ViewGroup parent) {
        WelfareEventSection holder;
        if (cv == null) {
            cv = LayoutInflater.from(context).inflate(R.layout.item_home_welfare_event, parent, false);
            holder = new WelfareEventSection(context, cv);
            cv.setTag(holder);
        } else {
            holder = (WelfareEventSection) cv.getTag();
        }
        // The listener is reattached on every bind. countDownTimers is replaced by this holder's
        // timers, so only the timers from the last bound section are kept for cancellation.
        holder.bind(welfareEvents);
        holder.setListener(this);
        countDownTimers = holder.getTimers();
        return cv;
    }

    public void setBanners(List<BannerModel> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setWelfareEvents(WelfareEventsResponse welfareEvents) {
        this.welfareEvents = welfareEvents;
        notifyDataSetChanged();
    }

    public void setRecGroups(List<RecGroupModel> recGroups) {
        this.recGroups = recGroups;
        notifyDataSetChanged();
    }

    public void setGuessLikeEvents(List<GuessLikeEventModel> guessLikeEvents) {
        this.guessLikeEvents = guessLikeEvents;
        notifyDataSetChanged();
    }

    public void appendGuessLikeEvents(List<GuessLikeEventModel> guessLikeEvents) {
        // When no list is held yet, the passed list itself is kept, so later appends add into that
        // same list object.
        if (this.guessLikeEvents == null) {
            this.guessLikeEvents = guessLikeEvents;
        } else {
            this.guessLikeEvents.addAll(guessLikeEvents);
        }
        notifyDataSetChanged();
    }

    public void setGuessOrganizers(final ListView listView, GuessOrganizerResponse guessOrganizers) {
        this.guessOrganizers = guessOrganizers;
        notifyDataSetChanged();
    }

    // Rebinds the first visible row whose item id equals the given view type.
    private void refreshItemById(ListView listView, long itemId) {
        // Nothing happens until setListView has supplied a list.
        if (listView == null) return;
        int first = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        // Only on-screen rows are checked. getChildAt counts from the first visible position, so
        // position 12 with first 10 is child 2. Passing that child to getView rebinds it in place
        // without notifyDataSetChanged.
        for (int position = first; position <= lastVisiblePosition; position++) {
            long id = listView.getItemIdAtPosition(position);
            if (itemId == id) {
                View view = listView.getChildAt(position - first);
                getView(position, view, listView);
                break;
            }
        }
    }

    @Override
    public void onFollowGroup(String groupId) {
        // This and the other listener methods below forward to the callback and do nothing when
        // none is set.
        if (callback != null) {
            callback.onFollowGroup(groupId);
        }
    }

    @Override
    public void onOpenGroup(String groupId) {
        if (callback != null) {
            callback.onOpenGroup(groupId);
        }
    }

    @Override
    public void onSeeMoreGroups() {
        if (callback != null) {
            callback.onSeeMoreGroups();
        }
    }

    @Override
    public void onSeeMoreClick() {
        if (callback != null) {
            callback.onSeeMoreWelfareEvents();
        }
    }

    @Override
    public void onEventSelected(String eventId) {
        if (callback != null) {
            callback.onWelfareEventSelected(eventId);
        }
    }

    @Override
    public void onMoreClick() {
        if (callback != null) {
            callback.onEditFavorLabels();
        }
    }

    public void setCallback(RecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOrganizerClick(String organizerId) {
        if (callback != null) {
            callback.onOpenOrganizer(organizerId);
        }
    }

    @Override
    public void onFollowClick(String organizerId) {
        if (callback != null) {
            callback.onFollowOrganizer(organizerId);
        }
    }

    public void updateGroupFollowed(String organizerId, boolean followed) {
        // Sets the matching group's followed flag to 1 or 0 in place. A refresh is requested only
        // when some group id matched, and a null organizerId matches nothing.
        boolean isFollowedBefore = false;
        if (recGroups != null) {
            for (RecGroupModel model : recGroups) {
                if (model.getId().equals(organizerId)) {
                    model.setFollowed(followed ? 1 : 0);
                    isFollowedBefore = true;
                    break;
                }
            }
            if (isFollowedBefore) {
                refreshItemById(listView, TYPE_HEADER_GROUP);
            }
        }
    }

    public void updateOrganizerFollowed(String organizerId, boolean followed) {
        boolean isFollowedBefore = false;
        // The same in-place update for organizers. On a match, the organizer row is rebound
        // through refreshItemById using its type as its id.
        if (guessOrganizers != null && guessOrganizers.getOrganizers() != null) {
            for (OrganizerModel model : guessOrganizers.getOrganizers()) {
                if (model.getId().equals(organizerId)) {
                    model.setFollowed(followed ? 1 : 0);
                    isFollowedBefore = true;
                    break;
                }
            }
            if (isFollowedBefore) {
                refreshItemById(listView, TYPE_GUESS_ORGANIZERS);
            }
        }
    }

    public void setEventLiked(String eventId, boolean isLiked) {
        // Updates the first event with this id and moves its favor count by one: liking at 10
        // gives 11, and unliking gives 9. The list is notified even when no id matched.
        if (CollectionUtils.isCollectionEmpty(guessLikeEvents)) return;
        for (GuessLikeEventModel event : guessLikeEvents) {
            if (event.getEventId().equals(eventId)) {
                event.setLiked(isLiked);
                int cnt = event.getFavorCount();
                if (isLiked) {
                    cnt++;
                } else {
                    cnt--;
                }
                event.setFavorCount(cnt);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void updateEventCommentCount(String eventId, boolean isInc) {
        // Moves the first matching event's comment count by one in either direction; for example,
        // 4 becomes 5 or 3.
        if (CollectionUtils.isCollectionEmpty(guessLikeEvents)) return;
        for (GuessLikeEventModel event : guessLikeEvents) {
            if (event.getEventId().equals(eventId)) {
                int cnt = event.getCommentCount();
                if (isInc) {
                    cnt++;
                } else {
                    cnt--;
                }
                event.setCommentCount(cnt);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onEventComment(String eventId) {
        // Starts the detail page directly from the adapter's context instead of going through the
        // callback.
        EventDetailPageActivity.startWithAnchor(context,
                eventId, 513, EventDetailStat.from("follow"));
    }

    @Override
    public void onProfileClick(String id, boolean isOrganizer) {
        // Organizers open their organization profile. Other users open the home page intent built
        // by NavigationUtils.
        if (isOrganizer) {
            OrganizationProfileActivity.start(context, id);
        } else {
            context.startActivity(NavigationUtils.createHomePageIntent(context, id));
        }
    }

    @Override
    public void onEventClick(EventSummary eventSummary) {
        // A null summary is ignored. Otherwise only the event id reaches the detail activity,
        // under INTENT_EVENT_ID.
        if (eventSummary == null) return;

        Intent intent = new Intent(context, EventDetailPageActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventSummary.getEventId());
        context.startActivity(intent);
    }

    @Override
    public void onLikeClick(String id, boolean isLiked, int position) {
        // Position is not used; only the id and the new like state are forwarded.
        if (callback != null) {
            callback.onLikeChanged(id, isLiked);
        }
    }

    @Override
    public void onAuthStatus(AuthenticateStatus authStatus) {
        // There are three outcomes. Status 1 shows a toast whose wording depends on whether the
        // viewer owns the record. Status 2 opens the done screen with the auth id. Any other
        // status shows a non-cancelable warning dialog to viewers who are not the owner, and an
        // owner sees nothing.
        if (authStatus != null) {
            int status = authStatus.getAuthStatus(); // 认证记录状态
            int authFlag = authStatus.getAuthFlag();
            int id = authStatus.getAuthId(); // 认证申请 id
            boolean isOwner = authStatus.isSameUser();

            if (status == 1) { // 待审核
                String msg = "该主办方申请的认证正在审核";
                if (isOwner) {
                    msg = "您申请的认证正在审核";
                }

                ToastUtil.show(context, msg, Toast.LENGTH_SHORT);
            } else if (status == 2) { // 认证
                Intent intent = new Intent(context, AuthenticateDoneActivity.class);
                intent.putExtra("authId", id);
                context.startActivity(intent);
            } else { // 未认证
                if (!isOwner) { // 旁观者
                    new SmartDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setCancelable(false)
                            .setMessage("该主办方未在示例平台认证，请您注意风险防范")
                            .setPositiveText("我知道了")
                            .setOnClickListener(new RecommendDialogListener(this))
                            .show();
                }
            }
        }
    }

    public String getLastEventAnchor() {
        // Returns an empty string when no events are held; this is the same value the presenter's
        // first-page loads pass as anchor. Otherwise it returns the last loaded event's anchor.
        if (guessLikeEvents == null || guessLikeEvents.size() <= 0) return "";
        return guessLikeEvents.get(guessLikeEvents.size() - 1).getAnchor();
    }

}
