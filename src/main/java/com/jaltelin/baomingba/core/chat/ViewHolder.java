/*
 * Holds the fields shared by the adapter's row code and the callbacks that update a row later,
 * such as SendTextCallback and UploadProgressTask.
 */
package com.jaltelin.baomingba.core.chat;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one chat row. Text rows fill content with the message text; picture rows use picture
 * and show the transfer percentage in content.
 */
class ViewHolder {
    LinearLayout loadingLayout;
    ImageView refreshIcon;
    TextView content;
    ImageView statusIcon;
    RoundedImageView picture;
    RoundedImageView avatar;
    TextView userName;
}
