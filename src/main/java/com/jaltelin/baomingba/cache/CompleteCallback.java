/*
 * Callback with no arguments for a finished task; UserInfoLoaderStepThree calls it at the end of
 * its chain.
 */
package com.jaltelin.baomingba.cache;

public interface CompleteCallback {
    public void onComplete();
}
