/*
 * Receives the province list and opens a location picker preset to the user's current city. It
 * falls back to 北京 when no location is set or a name lookup fails. The pick is handled by
 * LocationPickListener, which writes back to the same activity through this object.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.infrastructure.pickers.LocationPicker;

import java.util.List;

import rx.functions.Action1;

class LocationPickerDataAction implements Action1<List<LocationPicker.Province>> {
  final PersonInfoActivity activity;

  LocationPickerDataAction(PersonInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(List<LocationPicker.Province> data) {
    showLocationPicker(data);
  }

  public void showLocationPicker(final List<LocationPicker.Province> data) {
    //1.city picker
    LocationPicker picker = new LocationPicker(activity, data);
    // Logs the current thread id when the picker view is built.
    DebugLog.logDebug("lwinter",
        Thread.currentThread().getId() + "  update view");

    //2.convert location code to current location name
    int currentCityCode = activity.currentUser.getCityCode();
    //3.initial current picker data
    if(currentCityCode <= 0) {
      // 用户尚未设置位置，使用默认位置
      picker.setSelectedItem("北京", "北京");
    } else {
      // 取出省Code
      String provinceCode = String.valueOf((currentCityCode / 1000000) * 1000000);
      // Integer division clears the last six digits to form the province code: for example,
      // 32050000 / 1000000 = 32, and 32 * 1000000 = 32000000. Both codes must then resolve to
      // names.
      String provinceName = CityLocator.getInstance().getCityNameByCode(provinceCode);
      String cityCode = String.valueOf(currentCityCode);
      String cityName = CityLocator.getInstance().getCityNameByCode(cityCode);
      if (!StringUtil.isBlank(provinceName) && !StringUtil.isBlank(cityName)){
        // 设置初始值
        picker.setSelectedItem(provinceName, cityName);
      }else{
        // This is the same default used for an unset location, applied when either name lookup
        // comes back blank.
        picker.setSelectedItem("北京", "北京");
      }
    }

    // LocationPickListener receives the picked city and reaches the activity through this object.
    picker.setOnAddressPickListener(new LocationPickListener(this));

    picker.show();
  }
}
