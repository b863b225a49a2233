/*
 * setText returns this so calls can chain. show passes the context, the text and the short
 * duration to ToastUtil.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast whose text is set before it is shown.
 */
public class CustomToast {
    private final Context context;
    private String text = "";

    public CustomToast(Context context) {
        this.context = context;
    }

    public CustomToast setText(String text) {
        this.text = text;
        return this;
    }

    public void show() {
        ToastUtil.show(context, text, Toast.LENGTH_SHORT);
    }
}
