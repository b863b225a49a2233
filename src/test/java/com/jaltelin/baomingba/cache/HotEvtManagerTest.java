/*
 * Checks that HotEvtManager keeps fetched hot events in the HotEvtSchema table. loadHotEventsFor
 * stores a fetched list and returns what it kept, and loadHotEvents reads the cache back; both
 * results are drained with toBlocking().single().
 */
package com.jaltelin.baomingba.cache;

import static org.junit.Assert.assertEquals;


import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.jaltelin.baomingba.data.db.schema.HotEvtSchema;
import com.jaltelin.baomingba.model.discover.HotEvtRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HotEvtManagerTest {

    /**
     * Every record gets the same two tags, so the tags asserted later must come from the stored
     * row.
     */
    private static HotEvtRecord record(String eventId, String userId, String title, List<String> covers) {
        HotEvtRecord record = new HotEvtRecord();
        record.setEventId(eventId);
        record.setUserId(userId);
        record.setTitle(title);
        record.setCovers(covers);
        record.setTags(Arrays.asList("户外", "亲子"));
        return record;
    }

    /** The hot list shown offline is the one last fetched: one row per event, covers and tags intact. */
    @Test
    public void fetchedHotEventsAreKeptOncePerEventWithTheirLists() {
        // The database is set up inside the test, with only HotEvtSchema registered.
        ActiveAndroid.initialize(new Configuration.Builder(RuntimeEnvironment.getApplication())
                .setModelClasses(Collections.<Class<? extends Model>>singletonList(HotEvtSchema.class)).create());
        HotEvtManager manager = HotEvtManager.getInstance();

        List<HotEvtRecord> stored = manager.loadHotEventsFor(Arrays.asList(
                record("e1", "u1", "徒步", Arrays.asList("a.jpg", "b.jpg")),
                record("e2", null, "no organiser", null))).toBlocking().single();
        // Only e1 is returned; e2, which has no user id and no covers, is not in the result.
        assertEquals(1, stored.size());

        // A second fetch of e1 replaces its row instead of adding a second one.
        manager.loadHotEventsFor(Collections.singletonList(
                record("e1", "u1", "徒步 (更新)", Arrays.asList("c.jpg")))).toBlocking().single();

        List<HotEvtRecord> cached = manager.loadHotEvents().toBlocking().single();
        assertEquals(1, cached.size());
        assertEquals("徒步 (更新)", cached.get(0).getTitle());
        // The covers are the new list, not merged with a.jpg and b.jpg.
        assertEquals(Arrays.asList("c.jpg"), cached.get(0).getCovers());
        assertEquals(Arrays.asList("户外", "亲子"), cached.get(0).getTags());
    }
}
