/*
 * Keeps search history in the SquareSearchRecord table, one list per type. saveSearchRecord either
 * refreshes the time of a repeated name or inserts a new row and then trims that type's list
 * through tryClearCache. loadSearchRecord returns the newest entries, and clearHistory wipes one
 * type.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.Date;
import java.util.List;

@Table(name = "SquareSearchRecord")
public class SearchRecordItem extends Model {
    public static final int CACHE_CLEAR_THRESHOLD = 30;
    public static final int CACHE_ITEM_SIZE = 15;
    public static final int TYPE_HOME_EVENT = 1;
    public static final int TYPE_SQUARE = 0;
    @Column(name = "name")
    String name;
    @Column(name = "searchTime")
    Date searchTime;
    @Column(index = true, name = "type")
    int type;

    public void setName(String name2) {
        this.name = name2;
    }

    public void setSearchTime(Date searchTime2) {
        this.searchTime = searchTime2;
    }

    public void setType(int type2) {
        this.type = type2;
    }

    public SearchRecordItem(String name2, Date searchTime2, int type2) {
        this.name = name2;
        this.searchTime = searchTime2;
        this.type = type2;
    }

    public SearchRecordItem() {
    }

    public String getName() {
        return this.name;
    }

    public Date getSearchTime() {
        return this.searchTime;
    }

    public int getType() {
        return this.type;
    }

    public static List<SearchRecordItem> loadSearchRecord(int limitCnt, int typeSquare) {
        // ActiveAndroid places ORDER BY after WHERE in the SQL whatever the call order, so this
        // returns up to limitCnt rows of the given type, newest first. typeSquare accepts any type
        // code.
        return new Select().from(SearchRecordItem.class).orderBy("searchTime DESC").where("type = ?", Integer.valueOf(typeSquare)).limit(limitCnt).execute();
    }

    public static void saveSearchRecord(String name2, int type2) {
        // Blank names are dropped. A name already stored for the same type only has its time
        // refreshed. That keeps one row per name and type and leaves the count unchanged, so no
        // trim is needed.
        if (!StringUtil.isBlank(name2)) {
            SearchRecordItem item = (SearchRecordItem) new Select().from(SearchRecordItem.class).where("name = ? AND type = ?", name2, Integer.valueOf(type2)).executeSingle();
            if (item != null) {
                item.setSearchTime(new Date());
                item.save();
                return;
            }
            new SearchRecordItem(name2, new Date(), type2).save();
            tryClearCache(type2);
        }
    }

    private static void tryClearCache(int type2) {
        int total = new Select().from(SearchRecordItem.class).where("type = ?", Integer.valueOf(type2)).count();
        // Trims only once there are more than 30 rows, then cuts back to 15: at 31 rows the 16
        // oldest are deleted one by one.
        if (total > CACHE_CLEAR_THRESHOLD) {
            List<SearchRecordItem> oldest = new Select().from(SearchRecordItem.class).where("type = ?", Integer.valueOf(type2)).orderBy("searchTime ASC").limit(total - CACHE_ITEM_SIZE).execute();
            for (SearchRecordItem old : oldest) {
                old.delete();
            }
        }
    }

    public static void clearHistory(int type2) {
        // Removes every row of one type in a single statement; other types keep their history.
        new Delete().from(SearchRecordItem.class).where("type = ?", Integer.valueOf(type2)).execute();
    }
}
