/*
 * Holds one template row's child views. The adapter fills them in when the row is inflated and
 * reads them back from the row's tag when it is reused.
 */
package com.jaltelin.baomingba.core.publish;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendTemplateViewHolder {
    final RecommendTemplateAdapter adapter;
    ImageView cover;
    TextView title;
    TextView userCount;
    TextView tag1;
    TextView tag2;
    ImageView hotIndicator;

    RecommendTemplateViewHolder(RecommendTemplateAdapter adapter) {
        this.adapter = adapter;
    }
}
