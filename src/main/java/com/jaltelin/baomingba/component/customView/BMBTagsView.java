/*
 * Fills a LinearLayout with one small styled TextView per tag, at most maxTags of them, and hides
 * the layout when the tag list is empty.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

public class BMBTagsView extends LinearLayout {

    /**
     * Upper bound on the views built; with 8 tags, only the first 5 are shown.
     */
    private int maxTags = 5;

    public BMBTagsView(Context context) {
        super(context);
        init();
    }

    public BMBTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BMBTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    public void setTagsAndRenderView(List<String> taglist) {
        // An empty list hides the layout but leaves the old tag views in place, and they are only
        // cleared on the next non-empty call.
        if (CollectionUtils.isCollectionEmpty(taglist)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // Clearing first makes each call replace the previous tags instead of adding to them.
            this.removeAllViews();
            int rightMargin = DensityUtils.dip2px(getContext(), 4);
            int veriticalPadding = DensityUtils.dip2px(getContext(), 2);
            int horizontalPadding = DensityUtils.dip2px(getContext(), 5);
            int capacity = Math.min(taglist.size(), maxTags);
            for (int i = 0; i < capacity; i++) {
                String tag = taglist.get(i);
                TextView tagView = new TextView(getContext());
                tagView.setText(tag);
                // Each tag stays on one line and is cut with an ellipsis at the end when it is too
                // long.
                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);

                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.rightMargin = rightMargin;
                tagView.setLayoutParams(lp);
                tagView.setPadding(horizontalPadding, veriticalPadding, horizontalPadding, veriticalPadding);
                tagView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.template_tag_bkg));

                tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_sublevel));
                addView(tagView);
            }
        }
    }
}
