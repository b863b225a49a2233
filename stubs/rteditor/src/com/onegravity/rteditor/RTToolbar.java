package com.onegravity.rteditor;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * A toolbar registered with RTManager.registerToolbar; it reports the user's choices to the
 * manager.
 */
public interface RTToolbar {

    int BOLD = 0;
    int ITALIC = 1;
    int UNDERLINE = 2;

    void setToolbarListener(Listener listener);

    interface Listener {

        /** Turns BOLD, ITALIC or UNDERLINE on or off for the selected text. */
        void onEffectSelected(int effect);

        void onPickImage();

        void onInsertVideo();
    }
}
