/*
 * Caches a row's child views so recycled rows rebind without lookups. Each row layout fills only
 * the fields it contains, and the rest stay null; for example, checkBox is set only on votable
 * rows.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
    ImageView coverImage;
    ImageView checkBox;
    TextView nameText;
    TextView rankText;
    ProgressBar progressBar;
    TextView countText;
    View firstIcon;
    final BallotResultAdapter adapter;

    ViewHolder(BallotResultAdapter adapter) {
        this.adapter = adapter;
    }
}
