/*
 * Lists the replies under one root comment, showing at most three of them. Each row gets a
 * SubCommentViewHolder, whose click listeners read the adapter's root comment, root row position
 * and action listener. Those values must therefore be set before any row is tapped.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.core.event.CommentActionListener;
import com.jaltelin.baomingba.model.CommentModel;

public class SubCommentAdapter extends DataListAdapter<CommentModel> {

    /**
     * Id of the root comment, kept in step with selectedComment by setSelectedComment.
     */
    int selectedId;

    CommentModel selectedComment;

    CommentActionListener listener;

    private String eventId;

    /**
     * Position of the root comment's row in the outer list, used to find that row on screen.
     */
    int rootPosition;

    public SubCommentAdapter(Context context) {
        super(context);
    }

    public SubCommentAdapter(Context context, String eventId, int rootPosition) {
        this(context);
        this.eventId = eventId;
        this.rootPosition = rootPosition;
    }

    public void setSelectedComment(CommentModel comment) {
        this.selectedId = comment.getId();
        this.selectedComment = comment;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    // Shows at most three sub comments
    @Override
    public int getCount() {
        // Caps the row count: 5 replies show 3, and 2 replies show 2.
        return super.getCount() <= 3 ? super.getCount() : 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SubCommentViewHolder holder;
        // Recycled rows keep their holder in the view tag; bind still runs for every row so that
        // the holder shows the current reply.
        if (convertView == null) {
            holder = new SubCommentViewHolder(this);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_comments, parent, false);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SubCommentViewHolder) convertView.getTag();
        }

        CommentModel model = mData.get(position);
        holder.bind(model, position);

        return convertView;
    }

}
