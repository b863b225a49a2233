package com.jaltelin.baomingba.core.pay.smspackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.ShortMessageFlowManager;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;

import java.util.List;

public class ShortMessageCountDetailAdapter extends DataListAdapter<ShortMessageFlow> {
    List<Integer> mNeedDisplayIndicatorFlowIds;
    Context mContext;

    public ShortMessageCountDetailAdapter(Context context) {
        super(context);
        this.mContext = context;
        mNeedDisplayIndicatorFlowIds = ShortMessageFlowManager.getInstance().getFlowIds();
    }

    public void resetLatestFlowIds() {
        this.mNeedDisplayIndicatorFlowIds = ShortMessageFlowManager.getInstance().getFlowIds();
    }

    @Override
    public String getLastAnchor() {
        return getCount() > 0 ? getItem(getCount() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ShortMessageCountDetailAdapter$ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sms_count_detail, viewGroup, false);
            holder = new ShortMessageCountDetailAdapter$ViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ShortMessageCountDetailAdapter$ViewHolder) view.getTag();
        }
        ShortMessageFlow flow = getItem(i);
        holder.bindData(mContext, flow);
        holder.bindListener(flow);
        return view;
    }
}
