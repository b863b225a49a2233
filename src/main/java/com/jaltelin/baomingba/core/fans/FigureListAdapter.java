/*
 * Adapts a list of people into rows showing an avatar, a name, an optional mutual-follow marker
 * and up to five tags. getView reuses rows through a ViewHolder stored in the view tag. The last
 * loaded item's anchor serves as the cursor for fetching the next page. removeItemAt edits the
 * backing list without notifying, so callers redraw afterwards.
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
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FigureListAdapter extends DataListAdapter<IFigureListItem> {

    public FigureListAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the anchor of the last loaded item, or an empty string when nothing is loaded. The
     * empty string matches the anchor a first-page request uses.
     */
    @Override
    public String getLastAnchor() {
        return null != mData && mData.size() > 0 ? mData.get(mData.size() -1).getAnchor() : "";
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        // A new row gets its holder created once and stored as the tag. Recycled rows fetch it
        // back, so views are looked up only at inflation.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fans_list, viewGroup, false);
            vh = new ViewHolder(mContext, convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        IFigureListItem item = getItem(i);
        // A null item leaves the recycled row showing whatever it last held.
        if (null != item) {
            vh.bindItem(item);
        }

        return convertView;

    }

    /**
     * Silently ignores an empty list or any index outside 0..size-1, such as a -1 default for a
     * missing position. It does not call notifyDataSetChanged.
     */
    public void removeItemAt(int index){
        if(null == mData || mData.size() == 0){
            return;
        }

        if(index >= mData.size() || index < 0){
            return;
        }

        mData.remove(index);
    }

    public static class ViewHolder {

            Context context;

            @Bind(R.id.avatar)
            ImageView avatar;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.tags_wrapper)
            LinearLayout tagsWrapper;
            @Bind(R.id.follow_each_other)
            View followEachOther;

            public ViewHolder(Context context, View itemView) {
                ButterKnife.bind(this, itemView);
                this.context = context;
            }

            /**
             * Sets every view the row shows, including visibility, so a recycled row carries
             * nothing over from its previous item.
             */
            public void bindItem(IFigureListItem item){


                ImageLoader.getInstance().displayImage(item.getHeadPhoto(),avatar, ImageUtils.headOptions());
                name.setText(item.getUsername());

                if(item.isFansOfEachOther()){
                    followEachOther.setVisibility(View.VISIBLE);
                }else{
                    followEachOther.setVisibility(View.GONE);
                }

                if(item.getTags() == null || item.getTags().size() == 0){
                    tagsWrapper.setVisibility(View.GONE);
                }else{
                    tagsWrapper.setVisibility(View.VISIBLE);
                    // Recycled rows still hold the previous item's tag views, so they are cleared
                    // before new ones are added.
                    tagsWrapper.removeAllViews();

                    // Sizes are converted from dp to pixels once per bind rather than once per
                    // tag.
                    int margin = DensityUtils.dp2px(context, 5f);
                    int verticalPadding = DensityUtils.dp2px(context, 2f);
                    int horizontalPadding = DensityUtils.dp2px(context, 5f);
                    // 最多显示 5 个标签
                    int count = Math.min(item.getTags().size(), 5);

                    // With eight tags, count is min(8, 5) = 5, so tags at indexes 0 to 4 are shown
                    // and the rest are skipped.
                    for (int i = 0; i < count; i++) {
                        String tagStr = item.getTags().get(i);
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
