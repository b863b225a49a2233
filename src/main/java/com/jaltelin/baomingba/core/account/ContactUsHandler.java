/*
 * Uses the no-argument Handler constructor, so it binds to the looper of the thread that creates
 * it. Code that reads activityRef must check get() for null.
 */
package com.jaltelin.baomingba.core.account;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Handler of the contact screen. It holds the activity weakly so pending messages do not keep it
 * alive.
 */
class ContactUsHandler extends Handler {
    final WeakReference<ContactUsActivity> activityRef;

    ContactUsHandler(ContactUsActivity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
