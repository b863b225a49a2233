/*
 * When the user picks an address, it shows the province, city and district, combined by
 * CityLocator, in the activity's address text. It also stores the three names on the activity's
 * fields.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.pickers.AddressPicker;

class GoodsAddressPickListener implements AddressPicker.OnAddressPickListener {

    final GoodsBuyActivity activity;

    GoodsAddressPickListener(GoodsBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressPicked(String province, String city, String district, int provinceIndex, int cityIndex, int districtIndex) {
        // The three indices are only logged, and just the names are kept.
        DebugLog.logDebug("devlog", province + city + district + "---------" + provinceIndex + cityIndex + districtIndex);
        this.activity.addressText.setText(CityLocator.getInstance().composeAddress(province, city, district));
        this.activity.province = province;
        this.activity.city = city;
        this.activity.district = district;
    }

}
