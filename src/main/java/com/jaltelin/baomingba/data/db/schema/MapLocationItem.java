/*
 * Caches map locations in the MapSearchRecords table through ActiveAndroid. Rows come from a Baidu
 * reverse-geocode result combined with a POI or a bare coordinate, from an EventAddressItem, or
 * from explicit values. The geocode-based constructors join province, city, district, street and
 * street number into longAddress, which saveSearchRecordLocally uses as the key to skip addresses
 * already stored. getAll reads rows newest first by the indexed searchTime, and
 * getSimilarHistoryItem hands matching to a LocationMatchTask on its own thread, which reports
 * through the callback.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * 地图查询缓存Schema
 *
 */

@Table(name = "MapSearchRecords")
public class MapLocationItem extends Model {
    // 省份
    @Column
    public String province;
    // 城市
    @Column
    public String city;
    // 区县
    @Column
    public String district;
    // 经度
    @Column
    public double longitude;
    // 纬度
    @Column
    public double latitude;
    // 搜索时间
    @Column(index = true)
    public long searchTime;
    // 地址名称
    @Column
    public String name;
    // 详细地址
    @Column
    public String shortAddress;
    // 完整地址
    @Column
    public String longAddress;
    // 是否为历史记录
    @Column
    public boolean history;

    // longAddress属性列名
    public final static String COLUMN_LONG_ADDRESS="longAddress";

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

    public long getSearchTime() {
        return searchTime;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getLongAddress() {
        return longAddress;
    }

    public boolean isHistory() {
        return history;
    }

    /**
     * 构造方法
     */
    public MapLocationItem(String province,
                           String city,
                           String district,
                           double longitude,
                           double latitude,
                           String name,
                           long searchTime,
                           String shortAddress,
                           String longAddress,
                           boolean history) {
        // Unlike the other constructors, this one takes searchTime from the caller instead of
        // stamping the current time, and it is the only one that sets history.
        this.province = province;
        this.city = city;
        this.district = district;
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.searchTime = searchTime;
        this.shortAddress = shortAddress;
        this.longAddress = longAddress;
        this.history = history;
    }

    /**
     * ActiveAndroid needs this no-argument constructor to create objects when loading rows; all
     * fields start at 0, false or null.
     */
    public MapLocationItem () {}

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHistory(boolean history) {
        this.history = history;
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

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    /**
     * 返回数据库里的所有历史记录
     * @return 按搜索时间倒序排列的记录
     */
    public static List<MapLocationItem> getAll() {
        // There is no filter on history, so every cached row is returned, with the most recent
        // searchTime first.
        return new Select()
                .from(MapLocationItem.class).orderBy("searchTime DESC")
                .execute();
    }

    /**
     * 在新线程中检索与传入地址相似的搜索历史，结果通过回调返回
     *
     * @param address 传入地址
     * @param size 返回条目大小
     * @param scoreThreshold 最小相似度
     * @param callback 结果回调
     */
    public static void getSimilarHistoryItem(String address,int size,float scoreThreshold,MatchCallback callback) {
        //创建一个存储结果的list
        ArrayList<MapLocationItem> locationRes = new ArrayList<>();

        //启动匹配新线程
        Thread matchingThread = new Thread(new LocationMatchTask(address,scoreThreshold,locationRes,size,callback));
        // The method returns at once and never gives results itself; locationRes is created empty
        // and handed to the task along with size and scoreThreshold, and results come only through
        // the callback.
        matchingThread.start();
    }

    /**
     * 判定longAddress是否存在，如果不存在，则插入
     * @param mapLocationItem 要保存的记录
     */
    public static void saveSearchRecordLocally(MapLocationItem mapLocationItem){
        List<MapLocationItem> mapLocationItemList=new Select().from(MapLocationItem.class)
                .where(COLUMN_LONG_ADDRESS+" = ?",mapLocationItem.getLongAddress()).execute();
        // An existing row with the same longAddress is left as is, so its searchTime is not
        // refreshed and it keeps its old place in getAll's newest-first order.
        if(mapLocationItemList.size()<=0){
            mapLocationItem.save();
        }
    }

    /**
     * 构造方法
     */
    public MapLocationItem(ReverseGeoCodeResult result,PoiInfo poiDetailResult) {
        ReverseGeoCodeResult.AddressComponent addressComponent;
        addressComponent = result.getAddressDetail();

        //反地理编码结果
        province = addressComponent.province;
        city = addressComponent.city;
        district = addressComponent.district;

        //POI检索结果
        longitude = poiDetailResult.location.longitude;
        latitude = poiDetailResult.location.latitude;
        // Stamps the current time in milliseconds since the epoch, which getAll sorts on.
        searchTime = new Date().getTime();
        name = poiDetailResult.name;
        // Plain string concatenation: a street "A路" with number "5号" gives "A路5号", and a null part
        // becomes the text "null".
        shortAddress = addressComponent.street + addressComponent.streetNumber;
        // With province "P", city "C", district "D" and shortAddress "A路5号", longAddress is
        // "PCDA路5号", the value saveSearchRecordLocally compares for duplicates.
        longAddress = province + city + district + shortAddress;
    }

    /**
     *
     * @return true 有效  false 无效
     */
    public boolean isValid() {
        // A coordinate of exactly 0 counts as unset, so a row made by the no-argument constructor
        // is invalid; province, name and the address strings are not checked.
        if (latitude == 0 || longitude == 0 ||
                city == null || district == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * 构造方法
     */
    public MapLocationItem(ReverseGeoCodeResult result,LatLng latLng) {
        ReverseGeoCodeResult.AddressComponent addressComponent;
        addressComponent = result.getAddressDetail();

        //反地理编码结果
        province = addressComponent.province;
        city = addressComponent.city;
        district = addressComponent.district;

        //坐标
        longitude = latLng.longitude;
        latitude = latLng.latitude;
        searchTime = new Date().getTime();
        // There is no POI here, so name stays null and only the address fields describe the point.
        name = null;
        shortAddress = addressComponent.street + addressComponent.streetNumber;
        longAddress = province + city + district + shortAddress;
    }

    /**
     * 构造方法
     */
    public MapLocationItem(EventAddressItem eventAddressItem) {
        province = eventAddressItem.province;
        city = eventAddressItem.city;
        district = eventAddressItem.district;
        longitude = eventAddressItem.longitude;
        latitude = eventAddressItem.latitude;
        // searchTime becomes the current time, and history is not copied, so it keeps its default
        // false.
        searchTime = new Date().getTime();
        name = eventAddressItem.name;
        shortAddress = eventAddressItem.shortAddress;
        longAddress = eventAddressItem.longAddress;
    }


}
