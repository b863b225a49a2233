/*
 * Wraps only the nested RankInfo type of CanvassDetailModel rather than the whole model, and
 * stores and returns it as given.
 */
package com.jaltelin.baomingba.network.response.publish.ballot;

import com.jaltelin.baomingba.model.CanvassDetailModel;

public class CanvassDetailRankInfoResponse {
    CanvassDetailModel.RankInfo rankInfo;

    public void setRankInfo(CanvassDetailModel.RankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public CanvassDetailModel.RankInfo getRankInfo() {
        return rankInfo;
    }
}
