/*
 * Supplies rows for the recommended-template list, reading the count and items directly from the
 * activity's templates list. Rows are recycled through a view holder stored as the view's tag, and
 * a new row also sets its cover height from the screen width. Binding loads the cover from the
 * activity's templateSource plus the template's cover, marks popular templates, colours the usage
 * count, shows up to two tags, and attaches a click listener for that template.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.RecommendTemplateModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

class RecommendTemplateAdapter extends BaseAdapter {

    /**
     * Used for inflation and colours; the activity is kept separately for templates, resources and
     * the click listener.
     */
    Context context;
    final RecommendTemplateActivity activity;

    public RecommendTemplateAdapter(RecommendTemplateActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return activity.templates.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendTemplateViewHolder viewHolder;

        // Only a new row looks up its child views and sizes its cover; a recycled row gets both
        // back through its tag.
        if (convertView == null) {
            viewHolder = new RecommendTemplateViewHolder(this);

            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_recommend_template, parent, false);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.userCount = (TextView) convertView.findViewById(R.id.user_count);
            viewHolder.tag1 = (TextView) convertView.findViewById(R.id.tag_1);
            viewHolder.tag2 = (TextView) convertView.findViewById(R.id.tag_2);
            viewHolder.hotIndicator = (ImageView) convertView.findViewById(R.id.hot_indicator);
            
            View wrapper = convertView.findViewById(R.id.cover_wrapper);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The height is half the screen width in pixels, truncated: on a 1080-pixel-wide
            // screen the cover wrapper is 540 pixels high.
            int heightRatio = (int) (dm.widthPixels * 0.5);
            ViewGroup.LayoutParams wrapperLp = wrapper.getLayoutParams();
            wrapperLp.height = heightRatio;
            wrapper.setLayoutParams(wrapperLp);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecommendTemplateViewHolder) convertView.getTag();
        }

        RecommendTemplateModel template = (RecommendTemplateModel) getItem(position);
        if (template != null) {
            ImageHelper.getInstance().display(activity.templateSource + template.getCover(), viewHolder.cover, ImageUtils.bannerOptions());
            viewHolder.title.setText(template.getTitle());
            if (template.isPopular()) {
                viewHolder.hotIndicator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hotIndicator.setVisibility(View.GONE);
            }
            String userCountString = String.valueOf(template.getCount());
            // Only the digits take the bmb_orange colour: for a count of 37 the span covers
            // characters 0 to 2, and the suffix keeps the default colour.
            SpannableString spannableString = new SpannableString(userCountString + "人使用");
            ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.bmb_orange));
            spannableString.setSpan(fcs, 0, userCountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.userCount.setText(spannableString);

            String tagString = template.getDescription();
            if (!StringUtil.isBlank(tagString)) {
                // Tags are split on single spaces: "run city" gives two tags, and any third or
                // later parts are not shown.
                String[] tags = tagString.split(" ");
                if (tags.length == 1) {
                    viewHolder.tag1.setText(tags[0]);
                    viewHolder.tag1.setVisibility(View.VISIBLE);
                    viewHolder.tag2.setVisibility(View.GONE);
                } else if (tags.length >= 2) {
                    viewHolder.tag1.setText(tags[0]);
                    viewHolder.tag2.setText(tags[1]);
                    viewHolder.tag1.setVisibility(View.VISIBLE);
                    viewHolder.tag2.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.tag1.setVisibility(View.GONE);
                viewHolder.tag2.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so a click carries the template currently shown
            // in this row.
            convertView.setOnClickListener(new TemplateItemClickListener(this, template));
        }

        return convertView;
    }
}
