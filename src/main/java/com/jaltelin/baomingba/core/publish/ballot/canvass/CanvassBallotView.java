/*
 * Callbacks a ballot screen implements: one shows the ballot options together with share title,
 * content, URL, uname and du, the other shows a message.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

/**
 * 投票
 * <p/>
 */
public interface CanvassBallotView extends BaseView {
  void showBallotOptions(List<BallotOptionModel> ballotOptions, String shareTitle, String shareContent, String shareUrl, String uname, String du);

  void showMessage(String message);
}
