/*
 * Callbacks that report a choice either as a plain place string or as a MapLocationItem.
 */
package com.jaltelin.baomingba.core.publish.map;

import com.jaltelin.baomingba.data.db.schema.MapLocationItem;

public interface MapSelectListener {
    void onPlaceSelected(String place);

    void onLocationSelected(final MapLocationItem item);
}
