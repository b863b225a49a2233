/*
 * Holds one row's cover, title and add button so TemplateAdapter can rebind recycled rows.
 */
package com.jaltelin.baomingba.core.publish;

import android.widget.ImageView;
import android.widget.TextView;

class TemplateViewHolder {

    final TemplateAdapter adapter;

    ImageView cover;
    TextView title;
    TextView addButton;

    TemplateViewHolder(TemplateAdapter adapter) {
        this.adapter = adapter;
    }
}
