/*
 * Wraps the comments list of an event's comment response. fastjson sets it through the setter, and
 * it is null when the response has no comments key.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.CommentModel;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListResponse {

    List<CommentModel> comments;

    public CommentListResponse() {
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }
}
