/*
 * Shows two or three linked wheels for province, city and optionally county. The selected indices
 * are kept in fields; cities() and counties() read them to find the list under the current choice,
 * and AreaWheelListener updates them and refills the wheels below. Confirm reads the names at
 * those indices through selectedName. setSelectedItem must come before the view is built, because
 * initContentView creates each wheel at the stored index.
 */
package com.jaltelin.infrastructure.pickers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltelin.infrastructure.pickers.popup.ConfirmPopup.OnConfirmListener;
import com.jaltelin.infrastructure.pickers.widget.WheelView;
import com.jaltelin.infrastructure.pickers.widget.WheelView.OnWheelViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择：省、市、区县三级联动滚轮。
 * The areas come from the location JSON (areaId, areaName, cities / counties); confirm hands the
 * three names and their indices to the listener. A city without counties gives an empty county.
 */
public class AddressPicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county, int provinceIndex, int cityIndex, int countyIndex);
    }

    /**
     * One area of the location data; a province holds cities, a city holds counties.
     */
    public static class Area {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }

    public static class County extends Area {
    }

    public static class City extends Area {
        private List<County> counties = new ArrayList<County>();

        public List<County> getCounties() {
            return counties;
        }

        public void setCounties(List<County> counties) {
            // A null list is replaced with an empty one, so counties() and names() never see null.
            this.counties = counties != null ? counties : new ArrayList<County>();
        }
    }

    public static class Province extends Area {
        private List<City> cities = new ArrayList<City>();

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            // As with counties, null becomes an empty list so cities() can return it directly.
            this.cities = cities != null ? cities : new ArrayList<City>();
        }
    }

    final List<? extends Province> provinces;
    int selectedProvinceIndex;
    int selectedCityIndex;
    int selectedCountyIndex;
    WheelView cityView;
    WheelView countyView;
    private final boolean withCounty;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<? extends Province> provinces) {
        this(activity, provinces, true);
    }

    AddressPicker(Activity activity, List<? extends Province> provinces, boolean withCounty) {
        super(activity);
        // Empty provinces are allowed: cities() and selectedName then yield empty lists and ""
        // instead of indexing.
        this.provinces = provinces != null ? provinces : new ArrayList<Province>();
        this.withCounty = withCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    /**
     * Preselects by name; a name that is not found selects the first entry.
     */
    public void setSelectedItem(String province, String city, String county) {
        // The order matters: cities() reads the province index just set and counties() the city
        // index, so each lookup searches under the chosen parent. An unknown name yields -1,
        // raised to 0.
        selectedProvinceIndex = Math.max(0, indexOf(provinces, province));
        selectedCityIndex = Math.max(0, indexOf(cities(), city));
        selectedCountyIndex = Math.max(0, indexOf(counties(), county));
    }

    /**
     * A name comparison that skips areas with a null name; null as the searched name matches
     * nothing.
     */
    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static ArrayList<String> names(List<? extends Area> areas) {
        ArrayList<String> names = new ArrayList<String>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    List<City> cities() {
        // The province index is used as stored; it is set only from indexOf or a wheel, so it
        // stays in range.
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(selectedProvinceIndex).getCities();
    }

    List<County> counties() {
        List<City> cities = cities();
        // The city index is clamped to the last city, since a new province may have fewer cities
        // than the old index.
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(Math.min(selectedCityIndex, cities.size() - 1)).getCounties();
    }

    String selectedName(List<? extends Area> areas, int index) {
        // The index is clamped like counties(): with 3 areas and index 5 this reads area 2; an
        // empty list gives "".
        return areas.isEmpty() ? "" : areas.get(Math.min(index, areas.size() - 1)).getAreaName();
    }

    private WheelView addWheel(LinearLayout layout, ArrayList<String> items, int index) {
        // Style comes from the picker's settings and must be applied before setItems, because the
        // wheel styles rows when it creates them.
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setLineVisible(lineVisible);
        wheel.setLineColor(lineColor);
        wheel.setOffset(offset);
        wheel.setItems(items, index);
        // Width 0 with weight 1 gives each wheel an equal share of the row.
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    @Override
    protected View initContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        WheelView provinceView = addWheel(layout, names(provinces), selectedProvinceIndex);
        cityView = addWheel(layout, names(cities()), selectedCityIndex);
        if (withCounty) {
            countyView = addWheel(layout, names(counties()), selectedCountyIndex);
            // Listeners are attached after setItems; the wheels report their initial selection in
            // posted callbacks, so these listeners still hear it and sync the indices.
            countyView.setOnWheelViewListener(new AreaWheelListener(this, 2));
        }
        cityView.setOnWheelViewListener(new AreaWheelListener(this, 1));
        provinceView.setOnWheelViewListener(new AreaWheelListener(this, 0));
        return layout;
    }

    @Override
    protected void setContentViewAfter(View contentView) {
        super.setContentViewAfter(contentView);
        // Confirm reports the current choice; the clean action does nothing.
        super.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                onPicked();
            }

            @Override
            public void onClean() {
            }
        });
    }

    void onPicked() {
        if (onAddressPickListener != null) {
            // Passes names through selectedName, so an empty city or county comes out as "" while
            // its index is still reported.
            onAddressPickListener.onAddressPicked(selectedName(provinces, selectedProvinceIndex),
                    selectedName(cities(), selectedCityIndex), selectedName(counties(), selectedCountyIndex),
                    selectedProvinceIndex, selectedCityIndex, selectedCountyIndex);
        }
    }

    /**
     * A new province refills the cities, a new city refills the counties. A selection the user
     * scrolled to starts the wheels below at their first item; the one setItems reports keeps theirs.
     */
    static class AreaWheelListener implements OnWheelViewListener {
        final AddressPicker picker;
        final int level;

        /**
         * Level 0 is the province wheel, 1 the city wheel, 2 the county wheel.
         */
        AreaWheelListener(AddressPicker picker, int level) {
            this.picker = picker;
            this.level = level;
        }

        @Override
        public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
            if (level == 0) {
                picker.selectedProvinceIndex = selectedIndex;
                if (isUserScroll) {
                    picker.selectedCityIndex = 0;
                    picker.selectedCountyIndex = 0;
                }
                // Refilling the city wheel makes it post its own selection, which in turn refills
                // the counties, so one province change updates both lower wheels.
                picker.cityView.setItems(names(picker.cities()), picker.selectedCityIndex);
            } else if (level == 1) {
                picker.selectedCityIndex = selectedIndex;
                if (isUserScroll) {
                    picker.selectedCountyIndex = 0;
                }
                // Null when the picker was built without a county wheel.
                if (picker.countyView != null) {
                    picker.countyView.setItems(names(picker.counties()), picker.selectedCountyIndex);
                }
            } else {
                picker.selectedCountyIndex = selectedIndex;
            }
        }
    }
}
