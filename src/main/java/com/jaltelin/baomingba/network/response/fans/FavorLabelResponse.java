/*
 * Carries two label lists from one reply, allTags and myTags, each set and read on its own.
 * Nothing here links them, so myTags is not checked against allTags.
 */
package com.jaltelin.baomingba.network.response.fans;

import com.jaltelin.baomingba.model.LabelModel;

import java.util.List;

/**
 * 粉丝喜爱标签返回实体.
 */
public class FavorLabelResponse {
    List<LabelModel> allTags;
    List<LabelModel> myTags;

    public void setAllTags(List<LabelModel> allTags) {
        this.allTags = allTags;
    }

    public void setMyTags(List<LabelModel> myTags) {
        this.myTags = myTags;
    }

    public List<LabelModel> getMyTags() {
        return myTags;
    }

    public List<LabelModel> getAllTags() {
        return allTags;
    }
}
