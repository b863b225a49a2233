/*
 * Carries out the chosen item of the reply menu: delete goes to the adapter's action listener, and
 * copy puts the reply text on the clipboard.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.ShareUtil;

class CommentMenuSelectionListener implements DialogSelectionListener {

    final CommentMenuClickListener clickListener;

    CommentMenuSelectionListener(CommentMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSelection(SmartDialog dialog, View view, int which, CharSequence selection) {
        // Indices follow the item array built in CommentMenuClickListener; any other index does
        // nothing.
        if (which == 0) {
            // Without a listener, the delete choice does nothing.
            if (clickListener.holder.adapter.listener != null) {
                clickListener.holder.adapter.listener.onCommentDelete(clickListener.model);
            }
        } else if (which == 1) {
            ShareUtil.copyToClipboard(clickListener.holder.adapter.mContext, clickListener.model.getContent());
        }
    }
}
