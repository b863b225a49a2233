/*
 * Handles the reverse-geocode result for one coordinate in MapLocationFragment. On success it runs
 * a pending footer animation once and optionally stores the result's city as the shared default
 * city. It then builds a new MapLocationItem from the result and the queried LatLng, marks it as
 * not selected and refreshes the address fields. A null or failed result shows a message dialog
 * instead.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.data.db.schema.MapLocationItem;

class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
    final MapLocationFragment mapLocationFragment;
    final boolean updateCity;
    /**
     * The queried coordinate is passed together with the result into the new MapLocationItem.
     */
    final LatLng latLng;

    ReverseGeocodeListener(MapLocationFragment mapLocationFragment, boolean updateCity, LatLng latLng) {
        this.mapLocationFragment = mapLocationFragment;
        this.updateCity = updateCity;
        this.latLng = latLng;
    }

    /**
     * Forward geocode results are not handled by this listener.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geocodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeocodeResult) {
        if (reverseGeocodeResult != null && reverseGeocodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // The flag is cleared before animating, so only the first successful result after the
            // flag is set animates the footer.
            if (mapLocationFragment.footerAnimationPending) {
                mapLocationFragment.footerAnimationPending = false;
                mapLocationFragment.animateFooter();
            }

            if (updateCity) {
                // DEFAULT_CITY is static, so the new city applies to every MapLocationFragment and
                // not only to this one.
                MapLocationFragment.DEFAULT_CITY = reverseGeocodeResult.getAddressDetail().city;
            }

            mapLocationFragment.locationItem = new MapLocationItem(reverseGeocodeResult, latLng);
            // The item just came from geocoding, so it is marked as not selected before the fields
            // are updated.
            mapLocationFragment.itemSelected = false;
            mapLocationFragment.updateAddressFields(mapLocationFragment.locationItem);
        } else {
            new MessageDialog(mapLocationFragment.getActivity()).setMessage("抱歉，未能找到结果").show();
        }
    }

}
