/*
 * Shows one SearchResultGroup as a list whose first row is a header and whose other rows are the
 * group's entries. setResult replaces the rows and appendResult adds a further page. Position 0
 * holds a null placeholder in items, while getEntry returns the header there. Every entry row
 * shares one view type, derived from the label code passed at construction.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.content.Context;

import com.jaltelin.baomingba.model.discover.ISearchItemEntry;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class SingleSearchListAdapter<T extends ISearchItemEntry> extends AbsSearchListAdapter<T> {

    protected HeaderDataHolder header;
    /**
     * Holds the raw label code given to the constructor; itemType holds the row type derived from
     * it.
     */
    protected int viewType;
    protected int itemType;
    protected String keyword;

    public SingleSearchListAdapter(Context context, int itemType) {
        super(context);
        this.viewType = itemType;
        this.itemType = toViewType(itemType);
    }

    public void setResult(SearchResultGroup<T> result) {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        if (result != null) {
            this.keyword = result.getKeyword();
            //head
            header = new HeaderDataHolder();
            header.setTitle(result.getTitle());
            header.setExpanded(false);
            // The placeholder keeps item positions aligned with list rows, since the header
            // occupies position 0.
            items.add(null);
            //content
            List<T> subItems = result.getItems();
            if (subItems != null) {
                for (int i = 0; i < result.getItemCount(); i ++) {
                    items.add(subItems.get(i));
                }
            }
        }
    }

    public void appendResult(SearchResultGroup<T> result) {
        List<T> subItems = result.getItems();
        if (subItems != null) {
            for (int i = 0; i < result.getItemCount(); i ++) {
                items.add(subItems.get(i));
            }
        }
    }

    public T getLast() {
        return items == null ? null : items.get(items.size() - 1);
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    @Override
    public <E extends ISearchItemEntry>E getEntry(int position) {
        E result = null;
        try {
            // Any exception, such as a position past the end or a null items list, yields null
            // instead.
            result = position == 0 ? (E) header : (E) items.get(position);
        } catch (Exception e) {
        }
        return result;
    }

    private int toViewType(int itemType) {
        int type = 1;
        // Example: ORG_FOLLOWED 0x202 masks to 0x200 and gives 2, USER 0x300 gives 3, and event
        // codes such as 0x101 keep the default 1.
        switch (itemType & 0xF00) {

            case 0x200:
                type = 2;
                break;
            case 0x300:
                type = 3;
                break;

        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        DebugLog.logInfo("XIANZHEZLOGTAG", "SingleSearchListAdapter getItemViewType position = " + position);
        // Position 0 is always header type 4, the same value MultiSearchListAdapter gives its
        // first header.
        return position == 0 ? 4 : itemType;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
