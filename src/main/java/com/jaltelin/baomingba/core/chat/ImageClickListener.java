/*
 * Starts ShowBigImage with a copy of the adapter's image messages and the index of the tapped
 * picture.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;

import java.util.ArrayList;

/**
 * Tapping a picture opens all pictures of the conversation in ShowBigImage, starting at this one.
 */
class ImageClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final String localFullSizePath;
    final EMMessage message;

    ImageClickListener(MessageListAdapter adapter, String localFullSizePath, EMMessage message) {
        this.adapter = adapter;
        this.localFullSizePath = localFullSizePath;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // A copy, so appending the tapped message below never changes the adapter's own list.
        ArrayList<EMMessage> images = new ArrayList<>(adapter.imageMessages);
        int index = images.indexOf(message);
        // A tapped message missing from the list is appended and opened as the last page; for
        // example, with 3 images it opens at index 3.
        if (index < 0) {
            images.add(message);
            index = images.size() - 1;
        }
        Intent intent = new Intent(adapter.activity, ShowBigImage.class);
        intent.putParcelableArrayListExtra("INTENT_MSG_DATAS", images);
        intent.putExtra("INTENT_PHOTO_CURINDEX", index);
        adapter.activity.startActivity(intent);
    }
}
