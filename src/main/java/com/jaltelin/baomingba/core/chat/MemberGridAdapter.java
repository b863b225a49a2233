/*
 * List adapter that lays members out four to a row. getCount turns the member count into a row
 * count, capped at four rows unless expanded. getView inflates or reuses a row through its
 * MemberRowHolder. bindRow fills the row's four slots starting at member index position * 4 and
 * hides the slots past the end of the list. Each avatar gets a listener for the member it shows,
 * and a tap reaches onMemberClick, which passes the user id to the registered MemberClickCallback.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class MemberGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * When false, at most four rows, or 16 members, are shown.
     */
    private boolean expanded = false;
    List<ChatGroupMemberModel> members;
    MemberClickCallback clickListener;
    private DisplayImageOptions displayOptions;

    public MemberGridAdapter(Context ctx, boolean expanded) {
        context = ctx;
        this.expanded = expanded;
        // Avatars are cached in memory and on disk, follow EXIF orientation, and fall back to the
        // default head image when the URI is empty.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .showImageForEmptyUri(R.mipmap.default_head)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    public void setClickListener(MemberClickCallback listener) {
        clickListener = listener;
    }

    public void setMembers(List<ChatGroupMemberModel> members) {
        this.members = members;
    }

    @Override
    public int getCount() {
        // Before setMembers is called, the grid shows no rows.
        if (members == null) {
            return 0;
        }
        if (expanded) {
            // Rounds up to whole rows: 10 members give (10 + 3) / 4 = 3 rows.
            return (members.size() + 3) / 4;
        } else {
            // Collapsed mode has the same rounding up to 16 members; 17 or more members still give
            // 4 rows.
            return (members.size() <= 16) ? (members.size() + 3) / 4 : 4;
        }
    }

    @Override
    public Object getItem(int i) {
        // Indexes the member list directly by i; returns null before setMembers.
        return members != null ? members.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void addMembers(List<ChatGroupMemberModel> additional) {
        // Appends to the list given to setMembers, so that list must be non-null and modifiable,
        // and the caller's list changes as well.
        this.members.addAll(additional);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberRowHolder holder = null;

        // A new row is inflated and its four slot views are looked up once. The holder is stored
        // as the tag so a recycled row reuses them.
        if (convertView == null) {

            holder = new MemberRowHolder(this);

            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_settings_member, parent, false);

            holder.avatar0 = (RoundedImageView) convertView.findViewById(R.id.member_avatar0);
            holder.nickname0 = (TextView) convertView.findViewById(R.id.member_nickname0);
            holder.avatar1 = (RoundedImageView) convertView.findViewById(R.id.member_avatar1);
            holder.nickname1 = (TextView) convertView.findViewById(R.id.member_nickname1);
            holder.avatar2 = (RoundedImageView) convertView.findViewById(R.id.member_avatar2);
            holder.nickname2 = (TextView) convertView.findViewById(R.id.member_nickname2);
            holder.avatar3 = (RoundedImageView) convertView.findViewById(R.id.member_avatar3);
            holder.nickname3 = (TextView) convertView.findViewById(R.id.member_nickname3);
            convertView.setTag(holder);

        } else {
            holder = (MemberRowHolder)convertView.getTag();
        }

        // Row position p covers members p * 4 to p * 4 + 3.
        bindRow(holder, position * 4);
        return convertView;
    }

    private void bindRow(MemberRowHolder holder, int startIndex) {

        // The first slot is always filled, since a row exists only when its start index is within
        // the list.
        ChatGroupMemberModel model = members.get(startIndex);
        String nickname = model.getBmbNickname();
        // Label choice, applied the same way to every slot: the remark name when the relationship
        // is 2 and the remark is not blank, otherwise the nickname if it is not blank, otherwise
        // the user id.
        if (model.getBmbRelationship()== 2 && !StringUtil.isBlank(model.getBmbRemarkName()) ) {
            holder.nickname0.setText(model.getBmbRemarkName());
        } else if (!StringUtil.isBlank(nickname)) {
            holder.nickname0.setText(nickname);
        } else {
            holder.nickname0.setText(model.getUserId());
        }
        ImageLoader.getInstance().displayImage(model.getBmbAvatar(), holder.avatar0, displayOptions);
        // A new listener is attached on every bind so that a recycled row reports the member it
        // now shows.
        holder.avatar0.setOnClickListener(new FirstMemberClickListener(this, model));

        // Checks whether a second member exists. With 10 members, the row starting at 8 has 8 + 2
        // = 10, which is not over 10, so slot 1 shows member 9. Then 8 + 3 = 11 is over 10, so
        // slots 2 and 3 are hidden.
        if (startIndex + 2 > members.size()) {
            holder.avatar3.setVisibility(View.INVISIBLE);
            holder.nickname3.setVisibility(View.INVISIBLE);
            holder.avatar2.setVisibility(View.INVISIBLE);
            holder.nickname2.setVisibility(View.INVISIBLE);
            holder.avatar1.setVisibility(View.INVISIBLE);
            holder.nickname1.setVisibility(View.INVISIBLE);
            return;
        } else {
            // Slots must be made visible again here because a recycled row may have hidden them
            // for a shorter last row.
            holder.avatar1.setVisibility(View.VISIBLE);
            holder.nickname1.setVisibility(View.VISIBLE);
        }
        model = members.get(startIndex + 1);
        nickname = model.getBmbNickname();
        if (model.getBmbRelationship() == 2 && !StringUtil.isBlank(model.getBmbRemarkName())) {
            holder.nickname1.setText(model.getBmbRemarkName());
        } else if (!StringUtil.isBlank(nickname)) {
            holder.nickname1.setText(nickname);
        } else {
            holder.nickname1.setText(model.getUserId());
        }
        ImageLoader.getInstance().displayImage(model.getBmbAvatar(), holder.avatar1, displayOptions);
        holder.avatar1.setOnClickListener(new SecondMemberClickListener(this, model));

        if (startIndex + 3 > members.size()) {
            holder.avatar3.setVisibility(View.INVISIBLE);
            holder.nickname3.setVisibility(View.INVISIBLE);
            holder.avatar2.setVisibility(View.INVISIBLE);
            holder.nickname2.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.avatar2.setVisibility(View.VISIBLE);
            holder.nickname2.setVisibility(View.VISIBLE);
        }
        model = members.get(startIndex + 2);
        nickname = model.getBmbNickname();
        if (model.getBmbRelationship() == 2 && !StringUtil.isBlank(model.getBmbRemarkName())) {
            holder.nickname2.setText(model.getBmbRemarkName());
        } else if (!StringUtil.isBlank(nickname)) {
            holder.nickname2.setText(nickname);
        } else {
            holder.nickname2.setText(model.getUserId());
        }
        ImageLoader.getInstance().displayImage(model.getBmbAvatar(), holder.avatar2, displayOptions);
        holder.avatar2.setOnClickListener(new ThirdMemberClickListener(this, model));

        if (startIndex + 4 > members.size()) {
            holder.avatar3.setVisibility(View.INVISIBLE);
            holder.nickname3.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.avatar3.setVisibility(View.VISIBLE);
            holder.nickname3.setVisibility(View.VISIBLE);
        }
        model = members.get(startIndex + 3);
        nickname = model.getBmbNickname();
        if (model.getBmbRelationship() == 2 && !StringUtil.isBlank(model.getBmbRemarkName())) {
            holder.nickname3.setText(model.getBmbRemarkName());
        } else if (!StringUtil.isBlank(nickname)) {
            holder.nickname3.setText(nickname);
        } else {
            holder.nickname3.setText(model.getUserId());
        }
        ImageLoader.getInstance().displayImage(model.getBmbAvatar(), holder.avatar3, displayOptions);
        holder.avatar3.setOnClickListener(new FourthMemberClickListener(this, model));
    }

    /**
     * Taps are ignored when no callback is registered.
     */
    void onMemberClick(ChatGroupMemberModel member) {
        if (clickListener != null) {
            clickListener.onMemberClick(member.getUserId());
        }
    }
}
