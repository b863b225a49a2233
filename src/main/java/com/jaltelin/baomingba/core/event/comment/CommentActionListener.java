package com.jaltelin.baomingba.core.event.comment;

/**
 * Callbacks for the submit flow: once input is ready to submit, and once the comment is posted.
 */
public interface CommentActionListener {

    void onSubmitReady();

    void onCommentPosted();
}
