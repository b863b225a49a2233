/*
 * Holds one entry of a points ranking: a user's name, id and cover string, along with their
 * points, rank, gap, a probability and a winning flag. Unlike the other models here, it implements
 * neither Parcelable nor Serializable, so it cannot go into a Parcel or a Java serialization
 * stream as it stands.
 */
package com.jaltelin.baomingba.model;

public class GroupPointRankItem {
    String userName;
    String userId;
    String cover;
    int points,rank,gap;
    /**
     * Stored as given; no range such as 0..1 is enforced.
     */
    double probability;
    boolean winning;

    public void setCover(String cover) {
        this.cover = cover;
    }
    public void setGap(int gap) {
        this.gap = gap;
    }
    public void setPoints(int points) {
        this.points = points;
    }
    public void setProbability(double probability) {
        this.probability = probability;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setWinning(boolean winning) {
        this.winning = winning;
    }
    /**
     * Argument order matches the field declarations. points, rank and gap are all ints, so mixing
     * up their order still compiles and silently stores the wrong values.
     */
    public GroupPointRankItem(String userName, String userId, String cover, int points, int rank, int gap, double probability, boolean winning) {
        this.userName = userName;
        this.userId = userId;
        this.cover = cover;
        this.points = points;
        this.rank = rank;
        this.gap = gap;
        this.probability = probability;
        this.winning = winning;
    }
    /**
     * Leaves the strings null, the numbers 0 and winning false until the setters fill them.
     */
    public GroupPointRankItem() {
    }
    public String getUserName() {
        return userName;
    }
    public String getUserId() {
        return userId;
    }
    public String getCover() {
        return cover;
    }
    public int getPoints() {
        return points;
    }
    public int getRank() {
        return rank;
    }
    public int getGap() {
        return gap;
    }
    public double getProbability() {
        return probability;
    }
    public boolean isWinning() {
        return winning;
    }
}
