/*
 * Builds hot-tag rows for a list. Each item is one group of sorted tags, laid out as rows of four
 * fixed-size tags. With showSections on, items after the first get a title and divider, and a lone
 * tag with id -1 gets one wide centred tag. With it off, only the first row of each group is
 * drawn. Tag sizes come from density-converted dp values and SharedState.firstValue, and every tag
 * gets a click listener built from this adapter and its group's tag list.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.TagModel;
import com.jaltelin.baomingba.network.response.search.HotTags;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;

public class HotTagsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Fixed at four, this value sets the number of tags per row, the row count and the width share
     * of each tag.
     */
    private final int columnCount = 4;
    private final int tagSpacing;
    private final int tagHeight;
    private int tagWidth;
    private int edgePadding; // 列表上的left & right padding值

    private boolean showSections; // 是否显示tab: 大标签、小分组
    List<HotTags> tags = new ArrayList<>(); // 用于存储当前Adapter的数据集
    TagClickCallback listener; // 当点击一个标签之后的回调接口

    public HotTagsAdapter(Context context, boolean showSections) {
        this.context = context;
        this.showSections = showSections;
        edgePadding = DensityUtils.dp2px(context, 10);
        tagSpacing = DensityUtils.dp2px(context, 4);
        // SharedState.firstValue, minus both edge paddings and the left and right margin of all
        // four tags, divided by 4. If dp2px gives 30 and 12 and the value is 1080: (1080 - 60 -
        // 96) / 4 = 231 px per tag.
        tagWidth = (SharedState.firstValue - edgePadding*2 - tagSpacing*columnCount*2) / columnCount;
        tagHeight = DensityUtils.dp2px(context, 24);
    }

    /**
     * Stores the list reference without calling notifyDataSetChanged, so callers must refresh the
     * list themselves. A null list gives a count of zero.
     */
    public void setTags(List<HotTags> tags) {
        this.tags = tags;
    }

    public void setListener(TagClickCallback callback) {
        listener = callback;
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Unlike getCount, this does not check for a null list.
     */
    public HotTags getTag(int pos) {
        return tags.get(pos);
    }

    @Override
    public Object getItem(int position) {
        return getTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view tree is built on every call and convertView is ignored, so no state carries
        // over between rows.
        LinearLayout rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);

        List<TagModel> tagModels = tags.get(position).getSortedTags();
        // 当前Tab没有数据,则返回空布局
        if (tagModels == null) {
            // A group with a null tag list still takes a row, as an empty vertical layout.
            return rootView;
        }
        // 如果是全部标签, 应该显示为單個居中标签的布局
        if (showSections && isAllTagOnly(tagModels)) {
            // This is a single tag whose id is -1. It spans the full width at 31dp high and uses
            // its own click listener, and no title, divider or grid is drawn for it.
            TextView all = new TextView(context);
            all.setText(tagModels.get(0).getTagName());
            styleWeekendTag(all);
            rootView.addView(all);

            all.setOnClickListener(new FirstTagClickListener(this, tagModels));

            return rootView;
        }

        // 显示section的标题
        if (showSections && position > 0) {
            // Only the values are used here: 10dp, 12dp and 16dp.
            int space8 = DensityUtils.dp2px(context, 10);
            int space10 = DensityUtils.dp2px(context, 12);
            int space12 = DensityUtils.dp2px(context, 16);

            // 如果本节的中的标签数量大于1个,则显示section title
            if (tagModels.size() > 1) {
                // The title is the first tag's name, so a group with only one tag gets a divider
                // but no title. Margins are 22dp above and half of the 12dp value below.
                LinearLayout.LayoutParams titleParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                titleParams.setMargins(space12, space8 + space10, space12, space10 / 2);
                TextView sectionTitle = new TextView(context);
                sectionTitle.setText(tagModels.get(0).getTagName());
                sectionTitle.setTextColor(context.getResources().getColor(R.color.font_only_tab));
                rootView.addView(sectionTitle);
                sectionTitle.setLayoutParams(titleParams);
            }

            // 显示section区域之间的分割线
            LinearLayout.LayoutParams dividerParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // A divider 1 pixel high separates this group from the one above. The first item
            // (position 0) never gets a title or divider.
            View horizontalDivider = new View(context);
            dividerParams.setMargins(space12, space10 / 2, space12, space10 / 2);
            horizontalDivider.setLayoutParams(dividerParams);
            horizontalDivider.setBackgroundResource(R.color.separator_color);
            rootView.addView(horizontalDivider);
        }

        // Ceiling division. For example, 9 tags give (9 + 3) / 4 = 3 rows holding tags 0-3, 4-7
        // and 8.
        int rowCount = (tagModels.size() + columnCount - 1) / columnCount;
        // 将一个TagSection中的List<Tag>切分成若干行, 每行4个
        for (int row = 0; row < rowCount; row++) {
            LinearLayout currentRow = new LinearLayout(context);
            styleRow(currentRow);
            // col is the tag's index in the whole group, not within the row, so styleTag can tell
            // the group's first tag apart.
            for (int col = row * columnCount; col < tagModels.size() && col < (row + 1) * columnCount; col++) {
                String tagName = tagModels.get(col).getTagName();

                TextView td = new TextView(context);
                td.setText(tagName);
                styleTag(td, position, col);

                currentRow.addView(td);
            }
            rootView.addView(currentRow);

            // 如果是大标签, 则只需要生成第一行就可以返回了
            if (!showSections)
                break;
        }

        return rootView;
    }

    /**
     * 判断当前列表是不是只有一个标签：全部
     */
    private boolean isAllTagOnly(List<TagModel> tagList) {
        // True only for a list of exactly one tag whose id is -1. Null or longer lists return
        // false.
        return tagList != null && tagList.size() == 1 && tagList.get(0).getTagId() == -1;
    }

    /**
     * Only the tag at index 0 of its group gets the highlighted background and accent colour.
     * Every tag is one line, ellipsized at the end, with the computed width and 24dp height.
     */
    private void styleTag(TextView v, int sectionIndex, int tagIndex) {
        List<TagModel> tagModels = tags.get(sectionIndex).getSortedTags();

        if (tagIndex == 0) {
            // 第一个使用tab下划线标记布局: 可高亮+底纹
            v.setBackgroundResource(R.drawable.tag_search_bkg_main);
            v.setTextColor(context.getResources().getColor(R.color.accent_color));
        } else {
            // 其余的使用普通布局: 底纹+可点击
            v.setBackgroundResource(R.drawable.tag_search_bkg);
            v.setTextColor(context.getResources().getColor(R.color.font_title));
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tagWidth, tagHeight);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(tagSpacing, 0, tagSpacing, 0);
        v.setMaxLines(1);
        v.setEllipsize(TextUtils.TruncateAt.END);
        v.setGravity(Gravity.CENTER);
        v.setLayoutParams(layoutParams);
        v.setTextSize(14);
        // The listener gets this group's list and the tag's index, which it can use to find the
        // tapped tag when clicked.
        v.setOnClickListener(new IndexedTagClickListener(this, tagModels, tagIndex));
    }

    /**
     * Used only for the single-tag case: full width, 31dp high, with 16dp side margins.
     */
    private void styleWeekendTag(TextView v) {
        v.setBackgroundResource(R.drawable.tag_search_bkg_weekend);
        v.setTextColor(context.getResources().getColor(R.color.accent_color));

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(context, 31));
        layoutParams.setMargins(
                DensityUtils.dp2px(context, 16),
                DensityUtils.dp2px(context, 5),
                DensityUtils.dp2px(context, 16),
                DensityUtils.dp2px(context, 6));
        v.setLayoutParams(layoutParams);
        v.setGravity(Gravity.CENTER);
    }

    /**
     * Each row is 41dp high with the edge padding on both sides, and it is disabled.
     */
    private void styleRow(LinearLayout currentRow) {
        currentRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams tagLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(context, 41));
        tagLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        currentRow.setLayoutParams(tagLayoutParams);
        currentRow.setPadding(edgePadding, 0, edgePadding, 0);
        currentRow.setEnabled(false);
    }

}
