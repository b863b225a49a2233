/*
 * Opens ImageManageActivity when a photo in a comment is tapped. It passes the comment's photo
 * list, the tapped position, delete flags and a fixed title, and takes the context from the owning
 * view holder's adapter.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.customView.ImageActionListener;

import java.util.ArrayList;
import java.util.List;

class CommentPhotoClickListener implements ImageActionListener {
    final com.jaltelin.baomingba.core.event.CommentViewHolder owner;

    CommentPhotoClickListener(com.jaltelin.baomingba.core.event.CommentViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onPhotoClicked(View view, List<String> photoList, int position) {

        Intent intent = new Intent(owner.adapter.mContext, ImageManageActivity.class);
        // putStringArrayListExtra needs an ArrayList, so an ArrayList is passed as it is and any
        // other list is first copied, element by element and in order, into a new one.
        if (photoList instanceof ArrayList) {
            intent.putStringArrayListExtra("INTENT_PHOTO_URIS", (ArrayList<String>) photoList);
        } else {
            ArrayList<String> uriList = new ArrayList<String>();
            for (String uri : photoList) {
                uriList.add(uri);
            }
            intent.putStringArrayListExtra("INTENT_PHOTO_URIS", uriList);
        }
        // The tapped position goes through unchanged and is used as the index the viewer shows
        // first.
        intent.putExtra("INTENT_PHOTO_CURINDEX", position);
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        intent.putExtra("INTENT_TITLE", "评论图片");
        owner.adapter.mContext.startActivity(intent);
    }

    @Override
    public void onPhotoPageChanged(int position) {

    }
}
