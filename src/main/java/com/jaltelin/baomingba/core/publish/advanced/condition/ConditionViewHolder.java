/*
 * Holds the child views of one condition row and fills them from the adapter's list at a given
 * position. Each holder creates one DeleteClickListener. bind stores the position on every call,
 * so a click deletes the item that the row shows at that moment, even after the row view has been
 * recycled.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

class ConditionViewHolder {

    final ConditionListAdapter adapter;
    ImageView deleteButton;
    ImageView typeIcon;
    TextView nameView;
    ImageView dividerView;
    TextView requiredIndicator;
    /**
     * Set on each bind and read by DeleteClickListener when the row is clicked, so it has to match
     * the row's current item.
     */
    int position;

    public ConditionViewHolder(ConditionListAdapter adapter, View containerView) {
        this.adapter = adapter;
        deleteButton = (ImageView) containerView.findViewById(R.id.condition_delete);
        typeIcon = (ImageView) containerView.findViewById(R.id.condition_type);
        nameView = (TextView) containerView.findViewById(R.id.condition_name);
        dividerView = (ImageView) containerView.findViewById(R.id.divider);
        requiredIndicator = (TextView) containerView.findViewById(R.id.condition_required_indicator);
        deleteButton.setOnClickListener(new DeleteClickListener(this, adapter));
    }

    /**
     * 根据数据内容和布局位置绑定视图
     */
    public void bind(int position) {
        this.position = position;
        ConditionModel model = adapter.conditions.get(position);
        String type = model.getType();

        // A type that is not one of the three names below, including null, gets the image icon,
        // the same as "image". For example, a condition whose type is "date" shows
        // condition_image.
        if("radio".equals(type)) {
            typeIcon.setImageResource(R.mipmap.condition_radio);
        } else if("textarea".equals(type)) {
            typeIcon.setImageResource(R.mipmap.condition_textarea);
        } else if("checkbox".equals(type)) {
            typeIcon.setImageResource(R.mipmap.condition_checkbox);
        } else if("image".equals(type)) {
            typeIcon.setImageResource(R.mipmap.condition_image);
        } else {
            typeIcon.setImageResource(R.mipmap.condition_image);
        }

        nameView.setText(model.getText());
        // The required marker uses GONE, not INVISIBLE, so the row leaves no space for it when the
        // condition is optional.
        if (model.getRequiredBoolean()) {
            requiredIndicator.setVisibility(View.VISIBLE);
        } else {
            requiredIndicator.setVisibility(View.GONE);
        }
        // Only the last row hides its divider. With 3 conditions, position 2 hides it and
        // positions 0 and 1 show it. Recycled rows need the explicit VISIBLE branch, because a
        // view last used for the final row would otherwise keep its divider hidden.
        if (position == adapter.conditions.size() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }
}
