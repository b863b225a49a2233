package com.onegravity.rteditor.utils;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Fork-only: the answer of a video link resolver (utils.d).
 */
public interface c {

    /** The link could not be resolved; the text may be empty. */
    void a(String error);

    void a(RTHttpVideo video);
}
