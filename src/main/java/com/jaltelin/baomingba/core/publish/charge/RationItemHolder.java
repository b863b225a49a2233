/*
 * Holds the views of one ration row and paints a ChargeRationModel into them: the selected state,
 * the charge, the description and a remaining-slot label. Colours mark a row as full when it has a
 * count limit and no slots left.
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
import com.jaltelin.baomingba.model.ChargeRationModel;

class RationItemHolder {
  TextView chargeText;
  TextView descriptionText;
  TextView remainSlotText;
  View wrapper;

  /**
   * Looks up the row's four views once by id so bindModel can reuse them.
   */
  public RationItemHolder(View convertView) {
    wrapper = convertView.findViewById(R.id.wrapper);
    chargeText = (TextView) convertView.findViewById(R.id.charge);
    descriptionText = (TextView) convertView.findViewById(R.id.description);
    remainSlotText = (TextView) convertView.findViewById(R.id.remain_slot);
  }

  public void bindModel(ChargeRationModel model, Context context) {

    if (model.isChecked()) {
      wrapper.setSelected(true);
    } else {
      wrapper.setSelected(false);
    }

    chargeText.setText(formatCharge(model.getCharge()));
    descriptionText.setText(model.getDescription());
    // Full means a positive count with 0 or fewer remaining, e.g. count 20 and remaining 0 get the
    // hint colours. A count of 0 or less means unlimited and is never greyed out.
    if (model.getCountNum() > 0 && model.getRemainCountNum() <= 0) {
      chargeText.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
      descriptionText.setTextColor(ContextCompat.getColor(context, R.color.font_hint));
    } else {
      chargeText.setTextColor(ContextCompat.getColor(context, R.color.font_title));
      descriptionText.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
    }

    if (model.getCountNum() <= 0) {
      remainSlotText.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
      remainSlotText.setText("名额不限");
    } else if (model.getRemainCountNum() <= 0) {
      remainSlotText.setText("0 剩余名额");
      remainSlotText.setTextColor(ContextCompat.getColor(context, R.color.font_hint));
    } else {
      remainSlotText.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
      String remainCountNum = String.valueOf(model.getRemainCountNum());
      // Only the number gets the cost colour: for 12 remaining, characters 0 to 2 of "12 剩余名额" are
      // coloured.
      Spannable spannable = new SpannableString(remainCountNum + " 剩余名额");
      spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_cost)), 0, remainCountNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      remainSlotText.setText(spannable);
    }
  }

  /**
   * A charge of 0 shows the free label; any other value prints the double as is, so 25 gives
   * "25.0元".
   */
  private String formatCharge(double charge) {
    return charge == 0 ? "免费" : String.valueOf(charge) + "元";
  }
}
