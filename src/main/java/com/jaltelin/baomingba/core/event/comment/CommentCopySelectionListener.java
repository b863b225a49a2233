/*
 * Handles the copy choice from the root comment's owner menu by copying the comment text held by
 * the menu click listener to the clipboard and showing a short "copied" toast.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.ShareUtil;

class CommentCopySelectionListener implements DialogSelectionListener {
    final CommentHeaderMenuClickListener listener;

    CommentCopySelectionListener(CommentHeaderMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * The which index is not checked, so any selected item triggers the copy.
     */
    @Override
    public void onSelection(SmartDialog dialog, View view, int which, CharSequence text) {
        ShareUtil.copyToClipboard(listener.holder.adapter.context, listener.comment.getContent());
        ToastUtil.show(listener.holder.adapter.context, "已复制", 0);
    }
}
