/*
 * Callbacks that row click handlers use to report organization taps, given as an id plus an
 * is-organization flag, and record taps.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

public interface PhotoEventListAdapterListener {
    public void onOrganizationClick(String id, boolean isOrg);

    public void onItemClick(PhotoEventRecord model, int transferModel, int position);
}
