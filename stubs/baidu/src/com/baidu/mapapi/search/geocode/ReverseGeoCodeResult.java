// Plain stand-in for the Baidu search SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode),
// written from this app's callers: the address at a point (none when nothing was found).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    private AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
