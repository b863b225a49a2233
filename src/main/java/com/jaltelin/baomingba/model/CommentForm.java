/*
 * Form object built when a user submits a comment on an event, holding the event id, the text and
 * the attached photos. It only carries values. The photos list is stored as passed, so later
 * changes to that list also appear in the form.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

/**
 * 提交用户评论时使用的表单
 */
public class CommentForm {
    /**
     * 要发布评论的活动的id
     */
    String eventId;
    /**
     * 评论的内容
     */
    String content;
    /**
     * 评论的图片列表
     */
    List<PhotoModel> photos;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    public CommentForm(String eventId, String content, List<PhotoModel> photos) {
        this.eventId = eventId;
        this.content = content;
        this.photos = photos;
    }

    public CommentForm() {

    }

    public String getEventId() {

        return eventId;
    }

    public String getContent() {
        return content;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }
}
