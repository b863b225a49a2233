package com.onegravity.rteditor.utils;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Fork-only: turns a video page link into the video's data (set with RTManager.setVideoLinkResolver).
 */
public interface VideoLinkResolver {

    void resolve(String url, VideoLinkCallback callback);
}
