/*
 * Per-row view cache for BallotSignupAdapter rows: a title image, a cover image and option text.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.widget.ImageView;
import android.widget.TextView;

class OptionHolder {
    ImageView titleView;
    ImageView coverView;
    TextView optionsView;
    final BallotSignupAdapter adapter;

    OptionHolder(BallotSignupAdapter x1) {
        adapter = x1;
    }
}
