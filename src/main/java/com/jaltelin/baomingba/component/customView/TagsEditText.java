/*
 * Keeps a list of SearchTag objects next to the EditText's text and writes each added tag's text,
 * followed by a space, at the start of the field.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标签的搜索框：标签写在输入文字前面。
 */
public class TagsEditText extends EditText {
    private final List<SearchTag> tags = new ArrayList<SearchTag>();
    private TagSelectListener delegate;

    public TagsEditText(Context context) {
        super(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told when a tag is chosen for this field.
     */
    public void setDelegate(TagSelectListener delegate) {
        this.delegate = delegate;
    }

    public void addTag(SearchTag tag) {
        tags.add(tag);
        // Inserted at index 0, so the newest tag comes first: adding "a" and then "b" gives "b a "
        // before the typed text, while the list keeps the order a, b.
        getText().insert(0, tag.getText() + " ");
    }

    public void addTag(String text) {
        addTag(new SearchTag(text));
    }

    public List<SearchTag> getTags() {
        return tags;
    }

    /**
     * Empties both the tag list and the whole text, typed input included.
     */
    public void clear() {
        tags.clear();
        setText("");
    }
}
