package com.jaltelin.baomingba.core.event.component;

public interface EventSignupsCallback {
    void onInputConfirmed(String identityId);

    void onDismiss();
}
