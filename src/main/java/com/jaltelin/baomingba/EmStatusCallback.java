/*
 * Completion callback that checkEmLogin passes to AccountManager.refreshAccount; on completion it
 * only writes an info log line.
 */
package com.jaltelin.baomingba;

import com.jaltelin.baomingba.cache.CompleteCallback;
import com.jaltelin.baomingba.utils.DebugLog;

class EmStatusCallback implements CompleteCallback {

    final BMBApplication app;

    EmStatusCallback(BMBApplication app) {
        this.app = app;
    }

    @Override
    public void onComplete() {
        DebugLog.logInfo("Junli", "check EM status!!! in loadpersoninfo");
    }
}
