/*
 * Holds the avatar and name views of one member cell in the edit grid. bindViews must run once on
 * a freshly inflated cell before bindMember fills it for a given member.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.utils.ImageUtils;

class MemberEditViewHolder {

    final NameListEditAdapter adapter;

    ImageView avatarView;

    TextView nameLabel;

    MemberEditViewHolder(NameListEditAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindViews(View view) {
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        nameLabel = (TextView) view.findViewById(R.id.name);
    }

    public void bindMember(MemberModel member) {
        // The avatar URL is loaded by Universal Image Loader with the shared head-image options;
        // the label uses the member's display name rather than the raw nickname.
        ImageLoader.getInstance().displayImage(member.getBmbAvatar(), avatarView, ImageUtils.headOptions());
        nameLabel.setText(member.getShowName());
    }
}
