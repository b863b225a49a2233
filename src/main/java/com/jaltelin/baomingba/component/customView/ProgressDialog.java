/*
 * Non-cancelable dialog that shows a dot progress animation with a title and can switch to a
 * result icon and back. Views are looked up in onCreate, so showResult and showLoading need the
 * dialog to have been created first. setTitle may be called at any time and takes effect when the
 * content is built or on the next showLoading.
 */
package com.jaltelin.baomingba.component.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.infrastructure.view.DotProgressBar;

public class ProgressDialog extends Dialog {
    DotProgressBar progress;
    ImageView resultIcon;
    TextView titleView;
    CharSequence title;

    public ProgressDialog(Context context) {
        super(context, R.style.alert_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        this.progress = (DotProgressBar) findViewById(R.id.dot);
        this.resultIcon = (ImageView) findViewById(R.id.result);
        this.titleView = (TextView) findViewById(R.id.title);
        // Applies a title stored by setTitle before the dialog was created.
        if (this.title != null) {
            this.titleView.setText(this.title);
        }
    }

    /**
     * Overrides Dialog.setTitle without calling it, so only the stored title changes, not the
     * window title.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Hides the dots (GONE) and shows the icon with the given title; the stored title is kept for
     * a later showLoading.
     */
    public void showResult(int icon, CharSequence title) {
        this.progress.setVisibility(8);
        this.resultIcon.setVisibility(0);
        this.resultIcon.setImageResource(icon);
        this.titleView.setText(title);
    }

    /**
     * Stops the dots before the dialog is dismissed.
     */
    public void stopLoading() {
        // progress is null until onCreate, so before creation this does nothing.
        if (this.progress != null) {
            this.progress.stopLoading();
        }
    }

    /**
     * Shows the dots again, hides the icon, and puts back the title stored by setTitle.
     */
    public void showLoading() {
        this.progress.setVisibility(0);
        this.resultIcon.setVisibility(8);
        this.titleView.setText(this.title);
    }
}
