/*
 * Runs after the option images are uploaded during publishing. It writes each returned URL into
 * its option and strips the photo prefix from web URLs. It then packs the options and vote limit
 * into the ballot item on the fragment's model and calls doPublish. On failure it shows a toast,
 * dismisses the loading dialog and does not publish.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.model.event.EventBallotItemModel;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.jaltelin.baomingba.component.customView.ToastUtil;

import java.util.Iterator;
import java.util.List;

class PublishImageUploadListener implements UploadCompletionListener {
    final BallotFragment fragment;
    /**
     * Entry i is the options index whose image is urls.get(i). It must be in the same order as
     * urls and at least as long.
     */
    final List imageIndexes;
    final EventBallotItemModel eventModel;

    PublishImageUploadListener(BallotFragment fragment, List imageIndexes, EventBallotItemModel eventModel) {
        this.fragment = fragment;
        this.imageIndexes = imageIndexes;
        this.eventModel = eventModel;
    }

    @Override
    public void onUploadCompleted(List<String> urls, boolean failed) {
        if(failed) {
            ToastUtil.show(this.fragment.getActivity(), this.fragment.getString(R.string.fail_upload_image), 0);
            this.fragment.loadingDialog.dismiss();
        } else {
            if(urls != null) {
                for(int i = 0; i < urls.size(); ++i) {
                    // Example: with indexes [0, 2] and urls [a, b], option 0 gets a and option 2
                    // gets b.
                    this.fragment.options.get(((Integer)this.imageIndexes.get(i)).intValue()).setImageURL(urls.get(i));
                }

                Iterator iterator = this.fragment.options.iterator();

                // Walks every option, including ones whose images were not part of this upload.
                while(iterator.hasNext()) {
                    BallotOptionModel option = (BallotOptionModel)iterator.next();
                    // strip the photo prefix so that only the relative key is sent
                    if(!UrlUtils.isNotHttpUrl(option.getImageURL())) {
                        // Cuts exactly the prefix's length from the front, so the URL must start
                        // with that prefix. With a 20-character prefix, the first 20 characters
                        // are dropped.
                        option.setImageURL(option.getImageURL().substring(this.fragment.model.getQiniuPhotoPrefix().length()));
                    }
                }

                // When urls is null, this packing is skipped and doPublish still runs with the
                // model's existing vote item.
                this.eventModel.setVoteNum(this.fragment.voteNum);
                this.eventModel.setOptions(this.fragment.options);
                this.fragment.model.setVoteItem(this.eventModel);
            }

            this.fragment.doPublish();
        }
    }
}
