/*
 * Writes what the user types into a ConditionViewHolder's input back into the holder's current
 * model after each change, turning blank text into null and number fields into an Integer.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.StringUtil;

// 报名表填写的监听事件
class ConditionTextWatcher implements TextWatcher {
    final ConditionViewHolder holder;

    ConditionTextWatcher(ConditionViewHolder conditionViewHolder) {
        this.holder = conditionViewHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    // 文本改变时
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // 在文本改变之后
    @Override
    public void afterTextChanged(Editable s) {
        // 如果没有填写,就更新模型内部为 null
        if (StringUtil.isBlank(holder.inputView.getText().toString())) {
            holder.model.setValue(null);
        } else {
            // 如果数字太长出现异常
            if (holder.model.getType().equals("number")) {
                // Only the number type is parsed; tel and email stay strings, so a tel value like
                // 0571 keeps its leading zero. Text beyond int range, such as 3000000000, fails to
                // parse: a toast is shown and the model keeps its previous value.
                try {
                    holder.model.setValue(Integer.parseInt(holder.inputView.getText().toString()));
                } catch (NumberFormatException e) {
                    ToastUtil.show(holder.context, "输入数字过大", 0);
                }
            } else {
                holder.model.setValue(holder.inputView.getText().toString());
            }
        }
    }
}
