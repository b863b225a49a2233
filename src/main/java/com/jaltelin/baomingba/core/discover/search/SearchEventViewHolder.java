/*
 * Holds the cover and title views of one event row and fills them from a SearchEventModel, loading
 * the cover through Universal Image Loader with the event cover options.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.utils.ImageOptionsUtils;

class SearchEventViewHolder {

    /**
     * Kept on the holder, which is itself handed to SearchEventClickListener.
     */
    final AbsSearchListAdapter adapter;

    public SearchEventViewHolder(AbsSearchListAdapter adapter, View v) {
        this.adapter = adapter;
        bindViews(v);
    }


    ImageView coverView;
    TextView titleView;

    private void bindViews(View v) {
        coverView = (ImageView) v.findViewById(R.id.event_cover);
        titleView = (TextView) v.findViewById(R.id.event_title);
    }

    /**
     * A null model leaves the views and click listener unchanged, and a null name shows as empty
     * text. The click listener captures position at bind time.
     */
    public void bindModel(SearchEventModel model, View v, int position){
        if (model != null) {
            ImageLoader.getInstance().displayImage(model.getCover(), coverView, ImageOptionsUtils.eventCoverOptions());
            titleView.setText(model.getName() == null ? "" : model.getName());
            v.setOnClickListener(new SearchEventClickListener(this, position));
        }
    }
}
