/*
 * Runs after option images are uploaded. It merges the returned URLs with the local images and
 * option names through the fragment, then submits the options with the intro. On failure it
 * dismisses the loading dialog, shows a toast and stops.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

class UploadOptionImagesListener implements UploadCompletionListener {
    final BallotFragment fragment;
    final List localImages;
    final List optionNames;
    final String intro;

    UploadOptionImagesListener(BallotFragment fragment, List localImages, List optionNames, String intro) {
        this.fragment = fragment;
        this.localImages = localImages;
        this.optionNames = optionNames;
        this.intro = intro;
    }

    @Override
    public void onUploadCompleted(List<String> urls, boolean failed) {
        if(failed) {
            this.fragment.loadingDialog.dismiss();
            ToastUtil.show(this.fragment.getActivity(), this.fragment.getString(R.string.fail_upload_image), 0);
        } else {
            // A null url list skips the merge, but submitOptions still runs.
            if(urls != null) {
                this.fragment.mergeIntroPhotos(this.localImages, urls, this.optionNames);
            }

            this.fragment.submitOptions(this.intro);
        }
    }
}
