/*
 * Pairs an int guide type with its list of user guide models; the no-argument constructor leaves
 * type 0 and guides null.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.UserGuideModel;

import java.util.List;

/**
 *
 * 导航信息
 */
public class GuideInfo {

    int type;

    List<UserGuideModel> guides;

    public GuideInfo(int type, List<UserGuideModel> guides) {
        this.type = type;
        this.guides = guides;
    }

    public GuideInfo(){

    }

    public int getType(){
        return this.type;
    }

    public List<UserGuideModel> getGuides(){
        return this.guides;
    }

}
