/*
 * Opens the image viewer screen when a header photo is tapped, passing all URLs, the tapped index,
 * the viewer options and a title through the intent, with a shared-element transition from the
 * tapped view.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.customView.ImageActionListener;

import java.util.ArrayList;
import java.util.List;

class CommentImageListener implements ImageActionListener {
    final CommentHeaderHolder holder;

    CommentImageListener(CommentHeaderHolder holder) {
        this.holder = holder;
    }

    /**
     * Other image events are ignored.
     */
    @Override
    public void onImageEvent(int position) {

    }

    @Override
    public void onImageClick(View view, List<String> urls, int position) {
        Intent mIntent = new Intent(holder.adapter.context, ImageManageActivity.class);
        // The intent extra needs an ArrayList, so any other List type is copied into one.
        if (urls instanceof ArrayList) {
            mIntent.putStringArrayListExtra("INTENT_PHOTO_URIS", ( ArrayList<String>) urls);
        } else {
            ArrayList<String> nums = new ArrayList<String>();
            for (String num : urls) {
                nums.add(num);
            }
            mIntent.putStringArrayListExtra("INTENT_PHOTO_URIS", nums);
        }
        mIntent.putExtra("INTENT_PHOTO_CURINDEX", position);
        mIntent.putExtra("INTENT_ENABLE_DELETE", false);
        mIntent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        mIntent.putExtra("INTENT_TITLE", "评论图片");
        // The adapter's context is cast to Activity, so the adapter must be created with an
        // Activity; the tapped view is shared under the transition name "profile".
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (android.app.Activity) holder.adapter.context, view, "profile");
        holder.adapter.context.startActivity(mIntent, options.toBundle());
    }
}
