/*
 * Backs a ListView that shows one comment thread: position 0 is an 8dp white spacer, position 1 is
 * the root comment's header row, and each later position is one sub-comment. getCount rebuilds the
 * position-to-type map each time the list asks for the size, and getItemViewType and getView read
 * that map, so getCount has to run before views are requested. Sub-comment rows read the root's
 * sub-comment list at index position minus 2. Row holders reach back into this adapter for its
 * context, photo URL prefix, root comment and action listener.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.CommentActionListener;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    /**
     * The header holder prepends this to each photo name to form image URLs; it is empty when the
     * one-argument constructor is used.
     */
    String qiniuPrefix;
    final Context context;
    CommentModel comment;
    /**
     * Maps list position to view type (0 spacer, 1 header, 2 sub-comment); getCount fills it, and
     * a position never put reads as 0.
     */
    SparseIntArray viewTypes;

    /**
     * The holders' click listeners read this at click time, so it can be set after rows are bound.
     */
    CommentActionListener listener;

    public CommentAdapter(Context context) {
        this(context, "");
    }

    public CommentAdapter(Context context, String qiniuPrefix) {
        this.context = context;
        viewTypes = new SparseIntArray();
        this.qiniuPrefix = qiniuPrefix;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Must stay in step with the type values 0, 1 and 2 written into viewTypes, since ListView
     * needs every type returned to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        //spacer + header + sub comment
        return 3;
    }

    public void setQiniuPrefix(String prefix) {
        this.qiniuPrefix = prefix;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    @Override
    public int getCount() {
        // Example: a root with 3 sub-comments gives 0 spacer, 1 header and 2 to 4 sub-comments, so
        // the count is 5; with no root the count is 0 and the map is left untouched.
        int count = 0;
        if (comment != null) {
            viewTypes.put(count++, 0);//spacer
            viewTypes.put(count++, 1);//header
            if (comment.getSubComments() != null) {
                for (int index = 0; index < comment.getSubComments().size(); index++) {
                    viewTypes.put(count++, 2);
                }
            }
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Header and sub-comment rows are rebound on every call; the spacer carries no data, so it
        // is only built when no recycled view is passed in.
        if (getItemViewType(position) == 1) {
            view = getHeaderView(view, parent);
        } else if (getItemViewType(position) == 2) {
            view = getSubCommentView(position, view, parent);
        } else if (view == null) {
                view = new View(context);
                view.setBackgroundColor(Color.WHITE);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 8f)));
        }
        return view;
    }

    private View getSubCommentView(int position, View view, ViewGroup parent) {
        SubCommentHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sub_comments, parent, false);
            holder = new SubCommentHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SubCommentHolder) view.getTag();
        }
        // Offset by 2 because the spacer and header take positions 0 and 1, so position 2 shows
        // the first sub-comment.
        CommentModel subComment = comment.getSubComments().get(position - 2);
        holder.bind(subComment, position);
        return view;
    }

    private View getHeaderView(View view, ViewGroup parent) {
        CommentHeaderHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.inner_event_detail_comments_header, parent, false);
            holder = new CommentHeaderHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (CommentHeaderHolder) view.getTag();
        }
        // The header always shows the root comment and is bound with position 0.
        holder.bind(comment, 0);
        return view;
    }

    /**
     * Returns the id of the last loaded sub-comment, or 0 when there is no root or no
     * sub-comments.
     */
    public long getLastSubCommentId() {
        long id = 0;
        if (comment != null && !CollectionUtils.isCollectionEmpty(comment.getSubComments())) {
            int len = comment.getSubComments().size();
            id = comment.getSubComments().get(len - 1).getId();
        }
        return id;
    }

    /**
     * Expects setComment to have supplied a root whose sub-comment list is non-null; appends in
     * order and, unlike removeSubComment, does not call notifyDataSetChanged.
     */
    public void addSubComments(List<CommentModel> comments) {
        if (!CollectionUtils.isCollectionEmpty(comments)) {
            this.comment.getSubComments().addAll(comments);
        }
    }

    /**
     * Replaces the whole thread without notifying the list; the next getCount rebuilds the type
     * map from it.
     */
    public void setComment(CommentModel comment) {
        this.comment = comment;
    }

    public void removeSubComment(CommentModel subComment) {
        if (comment != null && !CollectionUtils.isCollectionEmpty(comment.getSubComments())) {
            // Matching follows CommentModel equality through List.remove, and the list is notified
            // even when nothing was removed.
            comment.getSubComments().remove(subComment);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Rebinds only the header in place: it sits at position 1, so its child index is 1 minus the
     * first visible position, e.g. child 1 when the list starts at 0 and child 0 when it starts at
     * 1. When the header is off screen nothing happens.
     */
    public void refreshHeader(ListView listView) {
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        if (1 >= start && 1 <= end) {
            View view = listView.getChildAt(1 - start);
            getView(1, view, listView);
        }
    }
}
