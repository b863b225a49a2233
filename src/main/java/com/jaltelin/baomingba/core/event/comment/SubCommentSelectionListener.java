/*
 * Acts on the choice made in the sub-comment owner menu: index 0 asks the adapter's listener to
 * delete the comment, and index 1 copies its text to the clipboard and shows a "copied" toast.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.ShareUtil;

class SubCommentSelectionListener implements DialogSelectionListener {
    final SubCommentMenuClickListener listener;

    SubCommentSelectionListener(SubCommentMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelection(SmartDialog dialog, View view, int which, CharSequence text) {
        // Indexes follow the item order built in SubCommentMenuClickListener; any other index does
        // nothing.
        if (which == 0) {
            if (listener.holder.adapter.listener != null) {
                listener.holder.adapter.listener.onCommentDelete(listener.comment);
            }
        } else if (which == 1) {
            ShareUtil.copyToClipboard(listener.holder.adapter.context, listener.comment.getContent());
            ToastUtil.show(listener.holder.adapter.context, "已复制", 0);
        }
    }
}
