/*
 * Opens a two-item dialog for one comment and hands the chosen item to a
 * CommentMoreDialogListener. That listener reads this object's holder and comment to act on the
 * choice.
 */
package com.jaltelin.baomingba.core.event;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.CommentModel;

class CommentMoreClickListener implements View.OnClickListener {

    final CommentViewHolder holder;
    final CommentModel comment;

    CommentMoreClickListener(CommentViewHolder holder, CommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // The item order is part of the contract: CommentMoreDialogListener treats index 0 as
        // delete and index 1 as copy.
        new SmartDialogBuilder(holder.adapter.mContext)
                .items(new int[]{R.string.comment_dialog_delete, R.string.comment_dialog_copy})
                .itemsCallback(new CommentMoreDialogListener(this)).show();
    }
}
