/*
 * Holds the views of one person row in the search list and fills them from a person model. This
 * includes the name, the avatar and an optional tag strip drawn by the shared adapter. It also
 * attaches a click listener that opens that user's home page.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.discover.SearchPersonModel;

class SearchPersonViewHolder {

    final AbsSearchListAdapter adapter;

    ImageView avatar;
    TextView name;
    LinearLayout tagsWrapper;

    public SearchPersonViewHolder(AbsSearchListAdapter adapter, View view) {
        this.adapter = adapter;
        initViews(view);
    }

    private void initViews(View item) {
        avatar = (ImageView)item.findViewById(R.id.avatar);
        name = (TextView)item.findViewById(R.id.name);
        tagsWrapper = (LinearLayout)item.findViewById(R.id.tags_wrapper);
    }

    public void bind(SearchPersonModel searchPersonModel, View item, int position) {
        if (searchPersonModel != null) {
            // bind name
            name.setText(searchPersonModel.getUsername());
            // bind avatar
            ImageLoader.getInstance().displayImage(searchPersonModel.getHeadPhoto(), avatar);
            // bind tagsWrapper
            if (searchPersonModel.getTags() == null || searchPersonModel.getTags().size() == 0) {
                tagsWrapper.setVisibility(View.GONE);
            } else {
                tagsWrapper.setVisibility(View.VISIBLE);
                // The person's tags are already strings, so they go to bindTags directly.
                adapter.bindTags(searchPersonModel.getTags(), tagsWrapper, adapter.context);
            }

            // The listener is replaced on every bind, so it always carries the position this row
            // was last bound to.
            item.setOnClickListener(new SearchPersonClickListener(this, position));
        }
    }
}
