/*
 * Wraps a single list of tag models; the setter stores the given list reference and the getter
 * returns that same reference.
 */
package com.jaltelin.baomingba.network.response.search;

import com.jaltelin.baomingba.model.TagModel;

import java.io.Serializable;
import java.util.List;

public class HotTags implements Serializable {
    List<TagModel> sortedTags;

    public void setSortedTags(List<TagModel> sortedTags) {
        this.sortedTags = sortedTags;
    }

    public List<TagModel> getSortedTags() {
        return sortedTags;
    }
}
