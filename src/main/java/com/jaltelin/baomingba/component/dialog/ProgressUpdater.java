/*
 * Runnable that rewrites a SmartDialog's min/max label from its current progress and maximum.
 */
package com.jaltelin.baomingba.component.dialog;

import android.widget.TextView;

import com.jaltelin.infrastructure.IdRes;

/**
 * Shows "progress/max" under a determinate progress bar, when the builder asked for it.
 */
class ProgressUpdater implements Runnable {
    final SmartDialog dialog;

    ProgressUpdater(SmartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        TextView minMax = (TextView) dialog.findViewById(IdRes.minMax);
        // Skipped when the layout has no such label or no progress bar; for example, progress 37
        // of max 100 shows 37/100.
        if (minMax != null && dialog.progressBar != null) {
            minMax.setText(dialog.getProgress() + "/" + dialog.getMaxProgress());
        }
    }
}
