/*
 * Per-row view cache for BallotOptionAdapter, stored as the row view's tag and reused when rows
 * recycle.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.widget.EditText;
import android.widget.ImageView;

class OptionItemHolder {
    EditText titleEdit;
    ImageView coverImage;
    ImageView deleteImage;
    final BallotOptionAdapter adapter;

    OptionItemHolder(BallotOptionAdapter x1) {
        adapter = x1;
    }
}
