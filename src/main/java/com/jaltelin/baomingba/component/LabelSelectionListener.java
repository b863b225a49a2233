package com.jaltelin.baomingba.component;

/**
 * Told by a LabelAdapter how many labels are checked, and which window of labels is shown.
 */
public interface LabelSelectionListener {

    void onCheckedCountChanged(int checkedCount);

    /**
     * @param index     first label shown
     * @param lastShown last label shown
     * @param total     number of labels
     */
    void onSelectionChanged(int index, int lastShown, int total);
}
