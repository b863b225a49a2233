// Plain stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map), written from this
// app's callers: a change of the map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The status after this update is applied to current. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
