/*
 * Stores one recommended event as an ActiveAndroid row in the ServiceRecommendEventItem table,
 * keyed by eventId, which fastjson fills from the JSON key id. mergeFrom lets a row already in the
 * table take fresh values from a newly parsed item.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

@Table(name = "ServiceRecommendEventItem")
public class ServiceRecommendEventItem extends Model {
    @Column(name = "anchor")
    String anchor;
    @Column(name = "beginTime")
    Date beginTime;
    @Column(name = "city")
    String city;
    @Column(name = "cover")
    String cover;
    /**
     * Indexed and unique, and the only column here with no explicit name, so ActiveAndroid names
     * it after the field.
     */
    @JSONField(name = "id")
    @Column(index = true, unique = true)
    String eventId;
    @Column(name = "pushTime")
    Date pushTime;
    @Column(name = "title")
    String title;

    public void setAnchor(String anchor2) {
        this.anchor = anchor2;
    }

    public void setBeginTime(Date beginTime2) {
        this.beginTime = beginTime2;
    }

    public void setCity(String city2) {
        this.city = city2;
    }

    public void setCover(String cover2) {
        this.cover = cover2;
    }

    public void setEventId(String eventId2) {
        this.eventId = eventId2;
    }

    public void setPushTime(Date pushTime2) {
        this.pushTime = pushTime2;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    public String getCover() {
        return this.cover;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCity() {
        return this.city;
    }

    public Date getBeginTime() {
        return this.beginTime;
    }

    public Date getPushTime() {
        return this.pushTime;
    }

    public String getAnchor() {
        return this.anchor;
    }

    /**
     * Copies every column except eventId, so the row keeps its key and its Model row id and only
     * its content changes.
     */
    public void mergeFrom(ServiceRecommendEventItem item) {
        this.cover = item.getCover();
        this.title = item.getTitle();
        this.city = item.getCity();
        this.beginTime = item.getBeginTime();
        this.pushTime = item.getPushTime();
        this.anchor = item.getAnchor();
    }
}
