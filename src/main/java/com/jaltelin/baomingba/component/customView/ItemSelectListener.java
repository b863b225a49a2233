/*
 * position is the index of the value now shown, and view is the selector that changed.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;

/**
 * Told which value a selector view now shows.
 */
public interface ItemSelectListener {
    void onItemSelected(View view, int position);
}
