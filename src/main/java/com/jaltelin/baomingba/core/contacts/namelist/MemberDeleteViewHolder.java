/*
 * Binds a member's avatar, name and check state into a row of the delete-mode member list, and
 * attaches the click listener that toggles the member's selection.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;

class MemberDeleteViewHolder {
    final NameListShowAllActivity.MemberDeleteAdapter adapter;

    MemberDeleteViewHolder(NameListShowAllActivity.MemberDeleteAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView avatar;
    TextView nameView;
    ImageView checkIcon;

    public void bindViews(View root) {
        avatar = (ImageView) root.findViewById(R.id.member_avatar);
        nameView = (TextView) root.findViewById(R.id.member_name);
        checkIcon = (ImageView) root.findViewById(R.id.check_icon);
    }

    public void bind(MemberModel model, View root) {
        // Loads the avatar with the image loader's default display options, unlike the plain
        // member row.
        ImageLoader.getInstance().displayImage(model.getBmbAvatar(), avatar);
        nameView.setText(model.getName());
        // The check icon is reset from selectedMembers on every bind so that a recycled row
        // matches its new member, which MemberDeleteClickListener relies on.
        if (adapter.selectedMembers.contains(model)) {
            checkIcon.setSelected(true);
        } else {
            checkIcon.setSelected(false);
        }
        root.setOnClickListener(new MemberDeleteClickListener(this, model));
    }
}
