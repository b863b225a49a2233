/*
 * Holds the views of one text-type row and rebinds them to a ConditionModel. bind detaches the
 * row's ConditionTextWatcher while it loads the model's value into the input and attaches a fresh
 * one afterwards, so loading a value never writes into a model. It then sets the keyboard type
 * from the model's type.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

// 普通输入项的 ViewHolder
public class ConditionViewHolder {
    private final TextView nameView;
    final EditText inputView;
    private final View separatorView;
    private final View topPadder;
    private final View asteriskView;
    ConditionModel model;
    /**
     * The watcher currently attached to inputView, kept so that the next bind can remove it.
     */
    TextWatcher listener;
    Context context;

    public ConditionViewHolder(View convertView, Context context) {
        this.nameView = (TextView) convertView.findViewById(R.id.name);
        this.inputView = (EditText) convertView.findViewById(R.id.input);
        this.separatorView = convertView.findViewById(R.id.separator);
        this.topPadder = convertView.findViewById(R.id.top_padder);
        this.asteriskView = convertView.findViewById(R.id.asterisk);
        this.context = context;
    }

    public void bind(boolean lastLineType1, final ConditionModel model) {
        this.model = model;
        // Removing the old watcher before setText keeps the loaded text from running it and being
        // written back into the model.
        if (listener != null) {
            inputView.removeTextChangedListener(listener);
        }
        // lastLineType1 is false when the previous row has a different type, and then the top gap
        // is shown.
        if (!lastLineType1) {
            topPadder.setVisibility(View.VISIBLE);
        }
        nameView.setText(model.getText());

        if (model.getValue() != null) {
            inputView.setText(model.getValue().toString());
        } else {
            inputView.setText("");
        }
        // 如果是必须选项显示`*`
        asteriskView.setVisibility(this.model.getRequiredBoolean() ? View.VISIBLE : View.INVISIBLE);

        listener = new ConditionTextWatcher(this);
        inputView.addTextChangedListener(listener);

        String type = model.getType();
        // number and tel get the numeric keyboard, email gets the email text variant, and every
        // other type, local_date included, gets plain text.
        switch (type) {
            case "number":
            case "tel":
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "email":
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }
}
