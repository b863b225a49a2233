/*
 * Person-info callback for the message center fragment. Its onPersonInfo takes no action, so the
 * loaded data is discarded.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.cache.PersonInfoCallback;
import com.jaltelin.baomingba.model.PersonInfo1;

class PersonInfoLoadListener implements PersonInfoCallback {
    final MessageCenterActivity.MessageCenterFragment fragment;

    PersonInfoLoadListener(MessageCenterActivity.MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPersonInfo(PersonInfo1 person) {
    }
}
