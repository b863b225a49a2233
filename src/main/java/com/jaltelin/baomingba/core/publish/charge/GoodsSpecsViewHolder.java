/*
 * Holds one spec row's views and paints them from a GoodsSpecsModel: its selection state, the fee
 * with the amount highlighted, and the spec name.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GoodsSpecsModel;
import com.jaltelin.baomingba.utils.MoneyUtil;

class GoodsSpecsViewHolder {

    View wrapper;
    TextView chargeText;
    TextView descriptionText;

    public GoodsSpecsViewHolder(View view) {
        wrapper = view.findViewById(R.id.wrapper);
        chargeText = (TextView) view.findViewById(R.id.charge);
        descriptionText = (TextView) view.findViewById(R.id.description);
    }


    public void bind(GoodsSpecsModel model, Context context) {
        // The selected state mirrors the checked flag and is set both ways, because recycled views
        // carry the previous row's state.
        if (model.isChecked())
            wrapper.setSelected(true);
        else
            wrapper.setSelected(false);

        String chargeString = "";
        try {
            // The fee is rounded and formatted from cents to yuan; if that throws, the amount
            // stays empty and only the 元 suffix shows.
            chargeString = MoneyUtil.centsToYuanGrouped(Math.round(model.getFee()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        chargeText.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
        // The amount gets the cost color and the trailing 元 keeps the sublevel color; for a
        // 5-character amount the span covers indices 0 to 4.
        Spannable sp = new SpannableString(chargeString + "元");
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_cost)),
                0,
                chargeString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        chargeText.setText(sp);
        descriptionText.setText(model.getName());
    }
}
