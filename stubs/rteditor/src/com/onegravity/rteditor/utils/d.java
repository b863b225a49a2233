package com.onegravity.rteditor.utils;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Fork-only: turns a video page link into the video's data (set with RTManager.a(d)).
 */
public interface d {

    void a(String url, c callback);
}
