/*
 * Acts on the item picked in the comment "more" dialog. It reaches the adapter, its context and
 * the comment through the CommentMoreClickListener that created it.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.ShareUtil;

class CommentMoreDialogListener implements DialogSelectionListener {

    final CommentMoreClickListener moreSource;

    CommentMoreDialogListener(CommentMoreClickListener moreSource) {
        this.moreSource = moreSource;
    }

    @Override
    public void onSelection(SmartDialog dialog, View view, int which, CharSequence apply) {
        // Index 0 asks the adapter listener to delete the comment and is skipped while no listener
        // is set. Index 1 copies the comment content to the clipboard and shows a short toast. Any
        // other index is ignored.
        if (which == 0) {
            if (moreSource.holder.adapter.listener != null) {
                moreSource.holder.adapter.listener.onCommentDelete(moreSource.comment);
            }
        } else if (which == 1) {
            ShareUtil.copyToClipboard(moreSource.holder.adapter.mContext,moreSource.comment.getContent());
            ToastUtil.show(moreSource.holder.adapter.mContext,"已复制", Toast.LENGTH_SHORT);
        }

    }
}
