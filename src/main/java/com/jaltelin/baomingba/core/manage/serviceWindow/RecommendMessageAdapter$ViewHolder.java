package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * Holds one recommend-message row. The cover's height is fixed once, when the holder is created.
 */
public class RecommendMessageAdapter$ViewHolder {

    @Bind(R.id.message_time)
    TextView messageTime;
    @Bind(R.id.cover)
    ImageView cover;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.begin_time)
    TextView beginTime;


    public RecommendMessageAdapter$ViewHolder(Context context, View rootView) {
        ButterKnife.bind(this, rootView);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.item_normal_hor_margin);
        // The cover spans the screen width minus both side margins. Its height is half that, a 2:1
        // box. With widthPixels 1080 and a 32px margin, width is 1016 and height 508.
        int width = dm.widthPixels - margin * 2;
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        params.height = (int)(width * 0.5d);
        cover.setLayoutParams(params);
    }

    public void bindItem(MessageCenterItem item, int listType) {

        messageTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(item.getCreateTime()), "MM月dd日 HH:mm"));

        ImageHelper.getInstance().display(item.getCover(), cover, ImageUtils.bannerOptions());

        title.setText(item.getTitle());
        // Only list type 5 shows the begin time. The else branch hides it again, so a recycled row
        // never keeps a value from another list.
        if(listType == 5) {
            beginTime.setVisibility(View.VISIBLE);
            beginTime.setText(DateTimeUtils.formatSafely(DateTimeUtils.toDate(item.getBeginTime()), "MM月dd日(EE) HH:mm"));
        } else {
            beginTime.setVisibility(View.GONE);
        }
    }
}
