package com.jaltelin.baomingba.core.manage.eventMessage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.GuideInfo;
import com.jaltelin.baomingba.cache.LocalManageManager;
import com.jaltelin.baomingba.cache.UnreadChangedEvent;
import com.jaltelin.baomingba.cache.UserGuideManager;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.LocalManageItem;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.model.UserGuideModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SortedList;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 数据 model，只 provide data，对 User guide API 做一层缓存
 */
public class EventManager {

    /**
     * Shared singleton; refCount counts holders that called getInstance() and have not yet called
     * release().
     */
    private static EventManager instance;
    private int refCount = 0;


    Map<String, EventItem> eventMap = new HashMap<>();
    boolean hasMore = false;
    List<EventItem> eventItems = new ArrayList<>();
    /**
     * What the view shows: pinned items first, then newest sort time first. eventItems keeps the
     * fetched pages in load order, and eventMap indexes them by event id.
     */
    SortedList<SortableListItem> sortedItems = new SortedList<>(new SortByTimeComparator(this));


    private EventItemManager eventStore = EventItemManager.getInstance();
    private LocalManageManager localManageStore = LocalManageManager.getInstance();

    private UserGuideManager unreadManager = UserGuideManager.getInstance();

    private List<UserGuideModel> userGuides = new ArrayList<>();
    private int guideCount;

    /**
     * Stays registered on the default EventBus, so the onEvent handlers receive
     * UnreadChangedEvent, GuideInfo and LogoutEvent posts.
     */
    private EventManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Each call must be paired with one release(). If the count is zero when an instance already
     * exists, the lists are reset before reuse.
     */
    public static synchronized EventManager getInstance() {
        if(instance == null) {
            instance = new EventManager();
        } else if(instance.refCount==0) {
            instance.eventItems = new ArrayList<EventItem>();
            instance.eventMap = new HashMap<String, EventItem>();
            instance.userGuides = null;
        }
        instance.refCount++;
        return instance;
    }

    /**
     * On reaching zero, the lists are cleared and nulled and the singleton is dropped, so the next
     * getInstance() builds a new one.
     */
    public void release() {
        instance.refCount --;
        if(instance.refCount==0) {
            eventItems.clear();
            eventItems = null;
            eventMap.clear();
            eventMap = null;
            userGuides.clear();
            userGuides = null;
            instance = null;
        }
    }



    /**
     * Changes apply only when the clear flag is set. Type 1 adds an unknown id, type 3 merges into
     * a known id only, and type 4 merges or adds. Any other type removes a known item from the
     * sorted list. Every applied change reposts the list and refreshes the badge.
     */
    public void onEvent(UnreadChangedEvent changedEvent) {
        DebugLog.logDebug("Home", "receive event from home ManageEvent data model ");
        EventItem items = changedEvent.getItem();
        if (changedEvent.isClearFlag()) {
            if (changedEvent.getType() == EventItemManager.CHANGE_ADD) {
                if (eventMap.containsKey(items.getEventId())) {
                    return;
                } else {
                    sortedItems.add(items);
                    eventMap.put(items.getEventId(),items);
                }
            } else if(changedEvent.getType() == EventItemManager.CHANGE_UPDATE) {
                if (eventMap.containsKey(items.getEventId())) {
                    EventItem existItem = eventMap.get(items.getEventId());
                    existItem.mergeObject(items);
                    // The item is removed and added again so that the merged time or top flag
                    // places it anew.
                    sortedItems.remove(existItem);
                    sortedItems.add(existItem);
                }
            } else if (changedEvent.getType() == EventItemManager.CHANGE_UPSERT) {
                if (eventMap.containsKey(items.getEventId())) {
                    EventItem item = eventMap.get(items.getEventId());
                    item.mergeObject(items);
                    sortedItems.remove(item);
                    sortedItems.add(item);
                } else {
                    sortedItems.add(items);
                    eventMap.put(items.getEventId(), items);
                }
            } else {
                if(!eventMap.containsKey(items.getEventId())) {
                    // Unknown ids are ignored and post nothing.
                    return;
                }
                EventItem item = eventMap.get(items.getEventId());
                sortedItems.remove(item);
            }
            EventBus.getDefault().post(new ManageEventMessage(3, 0));
            updateBadge();
        }
    }


    public void onEvent(GuideInfo info) {
        DebugLog.logDebug("Home", "receive event from UserGuide data model ");
        // The type value is stored as the guide count, which the presenter passes on as the first
        // guide id.
        this.guideCount = info.getType();
        this.userGuides = info.getGuides();
        EventBus.getDefault().post(new ManageEventMessage(3, 2));
    }

    /**
     * Empties the lists in place and posts both a list refresh and a guide refresh, with source 3.
     */
    public void onEvent(LogoutEvent mock) {
        this.sortedItems.clear();
        this.eventItems.clear();
        this.userGuides.clear();
        this.userGuides.clear();
        EventBus.getDefault().post(new ManageEventMessage(3, 0));
        EventBus.getDefault().post(new ManageEventMessage(3, 2));
    }

    public List<SortableListItem> getSortedItems() {
        return sortedItems;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public List<UserGuideModel> getUserGuides() {
        return userGuides;
    }

    public int getGuideCount() {
        return guideCount;
    }

    /**
     * Sums unread counts of non-local items only; LocalManageItem entries never count. An empty
     * list gives 0.
     */
    public int computeUnreadCount() {
        int count = 0;
        for (SortableListItem item : sortedItems) {
            if (!(item instanceof LocalManageItem)) {
                count += item.getUnreadCnt();
            }
        }
        return count;
    }

    public void updateBadge() {
        updateBadgeCount(BMBApplication.getInstance(), computeUnreadCount());
    }

    public void updateBadgeCount(Context context, int count) {
        // The broadcast needs the launcher class name, so nothing is sent when none was resolved.
        if (StringUtil.isBlank(launcherClassName)) {
            // no launcher activity was found
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * Returns the first launcher activity in this app's package, or null when none matches or the
     * query throws.
     */
    public static String findLauncherActivity(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        try {
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    return info.activityInfo.name;
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        return null;
    }

    /**
     * Resolved once per instance, at construction.
     */
    private final String launcherClassName = findLauncherActivity(BMBApplication.getInstance());

    public void resetUnread() {
        unreadManager.fetchUserGuide();
    }

    /**
     * Walks back from the end to the last EventItem in sorted order, skipping local entries.
     * Returns null when there is none.
     */
    private EventItem findLastEventItem() {
        for (int i = sortedItems.size() - 1; i >= 0; i--) {
            SortableListItem lastItem = sortedItems.get(i);
            // skip any local items
            if(lastItem instanceof EventItem) {
                return (EventItem) lastItem;
            }
        }
        return null;
    }

    public void saveLocalItem(LocalManageItem item) {
        localManageStore.markItemRead(item);
    }

    public void requestFirstPage() {
        resetUnread();
        // The loaded count is clamped to 10..20: with 0 or 7 loaded it asks for 10, with 15 for
        // 15, and with 35 for 20.
        int requestPageSize = Math.min(Math.max(10, eventItems.size()),20);
        HttpClient.getService().getManageEvents("", requestPageSize, 1, -1, null, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstPageCallback(this,requestPageSize));
    }


    /**
     * A non-empty page is saved first, and the list is rebuilt from what the store emits. An empty
     * page clears everything and ends paging.
     */
    void storeFirstPage(List<EventItem> eventItemList, int requestPageSize) {
        if (eventItemList.size() > 0) {
            // store then
            eventStore.saveEventItems(eventItemList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocalEventsSubscriber(this,requestPageSize));
        } else {
            // no more, clear all
            hasMore = false;
            eventItems.clear();
            eventMap.clear();
            postListChanged(false);
        }
    }

    /**
     * Rebuilds the sorted list from eventItems. isFooter picks source 0 instead of 1 for the
     * message.
     */
    void postListChanged(boolean isFooter) {
        sortedItems.clear();
        sortedItems.addAll(eventItems);
        if (isFooter) {
            EventBus.getDefault().post(new ManageEventMessage(0, 0));
        } else {
            EventBus.getDefault().post(new ManageEventMessage(1, 0));
        }
        updateBadge();

    }

    /**
     * Pages from the anchor and latest message time of the last loaded EventItem. With none, the
     * anchor is empty and time is -1, as in the first-page request.
     */
    public void loadNextPage() {
        String anchor = "";
        long time = -1;
        if (sortedItems.size() > 0) {
            EventItem lastEventItem = findLastEventItem();
            if(lastEventItem!=null) {
                anchor = lastEventItem.getAnchor();
                time = lastEventItem.getLatestMsgTime().getTime();
            }
        }

        // The page size of 10 matches the hasMore threshold in AppendEventsAction.
        HttpClient.getService().getManageEvents(anchor, 10, 1, time, null, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadMoreCallback(this));
    }

    /**
     * An empty page only ends paging and keeps the items already loaded.
     */
    void storeNextPage(List<EventItem> eventItemList) {
        if (eventItemList.size() > 0) {
            eventStore.saveEventItems(eventItemList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppendEventsAction(this));
        } else {
            // done loading
            hasMore = false;
            EventBus.getDefault().post(new ManageEventMessage(2, 0));
            updateBadge();
        }
    }
}
