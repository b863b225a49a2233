package com.onegravity.rteditor.api;

import java.io.File;
import java.io.IOException;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * Where the images put into the editor are kept.
 */
public interface RTMediaFactory {

    /** A new, empty file for an image. */
    File createImageFile() throws IOException;
}
