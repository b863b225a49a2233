/*
 * Methods the homepage callbacks call with each request's outcome. A result flag comes first,
 * then, for data requests, the payload (null on failure) and a message (null on success).
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.HomepageEventModel;
import com.jaltelin.baomingba.model.HomepageProfileModel;

import java.util.List;

public interface HomepageView extends BaseView {

  void showProfile(boolean result, HomepageProfileModel model, String info);

  void showEvents(boolean result, List<HomepageEventModel> collection, String info);

  void showMoreEvents(boolean result, List<HomepageEventModel> collection, String info);

  void showCoverResult(boolean result, String info);

  void showFollowResult(boolean result);

  void showUnfollowResult(boolean result);

  void showAuthenticationResult(boolean result, String info);

}
