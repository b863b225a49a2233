/*
 * Runnable that, when run, asks the fragment to show its guide for the last scene, passing the
 * fragment itself.
 */
package com.jaltelin.baomingba.core.publish.home;

class ReloadRunnable implements Runnable {
    final HomePublishFragment fragment;

    ReloadRunnable(HomePublishFragment homePublishFragment) {
        this.fragment = homePublishFragment;
    }

    @Override
    public void run() {
        this.fragment.showGuideForLastScene(this.fragment);
    }
}
