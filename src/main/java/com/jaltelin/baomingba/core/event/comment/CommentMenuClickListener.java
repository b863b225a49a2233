/*
 * When the viewer's own reply row is tapped, opens the delete/copy menu using the sub comment
 * adapter's context.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.CommentModel;

class CommentMenuClickListener implements View.OnClickListener {

    final SubCommentViewHolder holder;

    final CommentModel model;

    CommentMenuClickListener(SubCommentViewHolder holder, CommentModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        SmartDialogBuilder builder = new SmartDialogBuilder(holder.adapter.mContext);
        // Index 0 is delete and index 1 is copy, which is the order CommentMenuSelectionListener
        // expects.
        builder.setItems(new int[]{R.string.comment_dialog_delete, R.string.comment_dialog_copy})
                .setItemsCallback(new CommentMenuSelectionListener(this)).show();
    }
}
