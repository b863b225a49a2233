/*
 * A card that shows a title, a count and a row of cover thumbnails for an organization's events or
 * articles, and reports taps to a delegate. The constructor inflates the layout and binds the
 * views. showEvents then fills the title, count and covers, and decides whether the card can be
 * tapped. A tap on the header or the cover background hands the delegate whatever list type the
 * latest showEvents call stored.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.network.response.organization.OrgProfileResponse;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class OrgEventsListWidget extends FrameLayout implements View.OnClickListener {
    @Bind(R.id.header)
    View mHeader;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.count)
    TextView mCount;
    @Bind(R.id.cover_list_bkg)
    View mCoverListBkg;
    @Bind(R.id.cover_list)
    LinearLayout mCoverList;

    /**
     * Receives onPositionSelected with listType; while null, taps are ignored.
     */
    private IndexCallback delegate;

    public void setDelegate(IndexCallback delegate) {
        this.delegate = delegate;
    }

    private int listType;

    public OrgEventsListWidget(Context context) {
        this(context, null);
    }

    public OrgEventsListWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrgEventsListWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating into this frame with attachToRoot true must happen before bind, because the
        // bound ids live in the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.org_events_widget_layout, this, true);
        ButterKnife.bind(this);

        mHeader.setOnClickListener(this);
        mCoverListBkg.setOnClickListener(this);
    }

    /**
     * Type 0 titles the card as events and 1 as articles; any other value keeps the previous
     * title. count is the displayed total and may differ from events.size(). Covers are 50dp
     * squares with an 8dp right margin. Earlier covers are removed first so repeated calls do not
     * stack.
     */
    public void showEvents(List<OrgProfileResponse.OrgEvent> events, int count, int type, int maxNumCovers, String defCover) {
        listType = type;
        if (listType == 0)
            mTitle.setText(getContext().getString(R.string.org_events));
        else if (listType == 1)
            mTitle.setText(getContext().getString(R.string.org_articles));
        mCount.setText(String.valueOf(count));
        mCoverList.removeAllViews();

        int margin = DensityUtils.dpToPx(getContext(), 8.0f);
        int size = DensityUtils.dpToPx(getContext(), 50.0f);
        // With a zero count, a single default cover stands in and both tap targets are made
        // non-clickable, so onClick is not reached. events is not read on this path.
        if (count == 0) {
            ImageView cover = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin;
            cover.setLayoutParams(params);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageHelper.getInstance().display(defCover, cover, ImageUtils.bannerOptions());
            mCoverList.addView(cover);
            mHeader.setClickable(false);
            mCoverListBkg.setClickable(false);
        } else {
            // Caps the covers at both the list length and the limit: 3 events with maxNumCovers 5
            // gives 3 covers, and 8 events gives 5.
            int numCovers = Math.min(events.size(), maxNumCovers);
            for (int i = 0; i < numCovers; i ++) {
                ImageView cover = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = margin;
                cover.setLayoutParams(params);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageHelper.getInstance().display(events.get(i).getCover(), cover, ImageUtils.walletOptions());
                mCoverList.addView(cover);
            }
            mHeader.setClickable(true);
            mCoverListBkg.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:
            case R.id.cover_list_bkg:
                if (delegate != null) delegate.onPositionSelected(listType);
                break;
        }
    }
}
