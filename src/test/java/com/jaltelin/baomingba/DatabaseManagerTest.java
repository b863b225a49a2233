/*
 * Robolectric test of DatabaseManager's split between per-account tables and one global table,
 * using the search history for the first and KeyValueStore for the second. It saves under the
 * account active at start, switches account with login and returns with logout, checking what each
 * can read.
 */
package com.jaltelin.baomingba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jaltelin.baomingba.data.db.schema.KeyValueStore;
import com.jaltelin.baomingba.data.db.schema.SearchRecordItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runs under the manifest's BMBApplication, whose onCreate builds and initialises DatabaseManager. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    /**
     * Loads up to ten square searches and sorts their names, so the assertions don't depend on
     * load order.
     */
    private static List<String> squareSearches() {
        List<String> names = new ArrayList<>();
        for (SearchRecordItem item : SearchRecordItem.loadSearchRecord(10, SearchRecordItem.TYPE_SQUARE)) {
            names.add(item.getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void modelsAreSavedAndReadBackPerAccountAndGlobally() {
        DatabaseManager database = ((BMBApplication) RuntimeEnvironment.getApplication()).getImManager();
        assertNotNull(database);

        // An account table (search history) and the global key-value table.
        SearchRecordItem.saveSearchRecord("徒步", SearchRecordItem.TYPE_SQUARE);
        SearchRecordItem.saveSearchRecord("读书会", SearchRecordItem.TYPE_SQUARE);
        // A repeat of the same search; the expected list holds it once, so a duplicate must not
        // add a row.
        SearchRecordItem.saveSearchRecord("徒步", SearchRecordItem.TYPE_SQUARE);
        SearchRecordItem.saveSearchRecord("亲子", SearchRecordItem.TYPE_HOME_EVENT);
        KeyValueStore.putString(KeyValueStore.KEY_TAGS_SYNC_TIME, "20240307");
        // The same key under a string and a long; both reads below pass, so the two values are
        // expected to be kept apart.
        KeyValueStore.putLong(KeyValueStore.KEY_TAGS_SYNC_TIME, 42L);
        List<SearchRecordItem> home = SearchRecordItem.loadSearchRecord(10, SearchRecordItem.TYPE_HOME_EVENT);
        assertEquals(1, home.size());
        assertEquals("亲子", home.get(0).getName());
        assertEquals("[徒步, 读书会]", squareSearches().toString());
        assertEquals("20240307", KeyValueStore.getString(KeyValueStore.KEY_TAGS_SYNC_TIME, null));
        assertEquals(42L, KeyValueStore.getLong(KeyValueStore.KEY_TAGS_SYNC_TIME, 0L));

        // Another account gets its own tables; the global table is shared.
        database.login("42");
        assertTrue(squareSearches().isEmpty());
        assertEquals("20240307", KeyValueStore.getString(KeyValueStore.KEY_TAGS_SYNC_TIME, null));

        // After logout the first account's searches are read again, so its tables were kept.
        database.logout();
        assertEquals("[徒步, 读书会]", squareSearches().toString());
    }
}
