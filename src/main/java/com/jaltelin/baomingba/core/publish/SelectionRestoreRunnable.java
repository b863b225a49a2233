/*
 * Puts the intro editor's cursor back at its saved selection, clamped to the saved text length.
 */
package com.jaltelin.baomingba.core.publish;

class SelectionRestoreRunnable implements Runnable {

    final EditEventIntroActivity activity;

    SelectionRestoreRunnable(EditEventIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // -1 means no saved position; otherwise e.g. selection 12 with 8 saved characters
            // becomes 8, and no savedFormat gives 0.
            if (activity.selection != -1) {
                int maxSize = 0;
                if (activity.savedFormat != null) {
                    maxSize = activity.savedFormat.getText().length();
                }
                int position = Math.min(activity.selection, maxSize);

                activity.mEditor.setSelection(position);
            } else {
                activity.mEditor.setSelection(0);
            }
        } catch (Exception ex) {
        }
    }
}
