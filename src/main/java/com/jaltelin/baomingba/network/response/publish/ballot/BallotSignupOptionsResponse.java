/*
 * Pairs a BallotSignupModel with a user name string; both are stored and returned as given, and
 * each getter yields null until its setter is called.
 */
package com.jaltelin.baomingba.network.response.publish.ballot;

import com.jaltelin.baomingba.model.BallotSignupModel;

public class BallotSignupOptionsResponse {
    BallotSignupModel voteDetail;
    String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoteDetail(BallotSignupModel voteDetail) {
        this.voteDetail = voteDetail;
    }

    public BallotSignupModel getVoteDetail() {
        return voteDetail;
    }

    public String getUserName() {
        return userName;
    }
}
