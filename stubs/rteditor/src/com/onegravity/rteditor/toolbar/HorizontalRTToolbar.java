package com.onegravity.rteditor.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.onegravity.rteditor.RTToolbar;

/**
 * Replacement of the rich-text editor library com.onegravity.rteditor (a fork of it), written from this app's callers.
 * A row of buttons (inflated from layouts by class name): bold, italic, underline, insert image,
 * insert video link.
 */
public class HorizontalRTToolbar extends LinearLayout implements RTToolbar {

    private Listener listener;

    public HorizontalRTToolbar(Context context) {
        this(context, null);
    }

    public HorizontalRTToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addButton("B", Typeface.BOLD, BOLD);
        addButton("I", Typeface.ITALIC, ITALIC);
        addButton("U", Typeface.NORMAL, UNDERLINE);
        addButton("图片", Typeface.NORMAL, -1);
        addButton("视频", Typeface.NORMAL, -2);
    }

    @Override
    public void setToolbarListener(Listener listener) {
        this.listener = listener;
    }

    private void addButton(String label, int style, final int action) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setTypeface(null, style);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (action == -1) {
                    listener.onPickImage();
                } else if (action == -2) {
                    listener.onInsertVideo();
                } else {
                    listener.onEffectSelected(action);
                }
            }
        });
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
}
