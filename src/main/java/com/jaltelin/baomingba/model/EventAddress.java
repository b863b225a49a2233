/*
 * Holds an event address with its coordinates. It converts to and from the map screen's
 * MapLocationItem, and it travels between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must agree on field order. toLocationItem and mergeLocationItem are the
 * only bridge to the map type.
 */
package com.jaltelin.baomingba.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltelin.baomingba.data.db.schema.MapLocationItem;

/**
 * 活动地址
 */
public class EventAddress implements Parcelable {

    String province;
    String city;
    String district;
    String shortAddress;
    String longAddress;
    double latitude;
    double longitude;

    public EventAddress() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public String getLongAddress() {
        return longAddress;
    }

    public void setLongAddress(String longAddress) {
        this.longAddress = longAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 转为地图页使用的位置
     */
    public MapLocationItem toLocationItem() {
        MapLocationItem item = new MapLocationItem();
        item.setProvince(province);
        item.setCity(city);
        item.setDistrict(district);
        // The map item's name is filled from shortAddress, since this class holds no separate
        // name.
        item.setName(shortAddress);
        item.setShortAddress(shortAddress);
        item.setLongAddress(longAddress);
        item.setLatitude(latitude);
        item.setLongitude(longitude);
        return item;
    }

    /**
     * 用地图上选中的位置覆盖地址各项
     */
    public void mergeLocationItem(MapLocationItem item) {
        // item must not be null. Every field is overwritten, even with nulls, and the item's name
        // is not read, so a name that differs from shortAddress is not kept here.
        this.province = item.getProvince();
        this.city = item.getCity();
        this.district = item.getDistrict();
        this.shortAddress = item.getShortAddress();
        this.longAddress = item.getLongAddress();
        this.latitude = item.getLatitude();
        this.longitude = item.getLongitude();
    }

    /**
     * Builds an empty address and lets mergeLocationItem copy all seven fields, so both paths stay
     * in step when a field is added.
     */
    public static EventAddress fromLocationItem(MapLocationItem item) {
        EventAddress address = new EventAddress();
        address.mergeLocationItem(item);
        return address;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: five strings, then latitude
        // and longitude. Reordering only one side scrambles the fields on the receiving end.
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.shortAddress);
        dest.writeString(this.longAddress);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads back in the same order writeToParcel wrote; CREATOR calls it.
     */
    protected EventAddress(Parcel in) {
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.shortAddress = in.readString();
        this.longAddress = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild instances from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<EventAddress> CREATOR = new Parcelable.Creator<EventAddress>() {
        @Override
        public EventAddress createFromParcel(Parcel source) {
            return new EventAddress(source);
        }

        @Override
        public EventAddress[] newArray(int size) {
            return new EventAddress[size];
        }
    };
}
