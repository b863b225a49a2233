/*
 * Bottom-anchored dialog whose top bar holds cancel, clean and done buttons over a content view
 * the subclass supplies through initContentView. Nothing is built until the first show: buildRoot
 * then makes the bar, a divider and the content and calls setContentViewAfter, and the window is
 * stretched to full width at the bottom. Later shows reuse the same views, so a subclass's wheels
 * keep their state between openings. Every button click goes through onClick, which forwards done
 * and clean to the optional listener and then closes the dialog.
 */
package com.jaltelin.infrastructure.pickers.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.infrastructure.ColorRes;
import com.jaltelin.infrastructure.IdRes;

/**
 * 底部弹出的选择框：上方一行“取消 / 清除 / 确定”，下方是子类给出的内容。
 * Done calls onConfirm, clean calls onClean; every button closes the popup.
 */
public abstract class ConfirmPopup implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();

        void onClean();
    }

    protected final Activity activity;
    private final Dialog dialog;
    private boolean cancelVisible = true;
    private boolean cleanVisible = false;
    private OnConfirmListener onConfirmListener;
    /**
     * Set by the first show so the content is built only once.
     */
    private boolean created;

    public ConfirmPopup(Activity activity) {
        this.activity = activity;
        // The Dialog is made here but gets its content only in show; touching outside closes it
        // with no listener call.
        this.dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The wheels or lists the user picks from.
     */
    protected abstract View initContentView();

    /**
     * Called once the content view is in place.
     */
    protected void setContentViewAfter(View contentView) {
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * Read only when buildRoot runs, so this and setCleanVisible must come before the first show
     * to have any effect.
     */
    public void setCancelVisible(boolean visible) {
        this.cancelVisible = visible;
    }

    public void setCleanVisible(boolean visible) {
        this.cleanVisible = visible;
    }

    private TextView makeButton(int id, String text, int color, boolean visible) {
        TextView button = new TextView(activity);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // 16 dp in pixels: at density 3 the side padding is 48 px.
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 16);
        button.setPadding(padding, 0, padding, 0);
        // INVISIBLE rather than GONE keeps the hidden button's space, so the bar keeps its layout.
        button.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        button.setOnClickListener(this);
        return button;
    }

    private View buildRoot() {
        int accent = activity.getResources().getColor(ColorRes.accent_color);
        int grey = activity.getResources().getColor(ColorRes.font_subtitle);
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setId(IdRes.btn_wrapper);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.addView(makeButton(IdRes.cancel_btn, "取消", grey, cancelVisible),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Weight 1 with zero width lets the clean button take all the width left between cancel
        // and done.
        bar.addView(makeButton(IdRes.clean_btn, "清除", grey, cleanVisible),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(makeButton(IdRes.done_btn, "确定", accent, true),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The bar is 48 dp high, 144 px at density 3.
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        View divider = new View(activity);
        divider.setBackgroundColor(activity.getResources().getColor(ColorRes.separator_color));
        // Height is 1 px, not dp, so the line stays one pixel on every density.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View content = initContentView();
        content.setId(IdRes.pickers);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs after the content has its id and layout params in the root, so a subclass can reach
        // them there.
        setContentViewAfter(content);
        return root;
    }

    public void show() {
        if (!created) {
            created = true;
            dialog.setContentView(buildRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background and MATCH_PARENT width let the white root span
                // the full screen width at the bottom.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button matches neither branch, so it only dismisses.
        if (id == IdRes.done_btn) {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        } else if (id == IdRes.clean_btn) {
            if (onConfirmListener != null) {
                onConfirmListener.onClean();
            }
        }
        dismiss();
    }
}
