/*
 * Implemented by a screen that shows a loaded card from its URL, or shows a network error.
 */
package com.jaltelin.baomingba.core.event.share;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface InvitationCardView extends BaseView {

    void showError(NetworkResponse response);

    void showCard(String url);
}
