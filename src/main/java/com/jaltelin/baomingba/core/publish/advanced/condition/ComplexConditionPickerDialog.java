/*
 * Bottom-anchored dialog that lets the user pick one of five condition types and reports the
 * choice as an integer code to a TypeSelectListener. onCreate inflates the layout, binds the
 * views, then sizes the window and wires click handling, so views are touched only after binding.
 * Codes 0 to 4 stand for text, textarea, radio, checkbox and image, the same mapping typeFromName
 * applies to names. Passing type 1 to the constructor trims the dialog down to the text-area item,
 * the image item and cancel.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Complex Condition Picker Dialog
 */
public class ComplexConditionPickerDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.cpx_cdt_type_simple_text) View itemSimpleTextWrapper;
    @Bind(R.id.cpx_cdt_type_text_area) View itemTextAreaWrapper;
    @Bind(R.id.cpx_cdt_type_radio) View itemRadioWrapper;
    @Bind(R.id.cpx_cdt_type_checkbox) View itemCheckboxWrapper;
    @Bind(R.id.cpx_cdt_type_image) View itemImageWrapper;
    @Bind(R.id.cancel) View btnCancel;
    @Bind(R.id.view_sep_1) View viewSep1;
    @Bind(R.id.view_sep_2) View viewSep2;
    @Bind(R.id.view_sep_3) View viewSep3;
    @Bind(R.id.view_sep_4) View viewSep4;
    @Bind(R.id.view_sep_5) View viewSep5;
    @Bind(R.id.cpx_cdt_type_text_area_title) TextView itemTextAreaTitle;
    @Bind(R.id.cpx_cdt_type_text_area_info) TextView itemTextAreaInfo;

    TypeSelectListener listener;

    Context context;
    /**
     * Only the value 1 changes the layout; the one-argument constructor leaves it at 0, which
     * shows all five items.
     */
    private int type;

    public ComplexConditionPickerDialog(Context context) {
        super(context, R.style.ComplexConditionPickerDialog);
        // Tapping outside or pressing back closes the dialog without reporting any type.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.context = context;
    }

    public ComplexConditionPickerDialog(Context context, int type) {
        super(context, R.style.ComplexConditionPickerDialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.context = context;

        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complex_condition_picker);

        // Must follow setContentView, since binding looks the views up in the content that was
        // just set.
        ButterKnife.bind(this);

        applyWindowLayout();
        bindListeners();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Spans the full screen width at the bottom, with a height that fits the items.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void bindListeners() {
        itemSimpleTextWrapper.setOnClickListener(this);
        itemTextAreaWrapper.setOnClickListener(this);
        itemRadioWrapper.setOnClickListener(this);
        itemCheckboxWrapper.setOnClickListener(this);
        itemImageWrapper.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // In this mode the text-area item is relabelled, and the simple text, radio and checkbox
        // items are hidden together with separators 1, 3 and 4.
        if (type == 1) {
            viewSep1.setVisibility(View.GONE);
            itemSimpleTextWrapper.setVisibility(View.GONE);
            itemTextAreaTitle.setText("填空题");
            itemTextAreaInfo.setText("(报名者需填写文字)");
            viewSep3.setVisibility(View.GONE);
            itemRadioWrapper.setVisibility(View.GONE);
            viewSep4.setVisibility(View.GONE);
            itemCheckboxWrapper.setVisibility(View.GONE);
        }

    }

    /**
     * Optional; without a listener a tap on a type still closes the dialog but reports nothing.
     */
    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
            return;
        }

        // This local hides the field of the same name; it stays -1 only for an id not handled
        // below, and such a click just dismisses.
        int type = -1;

        switch (v.getId()) {
            case R.id.cpx_cdt_type_simple_text:
                type = 0;
                break;
            case R.id.cpx_cdt_type_text_area:
                type = 1;
                break;
            case R.id.cpx_cdt_type_radio:
                type = 2;
                break;
            case R.id.cpx_cdt_type_checkbox:
                type = 3;
                break;
            case R.id.cpx_cdt_type_image:
                type = 4;
                break;
        }

        if (listener != null && type != -1) {
            listener.onTypeSelected(type);
        }

        dismiss();
    }

    /**
     * Maps a name to the dialog's type code by exact, case-sensitive match: "radio" gives 2, while
     * "Radio", an unknown name or null give -1.
     */
    public static int typeFromName(String name) {
        int type = -1;

        if (name != null) {
            if (name.equals("text")) {
                type = 0;
            } else if (name.equals("textarea")) {
                type = 1;
            } else if (name.equals("radio")) {
                type = 2;
            } else if (name.equals("checkbox")) {
                type = 3;
            } else if(name.equals("image")) {
                type = 4;
            }
        }

        return type;
    }
}
