/*
 * Renders a list of cancel or reject reasons, one row per CancelReason, showing its text and its
 * creation time formatted as a relative day.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.CancelReason;
import com.jaltelin.baomingba.utils.DateTimeUtils;

class CancelReasonAdapter extends DataListAdapter<CancelReason> {

    @Override
    public String getLastAnchor() {
        return null;
    }

    public CancelReasonAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.reason_item,
                null, false);

        TextView reason = (TextView) view.findViewById(R.id.reason);
        TextView time = (TextView) view.findViewById(R.id.time);
        View divider = view.findViewById(R.id.divider);
        reason.setText(mData.get(position).getReason());
        time.setText(DateTimeUtils.formatRelativeDay(mData.get(position).getCreateTime()));

        // Only the last row hides its divider; every other row keeps the divider from the layout.
        if(position == mData.size() - 1){
            divider.setVisibility(View.GONE);
        }

        return view;
    }
}
