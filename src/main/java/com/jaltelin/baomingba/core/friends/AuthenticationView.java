package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.model.AuthenticateStatus;

/**
 * Taps on the profile header: cover, avatar (edit profile), followings, fans and the
 * authentication badge.
 */
public interface AuthenticationView {

  void showAuthenticateStatus(AuthenticateStatus authenticateStatus);

  void onCoverClick();

  void onEditProfileClick();

  void onFollowingClick();

  void onFansClick();
}
