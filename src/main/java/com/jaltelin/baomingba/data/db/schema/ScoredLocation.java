/*
 * Pairs a similarity score with the MapLocationItem it was computed for, so matches can be sorted
 * by score; extractLocations then drops the scores and returns the locations in the input list's
 * order.
 */
package com.jaltelin.baomingba.data.db.schema;

import java.util.ArrayList;

/**
 * This class represents a score and its corresponding location Item
 * <p/>
 */
class ScoredLocation {

    double score;

    MapLocationItem location;

    /**
     * The parameter named location is stored as the score.
     */
    public ScoredLocation(double location, MapLocationItem item) {
        score = location;
        this.location = item;
    }

    public ScoredLocation() {

    }

    public double getScore() {
        return score;
    }

    public MapLocationItem getLocation() {
        return location;
    }


    public static ArrayList<MapLocationItem> extractLocations(ArrayList<ScoredLocation> itemList) {
        ArrayList<MapLocationItem> list = new ArrayList<>();
        for (ScoredLocation item : itemList) {
            list.add(item.getLocation());
        }
        return list;
    }
}
