/*
 * Opens a two-item dialog for the user's own sub-comment, delete first and copy second;
 * SubCommentSelectionListener relies on that order, reading index 0 as delete and 1 as copy.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.CommentModel;

class SubCommentMenuClickListener implements View.OnClickListener {
    final SubCommentHolder holder;
    final CommentModel comment;

    SubCommentMenuClickListener(SubCommentHolder holder, CommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v11) {
        new SmartDialogBuilder(holder.adapter.context).items(new int[]{R.string.comment_dialog_delete, R.string.comment_dialog_copy}).
                itemsCallback(new SubCommentSelectionListener(this)).show();
    }
}
