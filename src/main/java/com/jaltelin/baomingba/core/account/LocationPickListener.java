/*
 * Applies a picked location to the person-info screen: it shows the name, looks up the city code,
 * stores the code on the user and updates the red reminder spot.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.infrastructure.pickers.LocationPicker;

class LocationPickListener implements LocationPicker.OnAddressPickListener {
  final LocationPickerDataAction parent;

  LocationPickListener(LocationPickerDataAction parent) {
    this.parent = parent;
  }

  @Override
  public void onAddressPicked(String cityName){
    //1.update current displayed ui
    parent.activity.mLocation.setText(cityName);
    //2.find corresponding city code
    String targetCityCode = CityLocator.getInstance().getCityCodeByName(cityName);
    // A name with no known code updates the label only, and the user's stored city code stays
    // unchanged.
    if (!StringUtil.isBlank(targetCityCode)){
      parent.activity.currentUser.setCityCode(Integer.valueOf(targetCityCode));
      // A positive code hides the reminder spot; zero or below shows it.
      if (Integer.valueOf(targetCityCode) > 0) {
        parent.activity.locationRedSpot.setVisibility(View.GONE);
      } else {
        parent.activity.locationRedSpot.setVisibility(View.VISIBLE);
      }
    }
  }
}
