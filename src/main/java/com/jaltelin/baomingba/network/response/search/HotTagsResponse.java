/*
 * Holds a list of HotTags groups, so the response nests lists of tag lists; declared Serializable
 * like HotTags.
 */
package com.jaltelin.baomingba.network.response.search;

import java.io.Serializable;
import java.util.List;

public class HotTagsResponse implements Serializable {
    List<HotTags> tags;

    public void setTags(List<HotTags> tags) {
        this.tags = tags;
    }

    public List<HotTags> getTags() {
        return tags;
    }
}
