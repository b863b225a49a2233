/*
 * Adapts a list of followed organizations into rows showing a cover image, a name and up to five
 * tags, using the same row layout as the people list. Rows are recycled through a ViewHolder kept
 * in the view tag. The last item's anchor is handed out as the cursor for the next page. removeOrg
 * edits the backing list in place without notifying, so callers redraw afterwards.
 */
package com.jaltelin.baomingba.core.fans;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.FollowedOrgModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FollowedOrgListAdapter extends DataListAdapter<FollowedOrgModel> {

    public FollowedOrgListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // Returns an empty string when nothing is loaded, otherwise the anchor of the last
        // organization. For example, after loading items with anchors a, b and c it returns c.
        return null != mData && mData.size() > 0 ? mData.get(mData.size() - 1).getAnchor() : "";
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // The holder is made once per inflated row and kept as its tag, so recycled rows skip the
        // view lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fans_list, viewGroup, false);
            vh = new ViewHolder(mContext, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        FollowedOrgModel model = getItem(i);
        // A null model leaves the row bound to its previous contents.
        if (null != model) {
            vh.bindItem(model);
        }
        return convertView;
    }

    /**
     * 把数据中 id 与 orgID 相同的第一个组织移除
     */
    public void removeOrg(String orgID) {
        if (null == mData) {
            return;
        }

        // Stops at the first match, so any later duplicates stay. A null or unknown orgID removes
        // nothing, and each non-null model is expected to have a non-null id.
        for (int i = 0; i < mData.size(); i++) {
            FollowedOrgModel model = mData.get(i);
            if (null != model && model.getId().equals(orgID)) {
                // Removing by object is followed straight away by break, so the loop never
                // continues over the shifted list.
                mData.remove(model);
                break;
            }
        }

    }

    public static class ViewHolder {

            Context context;

            @Bind(R.id.avatar)
            ImageView avatar;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.tags_wrapper)
            LinearLayout tagsWrapper;

            public ViewHolder(Context context, View view) {
                ButterKnife.bind(this, view);
                this.context = context;
            }



            /**
             * The tag container is hidden when the model has no tags and refilled from scratch
             * otherwise, so recycled rows never keep another organization's tags.
             */
            public void bindItem(FollowedOrgModel model) {


                // Organization rows show the cover image in the avatar slot, using the head-image
                // display options.
                ImageLoader.getInstance().displayImage(model.getCover(), avatar, ImageUtils.headOptions());
                name.setText(model.getName());

                if(model.getTags() == null || model.getTags().size() == 0){
                    tagsWrapper.setVisibility(View.GONE);
                }else{
                    tagsWrapper.setVisibility(View.VISIBLE);
                    tagsWrapper.removeAllViews();

                    int margin = DensityUtils.dp2px(context, 5f);
                    int verticalPadding = DensityUtils.dp2px(context, 2f);
                    int horizontalPadding = DensityUtils.dp2px(context, 5f);
                    // 最多显示 5 个标签
                    int count = Math.min(model.getTags().size(), 5);

                    // With three tags, count is min(3, 5) = 3, so all of them are shown. Each new
                    // TextView gets the same dp-converted padding and margin, background, 10dp
                    // text size and color.
                    for (int i = 0; i < count; i++) {
                        String tagStr = model.getTags().get(i);
                        TextView tagTv = new TextView(context);
                        tagTv.setText(tagStr);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = margin;
                        tagTv.setLayoutParams(params);
                        tagTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        tagTv.setBackground(ContextCompat.getDrawable(context, R.drawable.template_tag_bkg));

                        tagTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                        tagTv.setTextColor(ContextCompat.getColor(context, R.color.font_sublevel));
                        tagsWrapper.addView(tagTv);
                    }
                }
            }
        }
}
