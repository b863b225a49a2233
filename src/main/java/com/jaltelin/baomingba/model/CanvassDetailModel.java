/*
 * Carries the data for one canvass detail screen: text fields, the voter's and current user's
 * names, the chosen option, rank info, intro photos and several int flags and counts. It only
 * stores values; all display logic lives with the callers.
 */
package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

/**
 * 拉票详情页
 */
public class CanvassDetailModel {

    String title;
    String intro;
    String username;
    String headPhoto;
    /**
     * A separate string from headPhoto and introPhotos; nothing in this class joins it to either.
     */
    String qiniuPhotoPrefix;
    String displayedTime;
    String signUpRemark;
    String currentUsername;
    String voteUsername;
    String voteTelephone;
    /**
     * null until set; the class never creates one itself.
     */
    BallotOptionModel optionVO;
    /**
     * null until set, so callers reading rank, count or desc must check it first.
     */
    RankInfo rankInfo;
    /**
     * Returned as the same list instance, not copied.
     */
    List<PhotoModel> introPhotos;
    /**
     * Defaults to false when never set.
     */
    boolean signUpVisible;
    /**
     * anonVote, voteNum, voteRate and needBind all read 0 when never set. The class attaches no
     * meaning to any particular value, so 0 cannot be told apart from missing.
     */
    int anonVote;
    int voteNum;
    int voteRate;
    int needBind;

    public CanvassDetailModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getQiniuPhotoPrefix() {
        return qiniuPhotoPrefix;
    }

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public String getDisplayedTime() {
        return displayedTime;
    }

    public void setDisplayedTime(String displayedTime) {
        this.displayedTime = displayedTime;
    }

    public String getSignUpRemark() {
        return signUpRemark;
    }

    public void setSignUpRemark(String signUpRemark) {
        this.signUpRemark = signUpRemark;
    }

    public String getCurrentUsername() {
        return currentUsername;
    }

    public void setCurrentUsername(String currentUsername) {
        this.currentUsername = currentUsername;
    }

    public String getVoteUsername() {
        return voteUsername;
    }

    public void setVoteUsername(String voteUsername) {
        this.voteUsername = voteUsername;
    }

    public String getVoteTelephone() {
        return voteTelephone;
    }

    public void setVoteTelephone(String voteTelephone) {
        this.voteTelephone = voteTelephone;
    }

    public BallotOptionModel getOptionVO() {
        return optionVO;
    }

    public void setOptionVO(BallotOptionModel optionVO) {
        this.optionVO = optionVO;
    }

    public RankInfo getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public List<PhotoModel> getIntroPhotos() {
        return introPhotos;
    }

    public void setIntroPhotos(List<PhotoModel> introPhotos) {
        this.introPhotos = introPhotos;
    }

    public boolean isSignUpVisible() {
        return signUpVisible;
    }

    public void setSignUpVisible(boolean signUpVisible) {
        this.signUpVisible = signUpVisible;
    }

    public int getAnonVote() {
        return anonVote;
    }

    public void setAnonVote(int anonVote) {
        this.anonVote = anonVote;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getVoteRate() {
        return voteRate;
    }

    public void setVoteRate(int voteRate) {
        this.voteRate = voteRate;
    }

    public int getNeedBind() {
        return needBind;
    }

    public void setNeedBind(int needBind) {
        this.needBind = needBind;
    }

    /**
     * Rank, count and description are all strings, so ordering or sums need parsing. It relies on
     * the implicit no-argument constructor.
     */
    public static class RankInfo {
        String rank;
        String count;
        String desc;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
