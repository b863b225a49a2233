package com.onegravity.rteditor.utils;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Fork-only: the answer of a video link resolver (VideoLinkResolver).
 */
public interface VideoLinkCallback {

    /** The link could not be resolved; the text may be empty. */
    void onFailure(String error);

    void onResolved(RTHttpVideo video);
}
