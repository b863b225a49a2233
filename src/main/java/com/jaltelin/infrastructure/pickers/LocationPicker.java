/*
 * Province-and-city picker that reports only the chosen city's name: it hands its provinces to
 * AddressPicker with false as the third argument and overrides onPicked to pass the selected city
 * on. With no listener set, a pick reports nothing.
 */
package com.jaltelin.infrastructure.pickers;

import android.app.Activity;

import java.util.List;

/**
 * 城市选择：省、市两级滚轮，确定后给出所选城市名。
 */
public class LocationPicker extends AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(String cityName);
    }

    /**
     * A province of the location data with its cities.
     */
    public static class Province extends AddressPicker.Province {
    }

    private OnAddressPickListener onCityPickListener;

    public LocationPicker(Activity activity, List<Province> provinces) {
        super(activity, provinces, false);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onCityPickListener = listener;
    }

    public void setSelectedItem(String province, String city) {
        // null fills the third level, as only province and city are chosen here.
        setSelectedItem(province, city, null);
    }

    @Override
    void onPicked() {
        if (onCityPickListener != null) {
            onCityPickListener.onAddressPicked(selectedName(cities(), selectedCityIndex));
        }
    }
}
