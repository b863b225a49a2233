/*
 * Plain bean for a statistics response in which every field has a setter and a getter with no
 * logic, so values come back exactly as they were set. Count-style fields are long, while
 * balances, pass weights and the percentage are double. Any field that is never set keeps its Java
 * default: 0 for the numbers and null for the two maps. The maps are LinkedHashMap, so iterating
 * them follows the order in which entries were inserted.
 */
package com.jaltelin.baomingba.network.response.data;

import java.util.LinkedHashMap;

public class DataInfoResponse {

    double balanceCount;

    long vidCount;
    long smsCount;
    /**
     * View, balance, sign and publish each come as a td value, an all value and an allPassWeight
     * double; these are separate fields, and nothing here computes one from another.
     */
    long tdViewCount;
    long allViewCount;
    double allViewPassWeight;
    double tdBalanceCount;
    double allBalanceCount;
    double allBalancePassWeight;
    long tdSignCount;
    long allSignCount;
    double allSignPassWeight;
    long tdPublishCount;
    long allPublishCount;
    double allPublishPassWeight;
    /**
     * Stored as a long, so a fractional average must be rounded or truncated before it is set.
     */
    long avgSignCount;
    /**
     * A plain double; nothing here fixes whether it is on a 0 to 1 or a 0 to 100 scale.
     */
    double oldUserPercent;
    long fansCount;
    long followsCount;
    /**
     * Keys are strings and values are boxed Integer, so get on a missing key returns null rather
     * than 0.
     */
    LinkedHashMap<String, Integer> signCountsMap;
    LinkedHashMap<String, Integer> publishCountsMap;

    public void setAllBalanceCount(double allBalanceCount) {
        this.allBalanceCount = allBalanceCount;
    }

    public void setAllBalancePassWeight(double allBalancePassWeight) {
        this.allBalancePassWeight = allBalancePassWeight;
    }

    public void setAllPublishCount(long allPublishCount) {
        this.allPublishCount = allPublishCount;
    }

    public void setAllPublishPassWeight(double allPublishPassWeight) {
        this.allPublishPassWeight = allPublishPassWeight;
    }

    public void setAllSignCount(long allSignCount) {
        this.allSignCount = allSignCount;
    }

    public void setAllSignPassWeight(double allSignPassWeight) {
        this.allSignPassWeight = allSignPassWeight;
    }

    public void setAllViewCount(long allViewCount) {
        this.allViewCount = allViewCount;
    }

    public void setAllViewPassWeight(double allViewPassWeight) {
        this.allViewPassWeight = allViewPassWeight;
    }

    public void setAvgSignCount(long avgSignCount) {
        this.avgSignCount = avgSignCount;
    }

    public void setBalanceCount(double balanceCount) {
        this.balanceCount = balanceCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollowsCount(long followsCount) {
        this.followsCount = followsCount;
    }

    public void setOldUserPercent(double oldUserPercent) {
        this.oldUserPercent = oldUserPercent;
    }

    /**
     * Keeps the caller's map reference itself, so later changes to that map show through
     * getPublishCountsMap.
     */
    public void setPublishCountsMap(LinkedHashMap<String, Integer> publishCountsMap) {
        this.publishCountsMap = publishCountsMap;
    }

    /**
     * Like the publish map, this keeps the given reference rather than a copy.
     */
    public void setSignCountsMap(LinkedHashMap<String, Integer> signCountsMap) {
        this.signCountsMap = signCountsMap;
    }

    public void setSmsCount(long smsCount) {
        this.smsCount = smsCount;
    }

    public void setTdBalanceCount(double tdBalanceCount) {
        this.tdBalanceCount = tdBalanceCount;
    }

    public void setTdPublishCount(long tdPublishCount) {
        this.tdPublishCount = tdPublishCount;
    }

    public void setTdSignCount(long tdSignCount) {
        this.tdSignCount = tdSignCount;
    }

    public void setTdViewCount(long tdViewCount) {
        this.tdViewCount = tdViewCount;
    }

    public void setVidCount(long vidCount) {
        this.vidCount = vidCount;
    }

    public double getBalanceCount() {
        return balanceCount;
    }

    public long getVidCount() {
        return vidCount;
    }

    public long getSmsCount() {
        return smsCount;
    }

    public long getTdViewCount() {
        return tdViewCount;
    }

    public long getAllViewCount() {
        return allViewCount;
    }

    public double getAllViewPassWeight() {
        return allViewPassWeight;
    }

    public double getTdBalanceCount() {
        return tdBalanceCount;
    }

    public double getAllBalanceCount() {
        return allBalanceCount;
    }

    public double getAllBalancePassWeight() {
        return allBalancePassWeight;
    }

    public long getTdSignCount() {
        return tdSignCount;
    }

    public long getAllSignCount() {
        return allSignCount;
    }

    public double getAllSignPassWeight() {
        return allSignPassWeight;
    }

    public long getTdPublishCount() {
        return tdPublishCount;
    }

    public long getAllPublishCount() {
        return allPublishCount;
    }

    public double getAllPublishPassWeight() {
        return allPublishPassWeight;
    }

    public long getAvgSignCount() {
        return avgSignCount;
    }

    public double getOldUserPercent() {
        return oldUserPercent;
    }

    public long getFansCount() {
        return fansCount;
    }

    public long getFollowsCount() {
        return followsCount;
    }

    /**
     * Returns the held map itself, not a copy, so a caller who modifies it changes this response's
     * data; it is null if the map was never set.
     */
    public LinkedHashMap<String, Integer> getSignCountsMap() {
        return signCountsMap;
    }

    public LinkedHashMap<String, Integer> getPublishCountsMap() {
        return publishCountsMap;
    }
}
