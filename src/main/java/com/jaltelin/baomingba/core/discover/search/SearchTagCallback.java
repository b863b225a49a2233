package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.TagModel;

/**
 * Receives actions on tags; each call carries the position of the tag concerned.
 */
public interface SearchTagCallback {

    public void onTagSelected(int position, TagModel tagModel);

    public void onTagRemoved(int position, String tag);

    public void onTagEdited(int position, String tag);

}
