/*
 * Opens ImageManageActivity to preview the single cover image of a tapped ballot option.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.ArrayList;

class PreviewImageClickListener implements View.OnClickListener {
    final BallotResultAdapter adapter;
    final String imageUrl;

    PreviewImageClickListener(BallotResultAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, ImageManageActivity.class);
        intent.putExtra("INTENT_TITLE", "");
        // Deletion is turned off for the preview.
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        ArrayList<String> photoUris = new ArrayList<>();
        // The adapter passes the URL without a scheme, so the FILE scheme is added here before
        // handing it over.
        photoUris.add(UrlUtils.addScheme(UrlUtils.SrcType.FILE, this.imageUrl));
        intent.putStringArrayListExtra("INTENT_PHOTO_URIS", photoUris);
        // The list holds exactly one photo, so the preview starts at index 0.
        intent.putExtra("INTENT_PHOTO_CURINDEX", 0);
        this.adapter.context.startActivity(intent);
    }
}
