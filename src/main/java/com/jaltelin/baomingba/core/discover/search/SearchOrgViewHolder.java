/*
 * Holds the views of one organisation row in the search list and fills them from an organisation
 * model. This includes the avatar, the name and an optional strip of tag names drawn by the shared
 * adapter. It also attaches a click listener that opens the profile.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel.SearchOrgTagModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

class SearchOrgViewHolder {
    final AbsSearchListAdapter adapter;

    ImageView avatar;
    TextView name;
    LinearLayout tagsWrapper;

    public SearchOrgViewHolder(AbsSearchListAdapter adapter, View view) {
        this.adapter = adapter;
        initViews(view);
    }

    private void initViews(View item) {
        avatar = (ImageView)item.findViewById(R.id.avatar);
        name = (TextView)item.findViewById(R.id.name);
        tagsWrapper = (LinearLayout)item.findViewById(R.id.tags_wrapper);
    }

    /**
     * A null model leaves the views and any earlier click listener unchanged.
     */
    public void bind(SearchOrganizationModel organizationModel, View item, int position) {
        if (organizationModel != null) {

            // bind avatar
            ImageLoader.getInstance().displayImage(organizationModel.getCoverURL(), avatar, ImageUtils.headOptions());
            // bind name
            name.setText(organizationModel.getName());
            // bind tagsWrapper
            if (organizationModel.getTags() == null || organizationModel.getTags().size() == 0) {
                tagsWrapper.setVisibility(View.GONE);
            } else {
                tagsWrapper.setVisibility(View.VISIBLE);
                // The tag models are reduced to their names in their original order, because
                // bindTags takes plain strings.
                List<String> list = new ArrayList<>();
                for (SearchOrgTagModel model : organizationModel.getTags()) {
                    list.add(model.getTagName());
                }
                adapter.bindTags(list, tagsWrapper, adapter.context);
            }

            // The listener is replaced on every bind, so it always carries the position this row
            // was last bound to.
            item.setOnClickListener(new SearchOrgClickListener(this, position));
        }
    }
}
