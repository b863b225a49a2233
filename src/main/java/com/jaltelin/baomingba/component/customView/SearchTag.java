/*
 * Holds only the tag's text, in a final field set by the constructor; TagsEditText writes that
 * text in front of the input.
 */
package com.jaltelin.baomingba.component.customView;

/**
 * A tag in the search field, such as a category the search is limited to.
 */
public class SearchTag {
    private final String text;

    public SearchTag(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
