/*
 * Supplies the list rows of ValidateIdCountDetailFragment and the anchor the fragment uses to
 * request the next page.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;
import com.jaltelin.baomingba.utils.DateTimeUtils;

/**
 * ID-check flow rows, drawn with the same row layout as the SMS flows: bought (1) rows show their
 * description, used (2) rows the event title.
 */
public class ValidateIdCountDetailAdapter extends DataListAdapter<ValidateIdFlow> {

    public ValidateIdCountDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // The anchor of the last row is used to ask for the page after it; with no rows the result
        // is an empty string rather than null.
        return getCount() > 0 ? getItem(getCount() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated once and then reused. The indicator is hidden only at inflation, and
        // since nothing here shows it again, a reused row keeps it hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sms_count_detail, parent, false);
            convertView.findViewById(R.id.item_indicator).setVisibility(View.INVISIBLE);
        }
        ValidateIdFlow flow = getItem(position);
        TextView countView = (TextView) convertView.findViewById(R.id.item_count);
        TextView desView = (TextView) convertView.findViewById(R.id.item_des);
        TextView typeView = (TextView) convertView.findViewById(R.id.item_type);
        // The same label goes to both item_type and item_src.
        String type = flow.getFlowType() == ValidateIdFlow.FLOW_TYPE_BUY ? "充值" : "消费";
        typeView.setText(type);
        ((TextView) convertView.findViewById(R.id.item_src)).setText(type);
        desView.setText(flow.getFlowType() == ValidateIdFlow.FLOW_TYPE_BUY ? flow.getDescription() : flow.getTitle());
        // Buy rows get the accent colour for their count, and every other type gets the title
        // colour.
        countView.setTextColor(mContext.getResources().getColor(
                flow.getFlowType() == ValidateIdFlow.FLOW_TYPE_BUY ? R.color.accent_color : R.color.font_title));
        // The count gets a fixed unit suffix, so a count of 5 shows as "5次".
        countView.setText(flow.getCountNum() + "次");
        ((TextView) convertView.findViewById(R.id.item_date)).setText(DateTimeUtils.formatDateTimeFull(flow.getCreateTime()));
        return convertView;
    }
}
