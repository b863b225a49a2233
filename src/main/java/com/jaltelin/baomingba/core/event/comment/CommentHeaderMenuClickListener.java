/*
 * Opens a one-item dialog built from the adapter's context. The choice is handed to
 * CommentCopySelectionListener, which is given this listener along with its holder and comment.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.CommentModel;

/**
 * Row tap on an owned top comment. The dialog's only item is copy; top comments get no delete
 * option here.
 */
class CommentHeaderMenuClickListener implements View.OnClickListener {
    final CommentHeaderHolder holder;
    final CommentModel comment;

    CommentHeaderMenuClickListener(CommentHeaderHolder holder, CommentModel comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v11) {
        // A new dialog is built on every tap. Nothing is kept between taps.
        new SmartDialogBuilder(holder.adapter.context).items(new int[]{R.string.comment_dialog_copy}).
                itemsCallback(new CommentCopySelectionListener(this)).show();
    }
}
