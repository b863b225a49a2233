/*
 * Maps a tap in the long-press menu to adapter actions, reaching the adapter through the
 * long-click listener's holder.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PhotoMenuSelectionListener implements DialogSelectionListener {
    final PhotoLongClickListener longClickListener;

    PhotoMenuSelectionListener(PhotoLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onSelection(SmartDialog dialog, View itemView, int which, CharSequence text) {
        // Items 0 and 1 call notifyFlagChanged with true and false respectively. Item 2 asks to
        // delete the long-pressed position, and any other index does nothing.
        switch (which) {
            case 0:
                longClickListener.holder.adapter.notifyFlagChanged(true);
                break;
            case 1:
                longClickListener.holder.adapter.notifyFlagChanged(false);
                break;
            case 2:
                longClickListener.holder.adapter.requestDelete(longClickListener.position);
                break;
            default:
                break;
        }
    }
}
