/*
 * Callbacks a canvass detail screen implements: vote success, or failure with its NetworkResponse;
 * the loaded detail and rank info; and plain messages and errors.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.CanvassDetailModel;
import com.jaltelin.baomingba.model.CanvassDetailModel.RankInfo;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface CanvassDetailView  extends BaseView{
  void onVoteSubmitted();

  void showDetail(CanvassDetailModel detail);

  void showRankInfo(RankInfo rankInfo);

  void onVoteFailed(NetworkResponse response);

  void showMessage(String message);

  void showError(String error);
}
