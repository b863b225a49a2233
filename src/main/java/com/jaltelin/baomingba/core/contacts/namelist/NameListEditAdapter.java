/*
 * Feeds the member grid of the list edit screen: member cells, then one plus cell and one minus
 * cell. At most 38 members are shown, so the count never exceeds 40. The three view types let
 * recycling give each cell a view of its own kind. Member cells reuse a MemberEditViewHolder,
 * while the plus and minus cells are inflated afresh and wired to listeners that start the import
 * and removal screens through the activity.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;

import java.util.ArrayList;

class NameListEditAdapter extends BaseAdapter {
    final NameListDetailEditActivity activity;

    /**
     * setMembers replaces this list rather than copying it; the plus and minus listeners pass this
     * same list to the screens they open.
     */
    ArrayList<MemberModel> members = new ArrayList<>();

    NameListEditAdapter(NameListDetailEditActivity activity) {
        this.activity = activity;
    }

    public void setMembers(ArrayList<MemberModel> members) {
        this.members = members;
    }

    @Override
    public int getCount() {
        // For example, 5 members give 7 cells (5 members, plus, minus), and 38 members give 40.
        // With 50 members the count is capped at 40, showing the first 38.
        return members.size() > 38 ? 40 : members.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // With 38 or fewer members, the plus and minus positions lie past the end of the list, so
        // this is only meaningful for member cells.
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With more than 38 members, the plus and minus cells sit at fixed positions 38 and 39;
        // otherwise they follow directly after the last member.
        if (members.size() > 38) {
            if (position <= 37) {
                return 0;
            } else if (position == 38) {
                return 1;
            } else if (position == 39) {
                return 2;
            }
        } else {
            if (position < members.size()) {
                return 0;
            } else if (position == members.size()) {
                return 1;
            } else if (position == members.size() + 1) {
                return 2;
            }
        }

        // Reached only for positions outside the counted range; BaseAdapter returns type 0 here.
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //正常的View
        if (getItemViewType(position) == 0) {
            MemberEditViewHolder viewHolder;
            // A non-null convertView can be reused because recycling is per view type, so a view
            // at a type 0 position carries a MemberEditViewHolder tag.
            if (convertView == null) {
                viewHolder = new MemberEditViewHolder(this);
                convertView = LayoutInflater.from(activity).inflate(R.layout.activity_name_list_edit_item, parent, false);
                viewHolder.bindViews(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MemberEditViewHolder) convertView.getTag();
            }
            viewHolder.bindMember(members.get(position));
        }

        //添加成员的View
        if (getItemViewType(position) == 1) {
            // A fresh view is inflated each time and any convertView is ignored, so these two
            // cells never depend on a recycled tag.
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_name_list_edit_plus, parent, false);
            convertView.findViewById(R.id.plus).setOnClickListener(new PlusClickListener(this));
        }

        //删除成员的View
        if (getItemViewType(position) == 2) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_name_list_edit_minus, parent, false);
            convertView.findViewById(R.id.minus).setOnClickListener(new MinusClickListener(this));
        }

        return convertView;
    }

}
