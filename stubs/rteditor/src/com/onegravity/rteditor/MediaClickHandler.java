package com.onegravity.rteditor;

import java.util.ArrayList;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Fork-only: what a tap on an image or a video in the editor opens (set with RTManager.setMediaClickHandler).
 */
public interface MediaClickHandler {

    /** An image was tapped: all image sources of the text, in order, and the tapped one. */
    void onImageClick(ArrayList<String> images, String current);

    /** A video link was tapped. */
    void onVideoClick(String videoUrl);
}
