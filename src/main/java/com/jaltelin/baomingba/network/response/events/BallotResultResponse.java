/*
 * Holds a ballot result: a title, a cover string, the options as a list and a total vote count,
 * each filled through a setter and read back through a getter. totalVoteCount is stored as given
 * rather than summed from options, so nothing here keeps the total equal to the options' counts.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

public class BallotResultResponse {

    String eventCover;
    List<BallotOptionModel> options;
    /**
     * Kept beside eventCover, but nothing in this class joins the prefix to any path.
     */
    String qiniuPhotoPrefix;
    String title;

    int totalVoteCount;

    public void setEventCover(String eventCover) {
        this.eventCover = eventCover;
    }

    public void setOptions(List<BallotOptionModel> options) {
        this.options = options;
    }

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalVoteCount(int totalVoteCount) {
        this.totalVoteCount = totalVoteCount;
    }

    public List<BallotOptionModel> getOptions() {
        return options;
    }

    public int getTotalVoteCount() {
        return totalVoteCount;
    }

    public String getTitle() {
        return title;
    }

    public String getQiniuPhotoPrefix() {
        return qiniuPhotoPrefix;
    }

    public String getEventCover() {
        return eventCover;
    }
}
