/*
 * Checks EventItemManager against an ActiveAndroid database of the four event tables: the ordering
 * and role filtering of the event list, replacing a stored event by its event id, clearing unread
 * counts, and the review badge flag. Before each test, openDatabase initialises the database and
 * registers the test on the default EventBus. onEvent then records every UnreadChangedEvent in
 * posted as "id:type" for the assertions, and unregister removes the test afterwards so that later
 * tests do not receive events.
 */
package com.jaltelin.baomingba.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.jaltelin.baomingba.data.db.schema.ChatGroupToEventItem;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class EventItemManagerTest {

    /**
     * A singleton, so every test works with the same instance.
     */
    private final EventItemManager manager = EventItemManager.getInstance();
    /**
     * Entries look like "invited:3" and keep the order in which events were posted.
     */
    public final List<String> posted = new ArrayList<>();

    /**
     * EventBus finds this method by the name onEvent and its parameter type, and calls it on the
     * posting thread.
     */
    public void onEvent(UnreadChangedEvent event) {
        posted.add(event.getItem().getEventId() + ":" + event.getType());
    }

    @Before
    public void openDatabase() {
        // Only these model classes are registered, so every table the manager touches must be
        // among them.
        List<Class<? extends Model>> tables = Arrays.<Class<? extends Model>>asList(
                EventItem.class, EventItemStatus.class, EventMessageItem.class, ChatGroupToEventItem.class);
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .setModelClasses(tables).create());
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * latestMsgTime is in epoch milliseconds; general, detail and group set the three unread
     * counts.
     */
    private static EventItem event(String id, int role, long latestMsgTime, int general, int detail, int group) {
        EventItem item = new EventItem();
        item.setEventId(id);
        item.setActivityRole(role);
        item.setLatestMsgTime(new Date(latestMsgTime));
        item.setUrGeneralMsgCount(general);
        item.setUrDetailMsgCount(detail);
        item.setUnreadGroupChatMsgCnt(group);
        return item;
    }

    private static List<String> ids(List<EventItem> items) {
        List<String> ids = new ArrayList<>();
        for (EventItem item : items) {
            ids.add(item.getEventId());
        }
        return ids;
    }

    @Test
    public void listsNewestMessageFirstAndFiltersByRole() {
        manager.saveEventItems(Arrays.asList(
                event("old", 1, 1000L, 0, 0, 0),
                event("newest", 4, 3000L, 0, 0, 0),
                event("middle", 4, 2000L, 0, 0, 0))).toBlocking().single();

        // -1 lists every role, newest message first: 3000, 2000, 1000.
        assertEquals(Arrays.asList("newest", "middle", "old"), ids(manager.loadEventsByType(-1).toBlocking().single()));
        // Role 4 keeps only the two role-4 events, still newest first.
        assertEquals(Arrays.asList("newest", "middle"), ids(manager.loadEventsByType(4).toBlocking().single()));

        // A synced copy of a stored event (no row id) replaces it instead of adding a row.
        EventItem synced = event("old", 1, 4000L, 0, 0, 0);
        synced.setTitle("renamed");
        manager.saveEventItem(synced);
        List<EventItem> all = manager.loadEventsByType(-1).toBlocking().single();
        // The replaced "old" now has time 4000 and moves to the front, and the list still has
        // three entries.
        assertEquals(Arrays.asList("old", "newest", "middle"), ids(all));
        assertEquals("renamed", manager.getEventById("old").getTitle());
    }

    @Test
    public void readingClearsOnlyTheUnreadCountsItConcerns() {
        manager.saveEventItems(Arrays.asList(
                event("invited", 4, 1000L, 2, 1, 3),
                event("organized", 1, 2000L, 5, 4, 0))).toBlocking().single();
        // Emptied so that only what the clearing steps post is counted.
        posted.clear();

        // The invited-events page clears every unread count of role-4 events, and only of those.
        manager.refreshUnreadCounts();
        // The role-4 event's 2 + 1 + 3 unread messages are all cleared.
        assertEquals(0, manager.getEventById("invited").getUnreadCnt());
        // 5 + 4 + 0 = 9, so the role-1 event's counts are untouched.
        assertEquals(9, manager.getEventById("organized").getUnreadCnt());

        // Loading the message list clears the notices, opening the manage page the private messages.
        manager.storeEventItem("organized");
        // storeEventItem cleared the general count (5 to 0) and kept the detail count of 4.
        EventItem organized = manager.getEventById("organized");
        assertEquals(0, organized.getUrGeneralMsgCount());
        assertEquals(4, organized.getUrDetailMsgCount());
        manager.refreshUnreadForItem(organized);
        // refreshUnreadForItem clears what was left, 4 to 0.
        assertEquals(0, manager.getEventById("organized").getUnreadCnt());

        // One event of type 3 for each of the three clearing steps, in the order they ran.
        assertEquals(Arrays.asList("invited:3", "organized:3", "organized:3"), posted);
    }

    @Test
    public void reviewTabBadgeFollowsItsReadFlag() {
        // An id that was never flagged has no unread. setBadgeRead(id, true) makes hasUnread true,
        // and false turns it back.
        assertFalse(manager.hasUnread("e1"));
        manager.setBadgeRead("e1", true);
        assertTrue(manager.hasUnread("e1"));
        manager.setBadgeRead("e1", false);
        assertFalse(manager.hasUnread("e1"));
    }
}
