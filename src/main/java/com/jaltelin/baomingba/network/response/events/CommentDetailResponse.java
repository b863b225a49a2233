/*
 * Pairs one comment with a prefix string; the prefix is only carried alongside the comment, and
 * nothing here applies it.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.CommentModel;

public class CommentDetailResponse {

    CommentModel comment;

    String qiniuPrefix;

    public void setComment(CommentModel comment) {
        this.comment = comment;
    }

    public void setQiniuPrefix(String qiniuPrefix) {
        this.qiniuPrefix = qiniuPrefix;
    }

    public CommentModel getComment() {
        return comment;
    }

    public String getQiniuPrefix() {
        return qiniuPrefix;
    }
}
