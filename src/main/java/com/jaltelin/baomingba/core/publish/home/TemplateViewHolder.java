/*
 * Caches one template cell's child views in its tag so recycled cells skip lookups.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.widget.ImageView;
import android.widget.TextView;

public class TemplateViewHolder {

    TextView iconText;

    TextView titleView;

    TextView draftFlag;

    public ImageView deleteButton;

}
