/*
 * Holds the replies under one comment, as CommentModel items. fastjson fills them through the
 * setter, and the list stays null when the response lacks the subComments key.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.CommentModel;

import java.util.List;

/**
 * 评论的回复列表
 */
public class SubCommentsResponse {

    List<CommentModel> subComments;

    public SubCommentsResponse() {
    }

    public List<CommentModel> getSubComments() {
        return subComments;
    }

    public void setSubComments(List<CommentModel> subComments) {
        this.subComments = subComments;
    }
}
