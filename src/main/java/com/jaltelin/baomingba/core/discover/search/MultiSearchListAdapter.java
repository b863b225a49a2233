/*
 * Flattens a list of SearchResultGroup objects into one list-view row sequence. Each group
 * contributes a header row, up to previewCount of its entries, and a footer row when it has more.
 * setGroups rebuilds items and a parallel itemTypes list position by position, and getItemViewType
 * reads that list to pick a row layout. The view type count starts at 7 and rises when a group
 * uses a higher type.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.content.Context;

import com.jaltelin.baomingba.model.discover.ISearchItemEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiSearchListAdapter extends AbsSearchListAdapter<ISearchItemEntry> {

    private int previewCount;
    /**
     * Row type per position, kept in step with items by setGroups: 4 for the first group's header,
     * 5 for later headers, 6 for footers, and the group's own view type for entries.
     */
    protected List<Integer> itemTypes;
    protected int viewTypeCount;
    protected List<SearchResultGroup<? extends ISearchItemEntry>> groups;

    public MultiSearchListAdapter(Context context) {
        super(context);
        this.previewCount = 3;
        this.viewTypeCount = 7;
        this.groups = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getEntryAt(position);
    }

    public ISearchItemEntry getEntryAt(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Until setGroups has built itemTypes, every position reports type 1.
        return itemTypes != null ? itemTypes.get(position) : 1;
    }

    public void setGroups(List<SearchResultGroup<? extends ISearchItemEntry>> groups) {
        if (groups != null) {
            SearchResultGroup<? extends ISearchItemEntry> group;
            List<? extends ISearchItemEntry> subItems;
            this.groups = groups;
            this.itemTypes = new ArrayList<>();
            this.items = new ArrayList<>();

            Set<Integer> types = new HashSet<>();
            for (int i = 0; i < groups.size(); i ++) {
                group = groups.get(i);

                HeaderDataHolder header = new HeaderDataHolder();
                header.setTitle(group.getTitle());
                if (i == 0) {
                    itemTypes.add(4);
                    types.add(4);
                    header.setExpanded(false);
                } else {
                    itemTypes.add(5);
                    types.add(5);
                    header.setExpanded(true);
                }

                items.add(header);

                subItems = group.getItems();
                // Example: a group of 5 with previewCount 3 adds 3 entry rows; a group of 2 adds
                // 2.
                int count = group.getItemCount() > previewCount ? previewCount : group.getItemCount();
                for (int j = 0; j < count; j ++) {
                    itemTypes.add(group.getViewType());
                    types.add(group.getViewType());
                    if (subItems != null) {
                        items.add(subItems.get(j));
                    }
                }

                // The footer depends only on hasMore, not on how many entries were cut. It stores
                // the group type as subtitle and the keyword in moreText.
                if (group.hasMore()) {

                    itemTypes.add(6);
                    types.add(6);

                    FooterDataHolder footer = new FooterDataHolder();
                    footer.setSubtitle(group.getType());
                    footer.setTitle("查看全部");
                    footer.setMoreText(group.getKeyword());

                    items.add(footer);
                }
            }

            // Covers every type value that occurs in this data, so each is below the count.
            int maxType = 0;
            for (int type : types) {
                maxType = Math.max(maxType, type);
            }
            // Example: groups with entry type 2 give the types {4,2,6,5}, max 6, so the count
            // stays 7; a group type of 9 would raise it to 10.
            this.viewTypeCount = Math.max(this.viewTypeCount, maxType + 1);
        }
    }

}
