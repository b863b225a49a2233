/*
 * Feeds comment rows to a list view from the inherited mData list, where each top-level comment
 * may carry its own list of sub comments. getView recycles row views through a CommentViewHolder
 * kept in the view tag. removeComment deletes a comment from either level and refreshes the list,
 * and getLastCommentId reports the id of the final top-level row.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.utils.CollectionUtils;

public class CommentAdapter extends DataListAdapter<CommentModel> {

    String eventId;
    CommentActionListener listener;

    public CommentAdapter(Context context) {
        super(context);
    }

    /**
     * Remove the comment from the list, also when it is a sub comment
     */
    public void removeComment(CommentModel comment) {
        // Matching uses equals through contains and remove. A top-level hit ends the search
        // without looking into sub comments.
        if (mData.contains(comment)) {
            // remove comment from mData
            mData.remove(comment);
            notifyDataSetChanged();
            return;
        }
        // find the root
        for (CommentModel root : mData) {
            if (CollectionUtils.isCollectionEmpty(root.getSubComments())) {
                continue;
            }
            if (root.getSubComments().contains(comment)) {
                root.getSubComments().remove(comment);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewholder = null;
        // A new row inflates item_comments and stores its holder in the tag. A recycled row reuses
        // that holder, so bindData has to set every view it touches for the new position.
        if (convertView == null) {
            viewholder   = new CommentViewHolder(this);
            convertView  = LayoutInflater.from(mContext).inflate(R.layout.item_comments, null, false);
            viewholder.bindViews(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (CommentViewHolder) convertView.getTag();
        }
        viewholder.bindData(mData.get(position), position);
        return convertView;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public long getLastCommentId() {
        // Returns -1 for a null or empty list. For rows with ids 10, 7, 3 it returns 3, the id of
        // the last top-level comment, never that of a sub comment.
        return (mData == null || mData.size() <= 0) ? -1 : mData.get(mData.size()-1).getId();
    }
}
