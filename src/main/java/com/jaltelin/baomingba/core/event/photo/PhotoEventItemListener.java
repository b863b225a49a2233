/*
 * Receives a tapped record from PhotoEventAdapter, together with the view mode and position at
 * which it was shown.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;

public interface PhotoEventItemListener {
    public void onRecordClick(PhotoEventRecord model, int transferMode, int position);
}
