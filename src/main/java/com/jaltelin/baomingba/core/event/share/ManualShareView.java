package com.jaltelin.baomingba.core.event.share;

/**
 * Callbacks the manual share screen implements for the cancel button and the QR code, invitation
 * card and BMB list channels.
 */
public interface ManualShareView {
    void onShareCancelled();

    void showInvitationCard(String eventId);

    void showQrCode();

    void openBmbPicker();
}
