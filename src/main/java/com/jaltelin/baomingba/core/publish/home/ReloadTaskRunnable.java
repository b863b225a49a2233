/*
 * Runnable that, when run, calls the fragment's showGuideForLastScene with that same fragment as
 * its argument.
 */
package com.jaltelin.baomingba.core.publish.home;

class ReloadTaskRunnable implements Runnable {
    final HomePublishFragment fragment;

    ReloadTaskRunnable(HomePublishFragment homePublishFragment) {
        this.fragment = homePublishFragment;
    }

    @Override
    public void run() {
        this.fragment.showGuideForLastScene(this.fragment);
    }
}
