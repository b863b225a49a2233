/*
 * Binds one row of the member selection list: the name, the avatar and a check button whose state
 * shows whether the member's user id is in the adapter's names collection. bindViews finds the
 * views and installs the toggle listener; bindMember then sets all three from a MemberModel.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.utils.StringUtil;

class MemberSelectViewHolder {
    final NameListMemberAdapter adapter;

    TextView nameLabel;
    ImageView checkButton;
    ImageView avatarView;

    MemberSelectViewHolder(NameListMemberAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindViews(View view) {
        nameLabel = (TextView) view.findViewById(R.id.name);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        checkButton = (ImageView) view.findViewById(R.id.check_button);

        checkButton.setOnClickListener(new CheckClickListener(this));
    }

    public void bindMember(MemberModel member) {
        // Both branches set the state because rows are recycled; a reused row would otherwise keep
        // the previous member's check.
        if (adapter.names.contains(member.getBmbUserId())) {
            checkButton.setSelected(true);
        } else {
            checkButton.setSelected(false);
        }

        // A blank URL shows the bundled default head instead of calling the image loader; this
        // path passes no display options, unlike the edit grid.
        if (StringUtil.isBlank(member.getBmbAvatar())) {
            avatarView.setImageResource(R.mipmap.default_head);
        } else {
            ImageLoader.getInstance().displayImage(member.getBmbAvatar(), avatarView);
        }

        // Shows the nickname, not getShowName as the edit grid does.
        nameLabel.setText(member.getBmbNickname());
    }
}
