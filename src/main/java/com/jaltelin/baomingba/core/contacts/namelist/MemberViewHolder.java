/*
 * Binds a member's avatar and name into a row of the member list and makes the row open that
 * member's home page when tapped.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.utils.ImageUtils;

class MemberViewHolder {
    final NameListShowAllActivity.MemberAdapter adapter;

    MemberViewHolder(NameListShowAllActivity.MemberAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView avatar;
    TextView nameView;

    public void bindViews(View root) {
        avatar = (ImageView) root.findViewById(R.id.member_avatar);
        nameView = (TextView) root.findViewById(R.id.member_name);
    }

    public void bind(View root, MemberModel model) {
        // Uses the shared avatar display options from ImageUtils for the load.
        ImageLoader.getInstance().displayImage(model.getBmbAvatar(), avatar, ImageUtils.avatarDisplayOptions());
        nameView.setText(model.getName());
        // A new listener on each bind keeps a recycled row pointing at its current member.
        root.setOnClickListener(new MemberClickListener(this, model));
    }
}
