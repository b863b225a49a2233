package com.jaltelin.baomingba.core.fans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;

public class FigureListAdapter extends DataListAdapter<IFigureListItem> {

    public FigureListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        return null != mData && mData.size() > 0 ? mData.get(mData.size() -1).getAnchor() : "";
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        FigureListAdapter$ViewHolder vh;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fans_list, viewGroup, false);
            vh = new FigureListAdapter$ViewHolder(mContext, convertView);
            convertView.setTag(vh);
        } else {
            vh = (FigureListAdapter$ViewHolder) convertView.getTag();
        }
        IFigureListItem item = getItem(i);
        if (null != item) {
            vh.bindItem(item);
        }

        return convertView;

    }

    public void removeItemAt(int index){
        if(null == mData || mData.size() == 0){
            return;
        }

        if(index >= mData.size() || index < 0){
            return;
        }

        mData.remove(index);
    }
}
