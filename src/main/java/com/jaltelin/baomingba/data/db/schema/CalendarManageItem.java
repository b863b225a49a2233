/*
 * Caches one JSON payload per month in an ActiveAndroid table. updateCache writes the payload, and
 * getCacheItem reads it back by the month string.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.Date;

/**
 * 日历视图下的活动列表缓存数据表
 */
@Table(name = "CalendarManageEvents")
public class CalendarManageItem extends Model {
    /**
     * Unique and indexed, so the month string is the cache key and lookups by month stay cheap.
     */
    @Column(index = true, name = "month", unique = true)
    String month;

    @Column(name = "jsonContent")
    String jsonContent;

    /**
     * Set to the current time whenever updateCache writes the row.
     */
    @Column(name = "lastSyncTime")
    Date lastSyncTime;

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public CalendarManageItem(String month, String jsonContent, Date lastSyncTime) {
        this.month = month;
        this.jsonContent = jsonContent;
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * ActiveAndroid uses this no-argument constructor to build rows it loads.
     */
    public CalendarManageItem() {
    }

    public String getMonth() {
        return month;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * 将JSON数据刷新到缓存表中
     *
     * @param month       JSON对应的月份，确定该缓存的唯一key
     * @param jsonContent JSON对应的内容
     * @return 缓存对象
     */
    public static CalendarManageItem updateCache(String month, String jsonContent) {
        // executeSingle returns null when no row has this month, which selects the insert branch
        // below.
        CalendarManageItem cache = new Select().from(CalendarManageItem.class)
                .where("month = ?", month).executeSingle();

        if (cache == null) {
            cache = new CalendarManageItem(month, jsonContent, new Date());
            cache.save();
        } else {
            // Updating the loaded row keeps its id, so save rewrites that row instead of adding a
            // second row for the same month.
            cache.jsonContent = jsonContent;
            cache.setLastSyncTime(new Date());
            cache.save();
        }

        return cache;
    }

    /**
     * 获取月份对应的缓存数据
     *
     * @param month 月份
     * @return 缓存对象
     */
    public static CalendarManageItem getCacheItem(String month) {
        // Returns null when the month was never cached.
        return new Select().from(CalendarManageItem.class)
                .where("month = ?", month).executeSingle();
    }
}
