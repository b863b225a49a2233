/*
 * Click handler bound to one option of BallotResultShowOffFragment. It builds a single-item photo
 * list from the fragment's photo prefix and the option's image path, then opens
 * ImageManageActivity at index 0 with an empty title.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.ArrayList;

/**
 * Opens an option's picture alone in the image viewer, with deleting turned off.
 */
class BallotOptionImageClickListener implements View.OnClickListener {
    final BallotResultShowOffFragment fragment;
    final BallotOptionModel option;

    BallotOptionImageClickListener(BallotResultShowOffFragment fragment, BallotOptionModel option) {
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ImageManageActivity.class);
        intent.putExtra("INTENT_TITLE", "");
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        ArrayList<String> urls = new ArrayList<>();
        // The prefix and the stored path are joined directly, with no separator added.
        urls.add(fragment.qiniuPhotoPrefix + option.getImageURL());
        intent.putStringArrayListExtra("INTENT_PHOTO_URIS", urls);
        intent.putExtra("INTENT_PHOTO_CURINDEX", 0);
        fragment.startActivity(intent);
    }
}
