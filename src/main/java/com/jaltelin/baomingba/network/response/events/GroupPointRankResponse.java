/*
 * Holds a point ranking: a list of rank items, a separate rank item in me, and an ActInfo block
 * describing the activity. me is kept apart from list, and nothing here says whether it also
 * appears in the list or guards against it being null.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.GroupPointRankItem;

import java.util.List;

public class GroupPointRankResponse {

    ActInfo actInfo;
    List<GroupPointRankItem> list;
    GroupPointRankItem me;

    public void setActInfo(ActInfo actInfo) {
        this.actInfo = actInfo;
    }

    public void setList(List<GroupPointRankItem> list) {
        this.list = list;
    }

    public void setMe(GroupPointRankItem me) {
        this.me = me;
    }

    public GroupPointRankItem getMe() {
        return me;
    }

    public List<GroupPointRankItem> getList() {
        return list;
    }

    public ActInfo getActInfo() {
        return actInfo;
    }

    /**
     * ActInfo gathers an id, a title, a cover and two integer counts; awardCount and
     * thresholdPoint are stored as given with no range check, so negative values pass through
     * unchanged.
     */
    public static class ActInfo {
        String id;
        String title;
        String cover;
        int awardCount;
        int thresholdPoint;

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThresholdPoint(int thresholdPoint) {
            this.thresholdPoint = thresholdPoint;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ActInfo(String id, String title, String cover, int awardCount, int thresholdPoint) {
            this.id = id;
            this.title = title;
            this.cover = cover;
            this.awardCount = awardCount;
            this.thresholdPoint = thresholdPoint;
        }

        /**
         * The empty constructor leaves the strings null and the counts 0, so an instance built
         * this way needs its setters called before its getters return anything useful.
         */
        public ActInfo() {
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getAwardCount() {
            return awardCount;
        }

        public int getThresholdPoint() {
            return thresholdPoint;
        }
    }
}
