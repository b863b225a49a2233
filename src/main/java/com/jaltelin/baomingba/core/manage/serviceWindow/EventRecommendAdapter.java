/*
 * Supplies the rows for the recommended-event list. Each row inflates item_service_recommend_item
 * once, keeps a ViewHolder in the view tag, and rebinds that holder to the item at the current
 * position. The holder sizes the cover from SharedState.firstValue and fills the title, city and
 * time labels. A tap on the row's shadow overlay reports its position to the ItemRemoveListener,
 * and getLastAnchor gives the paging anchor of the final item.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.data.db.schema.ServiceRecommendEventItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

public class EventRecommendAdapter extends DataListAdapter<ServiceRecommendEventItem> {

    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    ItemRemoveListener listener;

    public EventRecommendAdapter(Context _context) {
        super(_context);
    }

    public void setListener(ItemRemoveListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLastAnchor() {
        // With five items this returns the anchor of the item at index 4; an empty adapter gives
        // an empty string.
        return getCount() > 0 ? getItem(getCount() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_recommend_item, parent, false);
            vh = new ViewHolder(mContext, convertView);

            // Keeping the holder in the tag lets recycled rows skip inflation and view lookup.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.bindItem(getItem(position));

        // A new listener is set on every call because a recycled row may now show a different
        // position.
        vh.shadowLayer.setOnClickListener(new PositionClickListener(position));

        return convertView;
    }

    public static class ViewHolder {

        @Bind(R.id.cover_wrapper)
        RelativeLayout cover_wrapper;

        @Bind(R.id.cover)
        ImageView cover;

        @Bind(R.id.title)
        TextView title;

        @Bind(R.id.city)
        TextView city;

        @Bind(R.id.beginTimeLabel)
        TextView beginTimeLabel;

        @Bind(R.id.pushTimeLabel)
        TextView pushTimeLabel;

        @Bind(R.id.shadow_layer)
        View shadowLayer;


        public ViewHolder(Context context, View root) {
            ButterKnife.bind(this, root);

            ViewGroup.LayoutParams params = cover_wrapper.getLayoutParams();
            int horizontalPadding = DensityUtils.dip2px(context, 20.0F);
            // Integer math multiplies before dividing: if firstValue is 1080 and dip2px returns
            // 60, the height is 1020 * 3 / 4 = 765 pixels.
            params.height = (SharedState.firstValue - horizontalPadding) * 3 / 4;
            cover_wrapper.setLayoutParams(params);
        }

        public void bindItem(ServiceRecommendEventItem item) {

            ImageHelper.getInstance().display(item.getCover(), cover, ImageUtils.bannerOptions());

            title.setText(item.getTitle());

            // A blank city shows the placeholder text 无 instead of an empty label.
            if (StringUtil.isBlank(item.getCity())) {
                city.setText("无");
            } else {
                city.setText(item.getCity());
            }

            beginTimeLabel.setText("开始时间:" + DateTimeUtils.formatWithPattern(item.getBeginTime(), "MM月dd日"));
            pushTimeLabel.setText(DateTimeUtils.formatWithPattern(item.getBeginTime(), "MM月dd日 HH:mm"));
        }
    }

    class PositionClickListener implements View.OnClickListener {

        /**
         * Fixed when the listener is made; getView replaces the listener whenever the row is
         * rebound.
         */
        int position;

        PositionClickListener(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            if (null != listener) {
                listener.removeItem(position);
            }
        }

    }
}
