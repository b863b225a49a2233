/*
 * Wraps the statistics object of a user: event, follow and fan counts as ints, filled by fastjson
 * through the setters. When the response leaves a count out, it keeps the int default of 0, so a
 * missing count reads the same as a zero count.
 */
package com.jaltelin.baomingba.network.response.fans;

/**
 * 用户的活动数、关注数和粉丝数
 */
public class UserStatisticResponse {

    UserStatistic statistics;

    public UserStatisticResponse() {
    }

    public UserStatistic getStatistics() {
        return statistics;
    }

    public void setStatistics(UserStatistic statistics) {
        this.statistics = statistics;
    }

    /**
     * It is static so the parser can create it without an outer instance.
     */
    public static class UserStatistic {
        int eventCount;
        int followCount;
        int fansCount;

        public int getEventCount() {
            return eventCount;
        }

        public void setEventCount(int eventCount) {
            this.eventCount = eventCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }
    }
}
