/*
 * Tracks two cities for the app: the one the user picked and the one found by Baidu location. Both
 * are persisted in UserPrefs. City names are resolved to codes and pinyin through two lookup maps
 * read from assets, and the same maps build the sorted all-cities list and the search-history
 * items. A fix from LocationReceiver is stored in lastLocation and then resolved by
 * resolveLocateCity, which may post a CityLocationEvent, while picking a new city through
 * setCurrentCity posts a CityChangedEvent. The class also loads the province list for the address
 * picker and formats or defaults address parts.
 */
package com.jaltelin.baomingba.core.city;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.infrastructure.pickers.AddressPicker;
import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CityLocator {
    private static CityLocator instance;
    private HashMap<String, String> cityPinyinMap;
    private LocationClient locationClient;
    private ArrayList<CityItem> historyCities;
    private HashMap<String, String> cityCodeMap;
    private List<AddressPicker.Province> provinces;

    /**
     * Creates the single instance lazily on the first call. That first call does all the asset
     * loading and starts location, so it needs the application instance to exist already.
     */
    public static CityLocator getInstance() {
        if (instance == null) {
            instance = new CityLocator();
        }
        return instance;
    }

    /**
     * Fills the lookup maps, restores both saved cities and starts one location request; the
     * receiver stops the client after the first fix.
     */
    private CityLocator() {
        loadCityCodeMap();
        loadCityPinyinMap();
        loadLocateCity();
        loadLastCity();

        // Both maps are filled before the client starts, so the receiver's resolveLocateCity can
        // look up the city of the first fix.
        initLocationClient();
        loadProvinces();
    }

    private CityItem currentCity;//手选城市
    private CityItem locateCity;//定位城市

    public CityItem getCurrentCity() {
        return currentCity;
    }

    /**
     * Null is ignored, and a city equal to the current one causes no save and no event. Otherwise
     * the new city is persisted and then announced with CityChangedEvent.
     */
    public void setCurrentCity(CityItem currentCity) {
        if (currentCity == null) return;

        if (this.currentCity == null || !this.currentCity.equals(currentCity)) {
            this.currentCity = currentCity;
            saveLastCity(this.currentCity);
            EventBus.getDefault().post(new CityChangedEvent(this.currentCity));
        }
    }

    /**
     * Prefers the located city and falls back to the hand-picked one. loadLastCity never leaves
     * the hand-picked city null.
     */
    public CityItem getDisplayCity() {
        return this.locateCity != null ? this.locateCity : this.currentCity;
    }

    public void stopLocation() {
        locationClient.stop();
    }

    /**
     * One-shot listener: LocationReceiver calls it with the next fix and then clears it.
     */
    LocationCallback locationCallback;

    private void initLocationClient() {
        LocationReceiver receiver = new LocationReceiver(this);
        locationClient = new LocationClient(BMBApplication.getInstance());
        locationClient.registerLocationListener(receiver);

        LocationClientOption option = new LocationClientOption();
        // Address output is needed because resolveLocateCity matches on the fix's city name;
        // coordinates use the bd09ll system.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Latest fix, written by LocationReceiver just before resolveLocateCity reads it.
     */
    BDLocation lastLocation;

    /**
     * Double.MIN_VALUE in either coordinate is treated as no fix, and a null location is invalid
     * too.
     */
    public static boolean isValidLocation(BDLocation location) {
        return location != null && location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE;
    }

    /**
     * Reads lastLocation rather than its argument; the receiver sets both to the same fix. A city
     * name found in both maps becomes the located city and is saved even when
     * CityItem.getAllCities lacks it. The event is posted only if that list holds the city and it
     * differs from both the picked and the previous located city. For example, with 全国 picked, no
     * previous located city and a fix in a listed city, there is an event and a save. Without a
     * usable name, the located city becomes the picked city and nothing is saved.
     */
    void resolveLocateCity(BDLocation location) {

        if (lastLocation != null && cityCodeMap != null && cityCodeMap.containsKey(lastLocation.getCity())
                && cityPinyinMap != null && cityPinyinMap.containsKey(lastLocation.getCity())) {
            CityItem cityItem = new CityItem(lastLocation.getCity(), cityCodeMap.get(lastLocation.getCity()), cityPinyinMap.get(lastLocation.getCity()));
            if (CityItem.getAllCities().contains(cityItem)) {//是否存在于定位管理器的城市列表，过滤无效定位值
                if (!cityItem.equals(currentCity) && !cityItem.equals(locateCity)) {
                    EventBus.getDefault().post(new CityLocationEvent(cityItem, location));
                }
            }

            locateCity = cityItem;
            saveLocateCity(locateCity);
        } else {//定位不到使用默认值
            locateCity = currentCity;
        }
    }

    /**
     * Restores the picked city. If any of the three saved strings is empty, or reading throws, it
     * becomes the nationwide item with code 0 and pinyin all, so currentCity is never null after
     * construction.
     */
    private void loadLastCity() {
        currentCity = new CityItem();
        try {
            String fLastCityCode = UserPrefs.getInstance().getString("LAST_CITY_CODE");
            String fLastCityName = UserPrefs.getInstance().getString("LAST_CITY_NAME");
            String fLastCityPinyin = UserPrefs.getInstance().getString("LAST_CITY_PINYIN");
            if (fLastCityCode.isEmpty() || fLastCityName.isEmpty() || fLastCityPinyin.isEmpty()){
                currentCity.setCode("0");
                currentCity.setName("全国");
                currentCity.setPinyin("all");
            }else {
                currentCity.setCode(fLastCityCode);
                currentCity.setName(fLastCityName);
                currentCity.setPinyin(fLastCityPinyin);
            }

        } catch (Exception e) {
            currentCity.setCode("0");
            currentCity.setName("全国");
            currentCity.setPinyin("all");
        }
    }

    /**
     * Restores the located city only when all three saved strings are non-empty. Otherwise it
     * stays null and getDisplayCity falls back to the picked city.
     */
    private void loadLocateCity() {
        String fLocateCityCode = UserPrefs.getInstance().getString("LAST_LOCATE_CITY_CODE");
        String fLocateCityName = UserPrefs.getInstance().getString("LAST_LOCATE_CITY_NAME");
        String fLocateCityPinyin = UserPrefs.getInstance().getString("LAST_LOCATE_CITY_PINYIN");
        if (fLocateCityCode.isEmpty() || fLocateCityName.isEmpty() || fLocateCityPinyin.isEmpty()) {
            locateCity = null;
        } else {
            locateCity = new CityItem();
            locateCity.setCode(fLocateCityCode);
            locateCity.setName(fLocateCityName);
            locateCity.setPinyin(fLocateCityPinyin);
        }
    }

    /**
     * Rebuilds the list from the comma-separated HISTORY_CITIES string on every call, newest
     * first. A name missing from either map becomes the nationwide item, so "上海,X" yields the 上海
     * item and then 全国 when only 上海 is known. With either map null, every name is skipped and the
     * list is empty.
     */
    public ArrayList<CityItem> getHistoryCities() {
        String fHistoryCities = UserPrefs.getInstance().getString("HISTORY_CITIES");
        historyCities = new ArrayList<>();
        if (!fHistoryCities.isEmpty()) {
            String[] hc = fHistoryCities.split(",");
            List<String> li = Arrays.asList(hc);
            for (String city : li) {
                if (cityCodeMap == null || cityPinyinMap == null)
                    continue;

                CityItem cityItem = new CityItem();
                if (cityCodeMap.containsKey(city) && cityPinyinMap.containsKey(city)) {
                    cityItem.setName(city);
                    cityItem.setCode(cityCodeMap.get(city));
                    cityItem.setPinyin(cityPinyinMap.get(city));
                } else {
                    cityItem.setName("全国");
                    cityItem.setCode("0");
                    cityItem.setPinyin("all");
                }

                historyCities.add(cityItem);
            }
        }
        return historyCities;
    }

    private void saveLastCity(CityItem fCity) {
        UserPrefs.getInstance().setString("LAST_CITY_CODE", fCity.getCode());
        UserPrefs.getInstance().setString("LAST_CITY_NAME", fCity.getName());
        UserPrefs.getInstance().setString("LAST_CITY_PINYIN", fCity.getPinyin());
    }

    private void saveLocateCity(CityItem cityItem) {
        UserPrefs.getInstance().setString("LAST_LOCATE_CITY_CODE", cityItem.getCode());
        UserPrefs.getInstance().setString("LAST_LOCATE_CITY_NAME", cityItem.getName());
        UserPrefs.getInstance().setString("LAST_LOCATE_CITY_PINYIN", cityItem.getPinyin());
    }

    /**
     * Keeps at most three names, newest first. An empty history just stores the name, and a name
     * already present stays where it is with nothing saved.
     */
    public void addHistoryCity(String city) {
        String fHistoryCities = UserPrefs.getInstance().getString("HISTORY_CITIES");
        if (fHistoryCities.isEmpty()) {
            UserPrefs.getInstance().setString("HISTORY_CITIES", city);
        } else {
            String[] hc = fHistoryCities.split(",");
            List<String> li = new ArrayList<>(Arrays.asList(hc));

            if (!li.contains(city)) {
                // Room is made by dropping the oldest entry: "A,B,C" plus D becomes "D,A,B".
                if (li.size() >= 3) {
                    li.remove(li.size() - 1);
                }
                li.add(0, city);

                // List.toString gives "[D, A, B]". Removing all whitespace and then the brackets
                // leaves "D,A,B", the format getHistoryCities splits on commas. Whitespace inside
                // a name is removed as well.
                String hcs = li.toString();
                hcs = hcs.replaceAll("\\s*", "");
                hcs = hcs.substring(hcs.indexOf("[") + 1, hcs.indexOf("]"));
                UserPrefs.getInstance().setString("HISTORY_CITIES", hcs);
            }
        }
    }

    /**
     * Each asset line is code|name and is stored as name to code. Lines with fewer than two fields
     * are skipped, and a later line with the same name overwrites the earlier one. A read error
     * keeps whatever was loaded so far.
     */
    public void loadCityCodeMap() {
        cityCodeMap = new HashMap<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(BMBApplication.getInstance().getAssets().open("location/city_code_map.txt")));
            String line;
            while ((line = in.readLine()) != null) {
                String[] text = line.split("\\|");
                if (text.length >= 2) {
                    cityCodeMap.put(text[1], text[0]);
                }
            }
        } catch (IOException e) {
            // Ignore
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {

                }
        }
    }

    /**
     * Lines are name|pinyin and are keyed by name, so they join with the code map on the city
     * name. Short lines and read errors are handled as in loadCityCodeMap.
     */
    public void loadCityPinyinMap() {
        cityPinyinMap = new HashMap<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(BMBApplication.getInstance().getAssets().open("location/city_pinyin_map.txt")));
            String line;
            while ((line = in.readLine()) != null) {
                String[] text = line.split("\\|");
                if (text.length >= 2) {
                    cityPinyinMap.put(text[0], text[1]);
                }
            }
        } catch (IOException e) {
            // Ignore
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {

                }
        }
    }

    /**
     * Raw comparator that orders CityItem values by the first letter of their pinyin.
     */
    Comparator cityComparator = new CityPinyinComparator();

    /**
     * Lists only names present in both maps. The sort is stable and compares only the first pinyin
     * letter, so cities with the same initial keep the HashMap's iteration order.
     */
    public ArrayList<CityItem> getAllCities() {
        ArrayList<CityItem> allCities = new ArrayList<>();
        if (cityCodeMap != null && cityPinyinMap != null) {
            Set<String> set = cityCodeMap.keySet();
            Object[] arr = set.toArray();
            for (Object key : arr) {
                String cityName = (String) key;
                if (cityPinyinMap.containsKey(cityName)) {
                    allCities.add(new CityItem(cityName, cityCodeMap.get(cityName), cityPinyinMap.get(cityName)));
                }
            }
        }

        if (allCities.size() > 0)
            //按拼音字母排序
            Collections.sort(allCities, cityComparator);

        return allCities;
    }

    /**
     * Linear scan of the code map that returns the first name whose code matches, or null when
     * none does. When codes repeat, which name comes back depends on HashMap order.
     */
    public String getCityNameByCode(String code) {
        for (Map.Entry<String, String> entry : cityCodeMap.entrySet()) {
            if (code.equals(entry.getValue()))
                return entry.getKey();
        }

        return null;
    }

    /**
     * 把地址转成编码
     */
    public String getCityCodeByName(String cityName) {

        // Returns null for a name not in the map.
        return cityCodeMap.get(cityName);
    }


    /**
     * Joins the asset's lines without separators and parses the text with fastjson into province
     * objects. On a read error the list stays empty rather than null.
     */
    public void loadProvinces() {
        provinces = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(BMBApplication.getInstance().getAssets().open("location/cities1.json")));

            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonBuilder.append(line);
            }

            provinces = JSON.parseArray(jsonBuilder.toString(), AddressPicker.Province.class);
        } catch (IOException e) {
            DebugLog.logDebug("xiaoming", e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                DebugLog.logDebug("xiaoming", e.getMessage());
            }
        }
    }

    public List<AddressPicker.Province> getProvinces() {
        return provinces;
    }

    /**
     * 在地址为空的时候，填充默认地址
     */
    public EventAddress fillDefaultAddress(EventAddress eventAddress) {
        // If any one part is blank, all three are replaced, not only the blank one. The same
        // object is changed and returned.
        if (StringUtil.isBlank(eventAddress.getProvince())
                || StringUtil.isBlank(eventAddress.getCity())
                || StringUtil.isBlank(eventAddress.getDistrict())) {
            eventAddress.setProvince("北京市");
            eventAddress.setCity("市辖区");
            eventAddress.setDistrict("东城区");
        }
        return eventAddress;
    }

    /**
     * 合成最后的地址
     */
    public String composeAddress(String province, String city, String district) {
        String address;

        String doubleCounty = "县级行政单位";
        // The test asks whether the literal contains the argument, so both 北京 and 北京市 match. These
        // four drop the city part: 上海市, 市辖区, 浦东新区 gives 上海市浦东新区.
        if ("北京市".contains(province) || "天津市".contains(province)
                || "上海市".contains(province) || "重庆市".contains(province)) {
            address = province + district;
        } else if ("香港".contains(province) || "澳门".contains(province) || "台湾".contains(province)) {
            // Hong Kong, Macau and Taiwan use the province part alone, dropping city and district.
            address = province;
        } else if (doubleCounty.contains(city)) {
            // A city part matching the county-level-unit label is skipped, giving province plus
            // district.
            address = (province + district);
        } else {

            address = province + city + district;
        }
        return address;
    }
}
