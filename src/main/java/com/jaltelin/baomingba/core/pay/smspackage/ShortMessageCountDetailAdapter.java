package com.jaltelin.baomingba.core.pay.smspackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.ShortMessageFlowManager;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;
import com.jaltelin.baomingba.utils.DateTimeUtils;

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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sms_count_detail, viewGroup, false);
            holder = new ViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShortMessageFlow flow = getItem(i);
        holder.bindData(mContext, flow);
        holder.bindListener(flow);
        return view;
    }

    static class ViewHolder {
      @Bind(R.id.smscount_detail_view)
      View smscount_detail_view;
      @Bind(R.id.item_src)
      TextView srcView;
      @Bind(R.id.item_indicator)
      UnreadIndicator indicatorView;
      @Bind(R.id.item_count)
      TextView countView;
      @Bind(R.id.item_des)
      TextView desView;
      @Bind(R.id.item_date)
      TextView dateView;
      @Bind(R.id.item_type)
      TextView typeView;
      View rootView;
      final ShortMessageCountDetailAdapter adapter;

        public ViewHolder(ShortMessageCountDetailAdapter adapter, View rootView) {
            super();
            this.adapter = adapter;
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        public void bindData(Context context, ShortMessageFlow flow) {
            this.countView.setVisibility(0);
            this.countView.setTextColor(context.getResources().getColor(R.color.font_title));
            this.desView.setTextColor(context.getResources().getColor(R.color.font_sublevel));
            this.typeView.setTextColor(context.getResources().getColor(R.color.font_sublevel));
            this.indicatorView.setVisibility(View.INVISIBLE);
            switch (flow.getFlowType()) {
                case 1:               this.typeView.setText("充值");
                    this.desView.setText(flow.getDescription());
                    this.countView.setTextColor(context.getResources().getColor(R.color.accent_color));
                    this.countView.setText(flow.getCountNum() + "条");
                    break;
                case 2:               this.typeView.setText("消费");
                    this.desView.setText(flow.getTitle());
                    this.countView.setText(flow.getCountNum() + "条");
            }

            switch (flow.getStatus()) {
                case 0:               this.srcView.setText("充值");
                    break;
                case 2:               this.srcView.setText("审核中");
                    break;
                case 4:               this.srcView.setText("审核失败");
                    break;
                case 5:               this.srcView.setText("审核通过");
                    break;
                case 6:               this.srcView.setText("已群发");
                    break;
                case 7:               this.srcView.setText("群发失败");
            }

            if(this.adapter.mNeedDisplayIndicatorFlowIds != null && this.adapter.mNeedDisplayIndicatorFlowIds.size() != 0 && this.adapter.mNeedDisplayIndicatorFlowIds.contains(flow.getFlowId())) {
                this.indicatorView.setVisibility(0);
                this.indicatorView.setShowNumber(false);
                this.indicatorView.setUnreadCnt(1);
            }

            this.countView.setText(flow.getCountNum() + "条");
            this.dateView.setText(DateTimeUtils.formatDateTimeFull(flow.getCreateTime()));
        }

        public void bindListener(ShortMessageFlow flow) {
            this.rootView.setOnClickListener(new FlowClickListener(this, flow));
        }
    }
}
