/*
 * Single-method callback for reporting a tapped TagModel.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.TagModel;

interface TagClickCallback {
    void onTagClick(TagModel tag);
}
