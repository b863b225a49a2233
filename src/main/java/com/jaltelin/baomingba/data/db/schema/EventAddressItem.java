/*
 * Keeps a history of event addresses in an ActiveAndroid table. saveEventAddress adds an address
 * the first time its coordinates are seen, and getLatestUsedAddress returns the row with the
 * newest publishTime. Public fields, setters and the full constructor all write the same columns.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.model.EventAddress;

import java.util.Date;

/**
 * 已废弃，暂时不用了
 */
@Table(name = "EventAddressHistory")
@Deprecated
public class EventAddressItem extends Model {
    @Column
    public String province;

    @Column
    public String city;

    @Column
    public String district;

    @Column
    public double longitude;

    @Column
    public double latitude;

    @Column
    public String name;

    /**
     * Indexed because getLatestUsedAddress sorts on it. When set by saveEventAddress, it holds
     * milliseconds since the epoch.
     */
    @Column(index = true)
    public long publishTime;

    @Column
    public String shortAddress;

    @Column
    public String longAddress;

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongAddress(String longAddress) {
        this.longAddress = longAddress;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public EventAddressItem(String province, String city, String district, double longitude, double latitude, String name, long publishTime, String shortAddress, String longAddress) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.publishTime = publishTime;
        this.shortAddress = shortAddress;
        this.longAddress = longAddress;
    }

    public EventAddressItem() {
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getLongAddress() {
        return longAddress;
    }

    /**
     * Sorting newest first and taking one row gives the most recent address; the result is null
     * when the table is empty.
     */
    public static EventAddressItem getLatestUsedAddress() {
        return new Select().from(EventAddressItem.class).limit(1)
                .orderBy("publishTime DESC").executeSingle();
    }

    /**
     * Matches on exact equality of longitude and latitude. An address already stored is left as
     * is, keeps its old publishTime, and so does not become the latest address again. Coordinates
     * that differ even slightly create a new row.
     */
    public static void saveEventAddress(EventAddress ea) {
        // 先查查有没有存档，如果没有，再加进去
        EventAddressItem addr = new Select().from(EventAddressItem.class)
                .where("longitude = ? AND latitude = ?",
                        ea.getLongitude(), ea.getLatitude()).executeSingle();

        if (addr == null) {
            EventAddressItem newAddr = new EventAddressItem();
            newAddr.province = ea.getProvince();
            newAddr.city = ea.getCity();
            newAddr.district = ea.getDistrict();
            newAddr.longitude = ea.getLongitude();
            newAddr.latitude = ea.getLatitude();
            // The name column takes the short address, so for rows saved here both columns hold
            // the same text.
            newAddr.name = ea.getShortAddress();
            // Stamping the insert time is what lets getLatestUsedAddress return this row first.
            newAddr.publishTime = new Date().getTime();
            newAddr.shortAddress = ea.getShortAddress();
            newAddr.longAddress = ea.getLongAddress();
            newAddr.save();
        }
    }
}
