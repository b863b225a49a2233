/*
 * Holds one store's name, phone, address and coordinates. calDisToCurrentLocation fills distance
 * from a given position, and getDistanceString formats that stored distance, so distance must be
 * computed before formatting gives a meaningful value.
 */
package com.jaltelin.baomingba.model;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 优惠券适用门店；distance 在本地按当前位置计算，单位米
 */
public class ApplicableStoreModel {

    String name;
    String telephone;
    String shortAddress;
    double latitude;
    double longitude;
    double distance;

    public ApplicableStoreModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * 没有当前位置时距离保持不变
     */
    public void calDisToCurrentLocation(LatLng current) {
        if (current != null) {
            // DistanceUtil.getDistance gives metres between the two points. latitude and longitude
            // default to 0 when never set, and a distance is still computed from those zeros.
            this.distance = DistanceUtil.getDistance(current, new LatLng(latitude, longitude));
        }
    }

    /**
     * 不足一千米显示米，否则显示千米，保留一位小数
     */
    public String getDistanceString(Context context) {
        if (distance < 1000) {
            // The cast truncates instead of rounding: 999.7 becomes "999m", and the default
            // distance 0 becomes "0m".
            return String.format("%dm", (int) distance);
        }
        // For example, 1500 gives "1.5km" and 12345 gives "12.3km". String.format uses the default
        // locale, so the decimal separator can differ by device.
        return String.format("%.1fkm", distance / 1000);
    }
}
