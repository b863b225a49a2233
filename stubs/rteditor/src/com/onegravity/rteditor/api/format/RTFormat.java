package com.onegravity.rteditor.api.format;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * The forms rich text comes in: spans in memory, plain text, HTML.
 */
public enum RTFormat {
    SPANNED, PLAIN_TEXT, HTML
}
