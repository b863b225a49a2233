// Plain stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map), written from this app's
// callers: the map's centre (target) and zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private Float zoom;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        /** Values not given are taken from the map's current status when it is applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom != null ? zoom : Float.NaN);
        }
    }
}
