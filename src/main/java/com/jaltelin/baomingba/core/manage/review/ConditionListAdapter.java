/*
 * Builds one read-only row per registration condition for an expandable review list, choosing a
 * layout and a way to show the value from the condition's view type. createItemView dispatches by
 * type, and each helper builds a row view, fills in the name and value, and returns it; checkbox
 * rows add one child view per chosen item. The context is shared with CopyTextLongClickListener,
 * which reads it to copy text, and the tag is forwarded to the image widget.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ExpandListAdapter;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.ConditionModel4Show;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

class ConditionListAdapter extends ExpandListAdapter {
    /**
     * Left package-visible so CopyTextLongClickListener can reach it; image rows cast it to
     * ReviewActivity.
     */
    final Context mContext;
    private List<ConditionModel4Show> items;
    /**
     * Passed unchanged to the image widget's setupView and bindCondition.
     */
    private final String tag;

    public ConditionListAdapter(Context context, List<ConditionModel4Show> items, String tag) {
        this.mContext = context;
        this.items = items;
        this.tag = tag;
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        // The previous item is null for the first row and is only used by the copyable view.
        ConditionModel4Show curModel = items.get(position);
        ConditionModel4Show prevModel = null;
        if (position > 0) {
            prevModel = items.get(position - 1);
        }
        int type = curModel.getViewType();
        // Type 0 is copyable text, 1 a single option, 2 a number, 3 a text area, 4 a radio, 5
        // checkboxes, 6 images and 8 a charge; type 7 is logged and, like any value not listed,
        // reaches the generic row below.
        switch (type) {
            case 1:
                return createOptionView(curModel, parent);
            case 6:
                return createImageView(curModel, parent);
            case 2:
                return createNumberView(curModel, parent);
            case 3:
                return createTextAreaView(curModel, parent);
            case 4:
                return createRadioView(curModel, parent);
            case 5:
                return createCheckboxView(curModel, parent);
            case 0:
                return createCopyableView(curModel, parent, prevModel);
            case 7:
                Log.e("ManageSignUpListAdapter", "ExpandListView ERROR: VIEW_TYPE_UNKNOWN");
                // unknown types fall back to the generic view below
                break;
            case 8:
                return createChargeView(curModel, parent);
        }
        // Generic row: with options it shows the selected option's name, otherwise String.valueOf
        // of the value, so a null value displays as the text null.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions, parent, false);
        ConditionModel item = items.get(position);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(item.getText());
        if (item.getOptions() != null && item.getOptions().size() > 0) {
            valueText.setText(ConditionModel.getSelectedName(item));
        } else {
            valueText.setText(String.valueOf(item.getValue()));
        }
        return contentView;
    }

    private View createChargeView(ConditionModel4Show curModel, ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(curModel.getText());
        // The value must be a non-null Float or the cast throws; 12.5 shows as 12.5, while 0 or a
        // negative amount shows the free label.
        if ((Float) curModel.getValue() > 0) {
            valueText.setText(String.valueOf(curModel.getValue()));
        } else {
            valueText.setText("免费");
        }
        return contentView;
    }

    private View createImageView(ConditionModel4Show curModel, ViewGroup parent) {
        // Built in code instead of inflated, so list layout params are set by hand; the cast
        // throws unless the context is a ReviewActivity.
        SignupWidgetImage4Show widgetImage = new SignupWidgetImage4Show(mContext);
        widgetImage.setupView(tag);
        widgetImage.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        widgetImage.bindCondition(curModel, ((ReviewActivity) mContext), tag);
        return widgetImage;
    }

    private View createOptionView(ConditionModel4Show curModel, ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(curModel.getText());
        // The value must be an Integer and is compared with each option's value parsed as an
        // integer; with value 2 and options valued 1 and 2, the second option's name is shown. No
        // match leaves the value blank, and with several matches the last one wins.
        if (curModel.getValue() != null) {
            int value = (Integer) curModel.getValue();
            List<ConditionModel.OptionModel> options = curModel.getOptions();
            for (int i = 0; i < options.size(); i++) {
                if (value == Integer.valueOf(options.get(i).getValue())) {
                    valueText.setText(options.get(i).getName());
                }
            }
        }
        return contentView;
    }

    private View createNumberView(ConditionModel4Show curModel, ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(curModel.getText());
        // The value is turned into text and then parsed, so an Integer or numeric text both work.
        // Non-integer text throws NumberFormatException. A value of 3 shows "3"; null, 0 or less
        // leaves the field blank.
        if (curModel.getValue() != null) {
            int value = Integer.valueOf(String.valueOf(curModel.getValue()));
            if (value > 0) {
                valueText.setText(String.valueOf(curModel.getValue()));
            }
        }
        return contentView;
    }

    private View createCheckboxView(ConditionModel4Show curModel, ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions_checkbox, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        View empty = contentView.findViewById(R.id.empty);
        nameText.setText(curModel.getText());
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.checkbox_content);
        // With neither value the empty placeholder is shown; otherwise chosen items come first and
        // the free-text other value is appended last, so ["A","B"] plus other C gives rows A, B,
        // C.
        if (curModel.getValue() == null && curModel.getOtherValue() == null) {
            empty.setVisibility(View.VISIBLE);
        } else {
            // content
            if (curModel.getValue() != null) {
                // The value's text must be a JSON array; each element becomes one row.
                JSONArray array = JSON.parseArray(curModel.getValue().toString());
                for (int i = 0; i < array.size(); i++) {
                    layout.addView(createCheckboxItemView(array.getString(i)));
                }
            }
            // custom value
            if (curModel.getOtherValue() != null) {
                layout.addView(createCheckboxItemView(curModel.getOtherValue().toString()));
            }
        }
        return contentView;
    }

    private LinearLayout createCheckboxItemView(String s) {
        // Inflated without a parent, so the layout params and margins (3dp left and 9dp top,
        // converted to pixels) are set here.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.item_review_conditions_checkbox_item,
                null,
                false);
        android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 9), 0, 0);
        linearLayout.setLayoutParams(params);
        TextView value = (TextView) linearLayout.findViewById(R.id.value);
        value.setText(s);
        return linearLayout;
    }

    private View createRadioView(ConditionModel4Show curModel, ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions_radio, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(curModel.getText());
        // A free-text other value takes priority over the selected option's name.
        if (curModel.getOtherValue() != null) {
            valueText.setText(curModel.getOtherValue().toString());
        } else if (curModel.getValue() != null) {
            valueText.setText(ConditionModel.getSelectedName(curModel));
        }
        return contentView;
    }

    private View createTextAreaView(ConditionModel4Show curModel, ViewGroup parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions_text_area, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(curModel.getText());
        // Text areas show the value as it is; a null value leaves the text empty.
        if (curModel.getValue() != null) {
            valueText.setText(String.valueOf(curModel.getValue()));
        }
        return contentView;
    }

    private View createCopyableView(ConditionModel4Show curModel, ViewGroup parent, ConditionModel4Show prevModel) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_review_conditions, parent, false);
        TextView nameText = (TextView) contentView.findViewById(R.id.name);
        TextView valueText = (TextView) contentView.findViewById(R.id.value);
        nameText.setText(curModel.getText());
        if (curModel.getValue() != null) {
            valueText.setText(String.valueOf(curModel.getValue()));
        }
        // A long press copies whatever text the value view holds at that moment.
        valueText.setOnLongClickListener(new CopyTextLongClickListener(this, valueText));
        return contentView;
    }

    @Override
    public int getCount() {
        // ReviewSignupViewHolder hides the whole conditions section when this is zero.
        return items.size();
    }


}
