package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.model.AuthenticateStatus;

/**
 * Loading, empty and network-error states are shown separately from the status.
 */
public interface AuthenticationView {

  void showAuthenticateStatus(AuthenticateStatus authenticateStatus);

  void showLoading();

  void hideLoading();

  void showEmptyState();

  void showNetworkError();
}
