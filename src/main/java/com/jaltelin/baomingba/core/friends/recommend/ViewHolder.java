/*
 * Holds the avatar, checkbox and nickname views of one grid cell. RecommendFriendsAdapter stores
 * it as the view tag so recycled cells skip findViewById.
 */
package com.jaltelin.baomingba.core.friends.recommend;

import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

class ViewHolder {
    final RecommendFriendsAdapter adapter;
    RoundedImageView avatar;
    ImageView checkBox;
    TextView nickname;

    ViewHolder(RecommendFriendsAdapter adapter) {
        this.adapter = adapter;
    }
}
