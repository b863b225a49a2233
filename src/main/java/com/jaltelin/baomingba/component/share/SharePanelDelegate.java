/*
 * Callbacks for the share channels that the panel hands off instead of sharing directly.
 */
package com.jaltelin.baomingba.component.share;

public interface SharePanelDelegate {
    void onSharePosterRequested();
    void onShareLinkRequested(String link);
    void onShareWeChatRequested();
    void onShareQrRequested();
}
