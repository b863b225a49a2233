/*
 * Holds one ballot's data for display: an id, a title, a photo prefix, two integer settings, a
 * bind flag and a nested VoteItem that pairs the option list with a voter count. Every field has a
 * setter and a getter. The all-arguments constructor fills them in one call, while the no-argument
 * constructor leaves each field at null, zero or false until its setter runs.
 */
package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

public class BallotSignupModel {

    String id;
    String title;
    String qiniuPhotoPrefix;
    /**
     * Kept as an int rather than a boolean; this class stores and returns it as given and checks
     * no value.
     */
    int anonVote;
    /**
     * Stored and returned unchanged; nothing here limits its range or derives it from the vote
     * counts.
     */
    int voteRate;
    /**
     * voteNum 参与voter数
     * options 投票
     *
     */
    VoteItem  voteItem;
    boolean needBind;

    public void setAnonVote(int anonVote) {
        this.anonVote = anonVote;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedBind(boolean needBind) {
        this.needBind = needBind;
    }

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoteItem(VoteItem voteItem) {
        this.voteItem = voteItem;
    }

    public void setVoteRate(int voteRate) {
        this.voteRate = voteRate;
    }

    public BallotSignupModel(String id, String title, String qiniuPhotoPrefix, int anonVote, int voteRate, VoteItem voteItem, boolean needBind) {
        this.id = id;
        this.title = title;
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
        this.anonVote = anonVote;
        this.voteRate = voteRate;
        this.voteItem = voteItem;
        this.needBind = needBind;
    }

    public BallotSignupModel() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQiniuPhotoPrefix() {
        return qiniuPhotoPrefix;
    }

    public int getAnonVote() {
        return anonVote;
    }

    public int getVoteRate() {
        return voteRate;
    }

    public VoteItem getVoteItem() {
        return voteItem;
    }

    public boolean isNeedBind() {
        return needBind;
    }

    /**
     * Static nested, so it can be built without an enclosing BallotSignupModel and attached later
     * through setVoteItem.
     */
    public static class VoteItem  {
        /**
         * setOptions keeps the caller's list reference, so later changes to that list show through
         * getOptions.
         */
        List<BallotOptionModel> options;
        /**
         * Set on its own and not derived from options.size(); nothing in this class keeps the two
         * in step.
         */
        int voteNum;

        public void setOptions(List<BallotOptionModel> options) {
            this.options = options;
        }

        public void setVoteNum(int voteNum) {
            this.voteNum = voteNum;
        }

        public List<BallotOptionModel> getOptions() {
            return options;
        }

        public int getVoteNum() {
            return voteNum;
        }
    }
}
