/*
 * Takes the province, city and county chosen in the address picker and applies them to the publish
 * fragment. It restores any saved short address into the input, shows the composed region text,
 * raises the changed flag, and writes the region into the fragment's pickedAddress, which is then
 * set on the event model.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.infrastructure.pickers.AddressPicker.OnAddressPickListener;

class AddressPickListener implements OnAddressPickListener {
    final PublishFragment fragment;

    AddressPickListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressPicked(String province, String city, String county, int firstIndex, int secondIndex, int thirdIndex) {
        DebugLog.logDebug("liming", province+city+county+"---------"+firstIndex+secondIndex+thirdIndex );

        // Only a non-blank short address already held on pickedAddress is copied back, with the
        // cursor placed after its last character.
        if (!StringUtil.isBlank(fragment.pickedAddress.getShortAddress())) {
            fragment.addressInput.setText(fragment.pickedAddress.getShortAddress());
            fragment.addressInput.setSelection(fragment.addressInput.getText().length());
        }

        fragment.addressText.setText(CityLocator.getInstance().composeAddress(province, city, county));
        fragment.addressText.setTextColor(fragment.getResources().getColor(R.color.title_color));
        fragment.changed = true;

        fragment.pickedAddress.setProvince(province);
        fragment.pickedAddress.setCity(city);
        fragment.pickedAddress.setDistrict(county);
        // The picker supplies no coordinates, so earlier latitude and longitude are cleared rather
        // than left pointing at the old location.
        fragment.pickedAddress.setLatitude(0.0);
        fragment.pickedAddress.setLongitude(0.0);
        fragment.eventModel.setAddress(fragment.pickedAddress);
    }
}
