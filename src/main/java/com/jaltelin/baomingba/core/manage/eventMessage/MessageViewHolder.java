/*
 * Caches a message row's time and content views in the row's tag.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.widget.TextView;

class MessageViewHolder {
    TextView timeView;
    TextView contentView;
}
