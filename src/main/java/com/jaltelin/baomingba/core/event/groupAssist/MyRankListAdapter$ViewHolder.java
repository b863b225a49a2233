package com.jaltelin.baomingba.core.event.groupAssist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GroupPointRankItem;
import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * Holds the views of one ranked row. It is created once per inflated row and stored as that row's
 * tag.
 */
public class MyRankListAdapter$ViewHolder {
        @Bind(R.id.rank)
        TextView rank;

        @Bind(R.id.avatar)
        ImageView avatar;

        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.popularity_value)
        TextView popularityValue;

        @Bind(R.id.won_indicator)
        View wonIndicator;

        private Context context;

        public MyRankListAdapter$ViewHolder(View view, Context context) {
            this.context = context;
            ButterKnife.bind(this, view);
        }

        /**
         * item must not be null. Every text field and the avatar are set on each call, so a
         * recycled row shows nothing from its previous user. The won indicator is handled by the
         * adapter.
         */
        public void bind(GroupPointRankItem item) {
            this.rank.setText(String.valueOf(item.getRank()));
            ImageLoader.getInstance().displayImage(item.getCover(),
                    this.avatar,
                    ImageUtils.headOptions());
            this.name.setText(item.getUserName());
            this.popularityValue.setText(context.getString(R.string
                    .popularity_point_value, item.getPoints()));
        }
    }
