/*
 * Handler that holds its fragment only through a weak reference, so queued messages do not keep
 * the fragment alive. Once the fragment is collected, incoming messages are dropped instead of
 * handled.
 */
package com.jaltelin.baomingba.component;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Use a WeakReference
 */
public class FragmentWeakHandler extends Handler {
    WeakReference<BMBBaseListFragment> fragmentRef;

    public FragmentWeakHandler(BMBBaseListFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragmentRef.get() != null) {
            super.handleMessage(msg);
        }
    }
}
