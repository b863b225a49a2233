/*
 * A plain Dialog subclass whose content is built in code in the constructor: a message text above
 * a close text aligned to the end. The title comes from publish_on_computer.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

/**
 * Tells the organiser that events can also be edited and published on a computer. The close text
 * dismisses it through DialogDismissListener. The publish tab creates it once and keeps it.
 */
class MessageCenterCallback extends Dialog {

    MessageCenterCallback(FragmentActivity activity) {
        super(activity);
        setTitle(R.string.publish_on_computer);
        // 16dp converted to pixels; on a density-2 screen this is 32.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(activity);
        message.setText("在电脑浏览器中登录网页版，即可编辑和发布活动，内容会同步到手机上。");
        content.addView(message);

        TextView close = new TextView(activity);
        close.setText(R.string.dialog_positive_confirm);
        // END aligns the close text to the trailing side, which is the right in left-to-right
        // layouts.
        close.setGravity(Gravity.END);
        close.setPadding(0, padding, 0, 0);
        // The listener is given this dialog so it can dismiss it.
        close.setOnClickListener(new DialogDismissListener(this));
        content.addView(close);

        setContentView(content);
    }
}
