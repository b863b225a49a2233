/*
 * Holds a rank, points, an award count and a threshold point as plain ints. It is Serializable, so
 * standard Java serialization can write it whole.
 */
package com.jaltelin.baomingba.model;

import java.io.Serializable;

public class GroupAssistInfo  implements Serializable {
    int rank;
    int points;
    int awardCount;
    int thresholdPoint;
    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }
    public void setPoints(int points) {
        this.points = points;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }
    public void setThresholdPoint(int thresholdPoint) {
        this.thresholdPoint = thresholdPoint;
    }
    /**
     * Arguments follow field order: rank, points, awardCount, thresholdPoint. All four are ints,
     * so swapped arguments still compile.
     */
    public GroupAssistInfo(int rank, int points, int awardCount, int thresholdPoint) {
        this.rank = rank;
        this.points = points;
        this.awardCount = awardCount;
        this.thresholdPoint = thresholdPoint;
    }
    /**
     * Leaves all four values at 0 until the setters fill them.
     */
    public GroupAssistInfo() {
    }
    public int getRank() {
        return rank;
    }
    public int getPoints() {
        return points;
    }
    public int getAwardCount() {
        return awardCount;
    }
    public int getThresholdPoint() {
        return thresholdPoint;
    }
}
