/*
 * Re-enables the image activity's save button by setting it both enabled and clickable.
 */
package com.jaltelin.baomingba.component;

class EnableButtonRunnable implements Runnable {
    final ImageManageActivity activity;

    EnableButtonRunnable(ImageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveButton.setEnabled(true);
        activity.saveButton.setClickable(true);
    }
}
