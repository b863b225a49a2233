/*
 * Callback interface with no arguments, so implementers receive no data with either event.
 */
package com.jaltelin.baomingba.core.event.comment;

/**
 * Callbacks for the submit flow: once input is ready to submit, and once the comment is posted.
 */
public interface ReplyHintListener {

    void onSubmitReady();

    void onCommentPosted();
}
