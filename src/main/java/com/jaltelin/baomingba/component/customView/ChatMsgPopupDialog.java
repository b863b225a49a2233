/*
 * Shows a one-item dialog in the caller's theme. Its single text view passes a tap to the host's
 * copyToClipboard, and a tap outside the dialog cancels it.
 */
package com.jaltelin.baomingba.component.customView;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The long-press menu of a chat text message: "复制" copies the message.
 */
public class ChatMsgPopupDialog extends Dialog implements View.OnClickListener {
    private final ChatMsgPopupListener listener;

    public ChatMsgPopupDialog(Activity activity, int theme, ChatMsgPopupListener listener) {
        super(activity, theme);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView copy = new TextView(getContext());
        // 16 dp in pixels. At density 2 this is 32 px, so the item gets 64 px of padding at the
        // sides and 32 px above and below.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        copy.setPadding(padding * 2, padding, padding * 2, padding);
        copy.setGravity(Gravity.CENTER);
        copy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        copy.setText("复制");
        copy.setBackgroundColor(0xFFFFFFFF);
        copy.setOnClickListener(this);
        setContentView(copy);
    }

    @Override
    public void onClick(View v) {
        // listener is not checked, so it must be non-null by the time the item is tapped.
        listener.copyToClipboard();
    }
}
