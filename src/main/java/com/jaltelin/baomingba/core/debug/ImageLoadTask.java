/*
 * A Runnable that, when run, has the shared Universal Image Loader instance load one fixed remote
 * image into the activity's testImage view.
 */
package com.jaltelin.baomingba.core.debug;

import com.nostra13.universalimageloader.core.ImageLoader;

class ImageLoadTask implements Runnable {
    final TestActivity activity;

    ImageLoadTask(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().displayImage("http://img01.taopic.com/150920/240455-1509200H31810.jpg", activity.testImage);
    }
}
