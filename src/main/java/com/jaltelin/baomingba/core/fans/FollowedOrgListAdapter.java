package com.jaltelin.baomingba.core.fans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.FollowedOrgModel;

public class FollowedOrgListAdapter extends DataListAdapter<FollowedOrgModel> {

    public FollowedOrgListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        return null != mData && mData.size() > 0 ? mData.get(mData.size() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FollowedOrgListAdapter$ViewHolder vh;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fans_list, viewGroup, false);
            vh = new FollowedOrgListAdapter$ViewHolder(mContext, convertView);
            convertView.setTag(vh);
        } else {
            vh = (FollowedOrgListAdapter$ViewHolder) convertView.getTag();
        }

        FollowedOrgModel model = getItem(i);
        if (null != model) {
            vh.bindItem(model);
        }
        return convertView;
    }

    /**
     * 把数据中 id 与 orgID 相同的第一个组织移除
     */
    public void removeOrg(String orgID) {
        if (null == mData) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            FollowedOrgModel model = mData.get(i);
            if (null != model && model.getId().equals(orgID)) {
                mData.remove(model);
                break;
            }
        }

    }
}
