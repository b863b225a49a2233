package com.jaltelin.baomingba.core.publish;

import android.view.View;

/**
 * Any click on the action view is forwarded as onActionViewClick.
 */
class ActionProviderClickListener implements View.OnClickListener {

    final PublishActionProvider provider;

    ActionProviderClickListener(PublishActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        provider.mDelegate.onActionViewClick();
    }
}
